/*
 * Callbacks that signal when a rationale dialog or the settings screen should appear.
 */
package askpermission;

public interface ErrorCallback {
    void onShowRationalDialog(PermissionInterface permissionInterface, int requestCode);

    void onShowSettings(PermissionInterface permissionInterface, int requestCode);
}
