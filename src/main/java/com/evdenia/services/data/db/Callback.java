/*
 * Result listener whose two callbacks both do nothing; saveBranding passes one so the upload's
 * outcome is ignored.
 */
package com.evdenia.services.data.db;

import com.google.android.ads.ResultListener;
import com.evdenia.utils.ErrorCodes;

class Callback implements ResultListener {
    @Override
    public void onResult(boolean success, Object params, String message, ErrorCodes errorCodes) {

    }

    @Override
    public void onComplete() {
    }
}
