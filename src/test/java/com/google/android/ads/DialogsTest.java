/*
 * Shows each kind of app dialog on a Robolectric-built ChildActivity, then clicks or cancels it,
 * and has every callback append a tagged string to answers. One assertion per test then checks
 * both the values and the order they arrived in. latest() idles the main looper before taking the
 * newest dialog, so any queued showing work has run first.
 */
package com.google.android.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evdenia.base.ChildActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Issue 6: the choice and confirmation dialogs report what the user tapped. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private ChildActivity activity;
    /**
     * JUnit builds a new test instance for each method, so this list starts empty in every test.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ChildActivity.class).setup().get();
    }

    private static AlertDialog latest() {
        shadowOf(Looper.getMainLooper()).idle();
        // The cast expects the androidx AlertDialog; a dialog of another class would fail here
        // with a ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmationAnswersYesNoAndCancelAsNo() {
        DialogHelper dialogs = AppContainer.getInstance().getDialogHelper();
        // The three dialogs are shown one after another, each with its own tag, so the list shows
        // which dialog gave which answer.
        dialogs.showConfirmation(activity, "Delete?", isYes -> answers.add("first " + isYes));
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialogs.showConfirmation(activity, "Delete?", isYes -> answers.add("second " + isYes));
        latest().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        dialogs.showConfirmation(activity, "Delete?", isYes -> answers.add("third " + isYes));
        // Cancelling, as back or an outside tap would, must report false, just as the negative
        // button does.
        latest().cancel();
        // Idled again because no latest() call follows cancel() to run the callbacks it queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first true", "second false", "third false"), answers);
    }

    @Test
    public void choiceReportsTheTappedItem() {
        AppContainer.getInstance().getDialogHelper().showChoiceDialog(activity, "Branding",
                new String[]{"Business", "Personal"}, (index, item) -> answers.add(index + " " + item));
        AlertDialog dialog = latest();
        // Item 1 is the second entry, so the callback should get index 1 and "Personal".
        shadowOf(dialog.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1 Personal"), answers);
    }

    @Test
    public void confirmDialogFragmentReportsItsButtons() {
        DialogListener listener = new DialogListener() {
            @Override
            public void onNegativeClick(DialogFragment dialog) {
                answers.add("negative");
            }

            @Override
            public void onPositiveClick(DialogFragment dialog) {
                answers.add("positive");
            }

            @Override
            public void onNeutralClick(DialogFragment dialog) {
                answers.add("neutral");
            }
        };
        // With null neutral text, the neutral button must stay hidden (GONE), as checked just
        // below.
        DialogUtils.showConfirmDialog(activity, "Exit?", "No", "Yes", null, listener);
        AlertDialog dialog = latest();
        assertEquals(android.view.View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second dialog adds "Later" as its neutral text. No negative button is clicked
        // anywhere, so "negative" must not appear in the list.
        DialogUtils.showConfirmDialog(activity, "Exit?", "No", "Yes", "Later", listener);
        latest().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("positive", "neutral"), answers);
    }
}
