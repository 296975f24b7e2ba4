package com.google.android.ads;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.evdenia.dopewallpapers.R;

/**
 * Choice, confirmation and information dialogs (AppContainer.getDialogHelper).
 */
public class DialogHelper {

    /**
     * Answer of showConfirmation: true for yes, false for no.
     */
    public interface ConfirmationListener {
        void onResult(boolean isYes);
    }

    /**
     * A list of items under a title; a tap closes the dialog and reports the item.
     */
    public void showChoiceDialog(Activity activity, String title, final String[] items, final ChoiceListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items, (dialog, which) -> listener.onItemSelected(which, items[which]))
                .show();
    }

    /**
     * A question with yes and no buttons; cancelling counts as no.
     */
    public void showConfirmation(Activity activity, String message, final ConfirmationListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.yes, (dialog, which) -> listener.onResult(true))
                .setNegativeButton(R.string.no, (dialog, which) -> listener.onResult(false))
                .setOnCancelListener(dialog -> listener.onResult(false))
                .show();
    }

    /**
     * A text under a title with an OK button.
     */
    public void showInfoDialog(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
