/*
 * Headless fragment that runs a permission request for its host activity. getInstance stores the
 * permissions, request code, rationale flag and both callbacks. onCreate builds an
 * AskPermissionImp around the activity and this fragment, hands it the callbacks and starts the
 * request. The helper calls back through requestPermission and shouldShowPermissionRationale, and
 * the system's answer arrives in onRequestPermissionsResult, which passes it to the same helper.
 */
package askpermission;

import android.app.Fragment;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

public class ShadowFragment extends Fragment implements AskPermissionImp.AskPermissionInterface {
    private PermissionCallback mInterface;
    private ErrorCallback mErrorCallback;
    private String[] requestedPermission;
    private int requestCode;
    private boolean showRationalDialog;
    private AskPermissionImp mImp;

    /**
     * Fields are assigned directly, so onCreate reads whatever values are set here.
     */
    static ShadowFragment getInstance(String[] requestedPermission, int requestCode, boolean showRationalDialog, PermissionCallback permissionCallback, ErrorCallback errorCallback) {
        ShadowFragment fragment = new ShadowFragment();
        fragment.mInterface = permissionCallback;
        fragment.mErrorCallback = errorCallback;
        fragment.requestedPermission = requestedPermission;
        fragment.requestCode = requestCode;
        fragment.showRationalDialog = showRationalDialog;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImp = new AskPermissionImp(getActivity(), ShadowFragment.this);
        mImp.setErrorInterface(mErrorCallback);
        mImp.setInterface(mInterface);
        // A null or empty permission array starts no request, so no callback fires.
        if (requestedPermission != null && requestedPermission.length > 0) {
            mImp.requestAppPermissions(requestedPermission, requestCode, showRationalDialog);
        }
    }

    @Override
    public void requestPermission(String[] permission, int requestCode) {
        // The request goes through this fragment, so its onRequestPermissionsResult gets the answer.
        requestPermissions(permission, requestCode);
    }

    @Override
    public boolean shouldShowPermissionRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // mImp exists only after onCreate, so results must arrive after it has run.
        mImp.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
