/*
 * Shows a template's body and adds one EditText per key found in it, with the key as both hint and
 * tag. On save, saveParams walks those fields in order and writes one name/value pair per field.
 * The key is stored only on each field's tag, so saving needs no separate key list. The number of
 * fields also decides whether the empty message or the Save button is shown.
 */
package com.evdenia.features.templatemsg.templates;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.TemplateParamUtils;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.TBMParamPairEntity;
import com.evdenia.dtos.entity.TBMTemplateEntity;

/**
 * A new parameter set for one template (ITEM_ID): one value field per "<key>" of its body; saving
 * stores the set with one pair per key.
 */
public class TBMTemplateParamsActivity extends BaseActivity2 {
    private String screenTitle;
    TBMTemplateEntity template;
    LinearLayout paramsContainer;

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
        setContentView(R.layout.activity_tbm_template_params);
        screenTitle = getIntent().getStringExtra("SCREEN_TITLE");
        // A missing ITEM_ID reads as 0. A null template leaves body null, and both the body text
        // view and the key scan then receive that null.
        template = AppContainer.getInstance().getDbHelper().getTbmTemplate(getIntent().getLongExtra("ITEM_ID", 0));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        paramsContainer = findViewById(R.id.paramsContainer);
        String body = template == null ? null : template.getBody();
        ((TextView) findViewById(R.id.txtTemplateBody)).setText(body);
        for (String key : TemplateParamUtils.getTemplateKeys(body)) {
            EditText valueField = new EditText(this);
            valueField.setHint(key);
            // The tag carries the key to saveParams, which reads it back as the pair's name; the
            // hint only displays it.
            valueField.setTag(key);
            paramsContainer.addView(valueField);
        }
        // Keys are counted through the container's children, so a body with no keys shows the
        // empty message and hides Save.
        boolean hasKeys = paramsContainer.getChildCount() > 0;
        findViewById(R.id.emptyViewMessage).setVisibility(hasKeys ? View.GONE : View.VISIBLE);
        View btnSaveParams = findViewById(R.id.btnSaveParams);
        btnSaveParams.setVisibility(hasKeys ? View.VISIBLE : View.GONE);
        btnSaveParams.setOnClickListener(v -> saveParams());
    }

    /** The first pair creates the set; the others join it. */
    void saveParams() {
        // 0 marks a set that is not yet stored. After each save, the id left on the pair is handed
        // to the next pair, so three keys give three pairs that all carry the id the first save
        // produced.
        long paramEntityId = 0;
        for (int i = 0; i < paramsContainer.getChildCount(); i++) {
            // The cast holds because onCreate put only EditTexts into this container.
            EditText valueField = (EditText) paramsContainer.getChildAt(i);
            TBMParamPairEntity pair = new TBMParamPairEntity();
            pair.setParamEntityId(paramEntityId);
            pair.setParamName((String) valueField.getTag());
            pair.setParamValue(valueField.getText().toString());
            AppContainer.getInstance().getDbHelper().saveTbmParamPair(pair);
            paramEntityId = pair.getParamEntityId();
        }
        // RESULT_OK tells the opening screen that a set was stored.
        setResult(RESULT_OK);
        finish();
    }
}
