package com.google.android.ads;

import androidx.fragment.app.DialogFragment;

/**
 * Buttons of DialogUtils.showConfirmDialog; each gets the dialog, already dismissed.
 */
public interface DialogListener {
    void onNegativeClick(DialogFragment dialog);

    void onPositiveClick(DialogFragment dialog);

    void onNeutralClick(DialogFragment dialog);
}
