/*
 * Filters the permissions still missing before each request. requestAppPermissions either reports
 * success at once or hands the rest to the host, sometimes after a rationale dialog. The host must
 * then pass the system result into onRequestPermissionsResult, which chooses between granted, a
 * settings prompt and denied. Both callbacks are optional and set after construction. Checking for
 * a rationale and making the request both go through AskPermissionInterface, so the host decides
 * which API performs them.
 */
package askpermission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests the permissions still missing, through the host's AskPermissionInterface, and reports
 * the result to the PermissionCallback. With the rationale option on, the ErrorCallback is asked to
 * explain first; a permission denied for good sends it to the settings screen instead.
 */
public class AskPermissionImp {
    private final Activity activity;
    private final AskPermissionInterface askInterface;
    private PermissionCallback mInterface;
    private ErrorCallback mErrorCallback;

    public AskPermissionImp(Activity activity, AskPermissionInterface askInterface) {
        this.activity = activity;
        this.askInterface = askInterface;
    }

    public void setErrorInterface(ErrorCallback errorCallback) {
        this.mErrorCallback = errorCallback;
    }

    public void setInterface(PermissionCallback permissionCallback) {
        this.mInterface = permissionCallback;
    }

    /**
     * A rationale dialog is offered only when it is asked for, an ErrorCallback is set and at
     * least one missing permission reports a rationale. The dialog's onDialogShown then requests
     * just the missing ones, under the same requestCode. Example: asking for CAMERA and storage
     * with CAMERA already granted sends only the storage permission.
     */
    public void requestAppPermissions(final String[] permissions, final int requestCode, boolean showRationalDialog) {
        final String[] missing = missing(permissions);
        if (missing.length == 0) {
            if (mInterface != null) mInterface.onPermissionsGranted(requestCode);
            return;
        }
        if (showRationalDialog && mErrorCallback != null && anyRationale(missing)) {
            mErrorCallback.onShowRationalDialog(new PermissionInterface() {
                @Override
                public void onDialogShown() {
                    askInterface.requestPermission(missing, requestCode);
                }

                @Override
                public void onSettingsShown() {
                    openSettings();
                }
            }, requestCode);
        } else {
            askInterface.requestPermission(missing, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array counts as not granted; otherwise every entry must be
        // PERMISSION_GRANTED.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted) {
            if (mInterface != null) mInterface.onPermissionsGranted(requestCode);
            return;
        }
        // Missing permissions with no rationale left to show lead to the settings prompt, whose
        // onDialogShown does nothing; an empty permissions array also takes this branch.
        // onPermissionsDenied still follows in every non-granted case.
        if (mErrorCallback != null && !anyRationale(missing(permissions))) {
            mErrorCallback.onShowSettings(new PermissionInterface() {
                @Override
                public void onDialogShown() {
                }

                @Override
                public void onSettingsShown() {
                    openSettings();
                }
            }, requestCode);
        }
        if (mInterface != null) mInterface.onPermissionsDenied(requestCode);
    }

    /**
     * Keeps the input order and returns an empty array when every permission is held or the input
     * is empty.
     */
    private String[] missing(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        return list.toArray(new String[0]);
    }

    private boolean anyRationale(String[] permissions) {
        for (String permission : permissions) {
            if (askInterface.shouldShowPermissionRationale(permission)) return true;
        }
        return false;
    }

    /**
     * Opens this app's page in system settings, where the user can grant a permission the system
     * dialog no longer offers.
     */
    private void openSettings() {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public interface AskPermissionInterface {
        void requestPermission(String[] permission, int requestCode);

        boolean shouldShowPermissionRationale(String permission);
    }
}
