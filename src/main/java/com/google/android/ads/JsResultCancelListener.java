/*
 * Dialog cancel listener that cancels the held WebView JsResult, so a cancelled dialog still
 * completes the pending JavaScript dialog.
 */
package com.google.android.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsResultCancelListener implements DialogInterface.OnCancelListener {

    final JsResult result;

    JsResultCancelListener(final JsResult result) {
        this.result = result;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        this.result.cancel();
    }
}
