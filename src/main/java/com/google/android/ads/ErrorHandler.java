package com.google.android.ads;

import android.view.Gravity;

import com.evdenia.dopewallpapers.R;
import com.evdenia.utils.ErrorCodes;

/**
 * Tells the user about a failed request; a success or a missing code shows nothing.
 */
public class ErrorHandler {

    public static void handleError(BaseActivity activity, ErrorCodes code, String message) {
        if (activity == null || code == null || code == ErrorCodes.SUCCESS) {
            return;
        }
        if (code == ErrorCodes.INTERNET_OFFLINE) {
            activity.showMessage(Gravity.CENTER, activity.getString(R.string.offline));
        } else {
            activity.showMessage(Gravity.CENTER, message != null && !message.isEmpty()
                    ? message : activity.getString(R.string.something_went_wrong));
        }
    }
}
