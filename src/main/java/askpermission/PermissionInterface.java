/*
 * Hooks that report when the rationale dialog or the settings screen was shown.
 */
package askpermission;

public interface PermissionInterface {
    void onDialogShown();

    void onSettingsShown();
}
