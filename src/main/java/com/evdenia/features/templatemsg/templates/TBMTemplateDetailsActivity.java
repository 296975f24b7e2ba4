/*
 * Loads the template for ITEM_ID from the database helper, or starts a blank entity when the
 * lookup returns null. Its body appears in an edit field that is enabled only when the EDITABLE
 * extra is true. Saving writes the body back through the helper and sets RESULT_OK so the caller
 * can reload. showSavedState enables the parameters and share buttons only while the template id
 * is above 0. The delete menu item removes a saved template after confirmation and closes the
 * screen.
 */
package com.evdenia.features.templatemsg.templates;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.Router;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.TBMTemplateEntity;

/**
 * Writes or edits one template's body; once saved, its parameter sets and its sharing open from
 * here. ITEM_ID 0 starts a new template.
 */
public class TBMTemplateDetailsActivity extends BaseActivity2 {
    private String screenTitle;
    TBMTemplateEntity template;
    EditText editTextTemplateBody;
    View btnTemplateParams;
    View btnTemplateShare;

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
        setContentView(R.layout.activity_tbm_template_details);
        screenTitle = getIntent().getStringExtra("SCREEN_TITLE");
        // ITEM_ID defaults to 0 when absent; a null lookup result falls back to a new, unsaved
        // entity.
        template = AppContainer.getInstance().getDbHelper().getTbmTemplate(getIntent().getLongExtra("ITEM_ID", 0));
        if (template == null) {
            template = new TBMTemplateEntity();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        editTextTemplateBody = findViewById(R.id.editTextTemplateBody);
        editTextTemplateBody.setText(template.getBody());
        // EDITABLE defaults to false, so without it the body cannot be edited.
        editTextTemplateBody.setEnabled(getIntent().getBooleanExtra("EDITABLE", false));
        btnTemplateParams = findViewById(R.id.btnTemplateParams);
        btnTemplateShare = findViewById(R.id.btnTemplateShare);
        // The template id is read when a button is tapped, not when its listener is set, so an id
        // that changes after a save is the one passed on.
        btnTemplateParams.setOnClickListener(v -> Router.getInstance().openTemplateParamList(this,
                getString(R.string.tbm_parameters), template.getId(), resultLauncher));
        btnTemplateShare.setOnClickListener(v -> Router.getInstance().openTemplateShare(this,
                template.getId(), resultLauncher, getString(R.string.share_template_based_messages)));
        findViewById(R.id.btnSaveTemplate).setOnClickListener(v -> saveTemplate());
        // Sets the two buttons' initial state from the loaded template's id.
        showSavedState();
    }

    /** Parameters and sharing need a saved template. */
    private void showSavedState() {
        // Example: an id of 0 disables both buttons. The check runs again after every save, so
        // they turn on once the id is above 0.
        btnTemplateParams.setEnabled(template.getId() > 0);
        btnTemplateShare.setEnabled(template.getId() > 0);
    }

    void saveTemplate() {
        String body = editTextTemplateBody.getText().toString();
        // A blank or whitespace-only body is rejected with an error on the field and not saved; an
        // accepted body is stored untrimmed.
        if (body.trim().isEmpty()) {
            editTextTemplateBody.setError(getString(R.string.tbm_template_body_required));
            return;
        }
        template.setBody(body);
        // When the helper returns false, no result or toast is set, but showSavedState still runs.
        if (AppContainer.getInstance().getDbHelper().saveTbmTemplate(template)) {
            setResult(RESULT_OK);
            showToast(getString(R.string.tbm_template_saved));
        }
        showSavedState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionmenu_delete, menu);
        getMenuInflater().inflate(R.menu.optionmenu_tutorial_tbm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btnDeleteItem) {
            // For an unsaved template the delete item does nothing, yet it still counts as
            // handled.
            if (template.getId() > 0) {
                AppContainer.getInstance().getDialogHelper().showConfirmation(this, "Delete this template?", isYes -> {
                    // The screen closes only when the user confirms and the helper reports
                    // success; RESULT_OK tells the caller the list changed.
                    if (isYes && AppContainer.getInstance().getDbHelper().deleteTbmTemplate(template)) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
            return true;
        } else if (item.getItemId() == R.id.btnTemplateBasedMessegingTutorial) {
            Router.getInstance().openTemplateTutorial(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
