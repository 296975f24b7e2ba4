package com.evdenia.base;

import androidx.activity.result.ActivityResult;

/**
 * Callbacks that BaseActivity hands back to its screens.
 */
public interface ActivityCallbacks {

    /**
     * Answer to BaseActivity.requestPermission: granted is true only when every permission of the
     * request code was granted.
     */
    interface PermissionCallback {
        void onPermissionResult(boolean granted, int requestCode);
    }

    /**
     * Result of a screen started through BaseActivity.resultLauncher.
     */
    interface ActivityResultListener {
        void onActivityResult(ActivityResult result);
    }
}
