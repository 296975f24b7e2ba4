/*
 * Full-screen browser that only supplies the portrait layout; all setup and loading come from
 * BaseFullScreenBrowserActivity, and its onCreate adds nothing.
 */
package com.evdenia.sections.weburl.details;

import android.os.Bundle;

import com.evdenia.dopewallpapers.R;

public class FullScreenBrowserPortraitActivity extends BaseFullScreenBrowserActivity {
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_full_screen_browser_portrait);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
