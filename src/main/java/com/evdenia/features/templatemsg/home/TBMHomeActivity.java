/*
 * Serves as the entry screen for template-based messages, with two buttons and a tutorial menu
 * item. Both buttons go through Router with the base class's resultLauncher: one opens the
 * template list, the other opens the parameter list for template id 0. The title comes from the
 * SCREEN_TITLE extra.
 */
package com.evdenia.features.templatemsg.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.ads.BaseActivity2;
import com.google.android.ads.Router;
import com.evdenia.dopewallpapers.R;

/**
 * Home of the template-based messages: opens the templates or all parameter sets.
 */
public class TBMHomeActivity extends BaseActivity2 {
    /**
     * Null when the SCREEN_TITLE extra is missing.
     */
    private String screenTitle;

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbm_home);
        // Set before setupToolbar runs, so getScreenTitle already returns the extra during toolbar
        // setup.
        screenTitle = getIntent().getStringExtra("SCREEN_TITLE");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        findViewById(R.id.btnTemplates).setOnClickListener(v -> Router.getInstance().openTemplateList(this, resultLauncher));
        // Template id 0: the parameter sets of every template
        findViewById(R.id.btnParameters).setOnClickListener(v -> Router.getInstance().openTemplateParamList(
                this, getString(R.string.tbm_parameters), 0L, resultLauncher));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionmenu_tutorial_tbm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the tutorial item is handled here; any other item goes to the base class.
        if (item.getItemId() == R.id.btnTemplateBasedMessegingTutorial) {
            Router.getInstance().openTemplateTutorial(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
