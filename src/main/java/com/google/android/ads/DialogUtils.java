/*
 * Builds a confirmation dialog as a DialogFragment. showConfirmDialog packs the texts into the
 * fragment's arguments bundle, hands the listener over in a field and shows the fragment.
 * onCreateDialog then reads the bundle back to build an AlertDialog whose buttons pass the
 * fragment to the listener.
 */
package com.google.android.ads;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Confirmation dialog with up to three buttons, shown as a DialogFragment.
 */
public class DialogUtils {

    /**
     * Shows message with the negative and positive buttons, and a neutral one when its text is not
     * null; the listener hears which one was tapped.
     */
    public static void showConfirmDialog(FragmentActivity activity, String message, String negativeText,
                                         String positiveText, String neutralText, DialogListener listener) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("negative", negativeText);
        args.putString("positive", positiveText);
        args.putString("neutral", neutralText);
        dialog.setArguments(args);
        // The listener is a plain field, not kept in the bundle, so a fragment the system
        // recreates after a configuration change comes back with it null; the null checks in the
        // button handlers make taps do nothing then.
        dialog.listener = listener;
        dialog.show(activity.getSupportFragmentManager(), "ConfirmDialog");
    }

    public static class ConfirmDialogFragment extends DialogFragment {
        DialogListener listener;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = requireArguments();
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                    .setMessage(args.getString("message"))
                    .setNegativeButton(args.getString("negative"), (d, which) -> {
                        if (listener != null) listener.onNegativeClick(this);
                    })
                    .setPositiveButton(args.getString("positive"), (d, which) -> {
                        if (listener != null) listener.onPositiveClick(this);
                    });
            // The neutral button is added only when a text was passed, so a null neutralText
            // leaves just the negative and positive buttons.
            if (args.getString("neutral") != null) {
                builder.setNeutralButton(args.getString("neutral"), (d, which) -> {
                    if (listener != null) listener.onNeutralClick(this);
                });
            }
            return builder.create();
        }
    }
}
