/*
 * Reports whether the permissions for a request code were granted or denied.
 */
package askpermission;

public interface PermissionCallback {
    void onPermissionsDenied(int requestCode);

    void onPermissionsGranted(int requestCode);
}
