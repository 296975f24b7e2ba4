package com.google.android.ads;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evdenia.base.ActivityCallbacks;
import com.evdenia.dopewallpapers.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: progress, messages, empty lists, runtime permissions and the launcher whose
 * results go to the screen's ActivityResultListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Request codes of requestPermission: storage, camera, and both. */
    public static final int PERMISSION_STORAGE = 102;
    public static final int PERMISSION_CAMERA = 103;
    public static final int PERMISSION_STORAGE_AND_CAMERA = 105;

    private Dialog progressDialog;
    private ActivityCallbacks.ActivityResultListener resultListener;
    private final SparseArray<ActivityCallbacks.PermissionCallback> permissionCallbacks = new SparseArray<>();

    /**
     * Starts a screen whose result goes to the listener of setActivityResultListener.
     */
    public final ActivityResultLauncher<android.content.Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (resultListener != null) {
                    resultListener.onActivityResult(result);
                }
            });

    public void setActivityResultListener(ActivityCallbacks.ActivityResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * The permission that saving and sharing images needs on this device.
     */
    public String getStoragePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    private String[] permissionsFor(int requestCode) {
        if (requestCode == PERMISSION_CAMERA) {
            return new String[]{Manifest.permission.CAMERA};
        } else if (requestCode == PERMISSION_STORAGE_AND_CAMERA) {
            return new String[]{getStoragePermission(), Manifest.permission.CAMERA};
        }
        return new String[]{getStoragePermission()};
    }

    /**
     * Asks for the permissions of requestCode (102 storage, 103 camera, 105 both) and answers the
     * callback; when they are already granted it answers at once. The rationale is shown when the
     * system says the user should be told why.
     */
    public void requestPermission(BaseActivity activity, int requestCode, String rationale,
                                  ActivityCallbacks.PermissionCallback callback) {
        String[] permissions = permissionsFor(requestCode);
        List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionResult(true, requestCode);
            return;
        }
        if (explain && rationale != null) {
            showToast(rationale);
        }
        permissionCallbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActivityCallbacks.PermissionCallback callback = permissionCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        permissionCallbacks.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onPermissionResult(granted, requestCode);
    }

    /**
     * Shows a modal spinner with a text at the given gravity; a second call only changes the text.
     */
    public void showProgress(int gravity, String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
        }
        Window window = progressDialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        TextView text = progressDialog.findViewById(R.id.txtProgressMessage);
        text.setText(message);
        text.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        progressDialog.show();
    }

    /**
     * Spinner without text.
     */
    public void showProgress(int gravity) {
        showProgress(gravity, null);
    }

    /**
     * Spinner in the middle of the screen.
     */
    public void showProgress() {
        showProgress(Gravity.CENTER, null);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A short message at the given gravity (16 centre line, 17 centre, 48 top).
     */
    public void showMessage(int gravity, String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows message in the list's empty view when it is not null, and clears it otherwise. Without
     * an empty view (layout_empty of the SuperRecyclerView) the message is shown as a toast.
     */
    public void showEmptyView(SuperRecyclerView recyclerView, String message) {
        View emptyView = recyclerView.getEmptyView();
        TextView text = null;
        if (emptyView instanceof TextView) {
            text = (TextView) emptyView;
        } else if (emptyView != null) {
            text = emptyView.findViewById(R.id.txtEmptyMessage);
        }
        if (text != null) {
            text.setText(message);
            emptyView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        } else if (message != null) {
            showToast(message);
        }
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
