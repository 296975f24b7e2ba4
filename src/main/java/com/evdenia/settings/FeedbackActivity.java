/*
 * Collects a feedback message and hands it to the user's mail app as a mailto: send intent. The
 * subject joins the feedback and app name strings, and the body puts the device details from
 * getSupportEmailHeader above the user's text, separated by a blank line.
 */
package com.evdenia.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.evdenia.dopewallpapers.R;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;

/**
 * Feedback by e-mail: the user's text under the device details of getSupportEmailHeader, handed to
 * the user's mail app.
 */
public class FeedbackActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        EditText message = findViewById(R.id.edtFeedback);
        findViewById(R.id.btnSendFeedback).setOnClickListener(v -> {
            // Trimming makes a message of only spaces or newlines count as empty, so nothing is
            // sent for it.
            String text = message.getText().toString().trim();
            if (text.isEmpty()) {
                showToast(getString(R.string.feedback_empty));
                return;
            }
            // ACTION_SENDTO with a bare mailto: URI restricts the choice to mail apps, and since
            // no recipient is set the user enters one in the mail app.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback) + ": " + getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, AppContainer.getInstance().getImageShareManager().getSupportEmailHeader(this) + "\n\n" + text);
            // When no app can handle the intent, startActivity throws ActivityNotFoundException,
            // and catching it shows a toast instead of crashing the screen.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast(getString(R.string.no_mail_app));
            }
        });
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.feedback);
    }
}
