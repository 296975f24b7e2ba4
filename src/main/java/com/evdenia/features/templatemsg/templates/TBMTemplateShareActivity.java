/*
 * Shows one message template with the parameter sets that apply to it, and for each set lets the
 * user share, preview or inspect the filled-in text. onCreate binds the views, reads the template
 * ID from the intent extras, loads that template from the database, builds the list and its
 * adapter, then loads the parameter sets into it. Each step relies on fields that the earlier
 * steps set. Each row action fills the template by replacing its "<name>" placeholders with the
 * set's stored values, then passes the text to the share manager or to an info dialog.
 */
package com.evdenia.features.templatemsg.templates;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.Router;
import com.google.android.ads.ShareContent;
import com.google.android.ads.TemplateParamUtils;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.TBMParamEntity;
import com.evdenia.dtos.entity.TBMParamPairEntity;
import com.evdenia.dtos.entity.TBMTemplateEntity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TBMTemplateShareActivity extends BaseActivity2 {
    private final String TAG = "TBMShareActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTemplateTitle)
    TextView txtTemplateTitle;

    @BindView(R.id.btnTemplateInfo)
    ImageButton btnTemplateInfo;

    @BindView(R.id.paramsRecyclerView)
    RecyclerView paramsRecyclerView;

    String screenTitle;

    TBMTemplateEntity template;
    TBMShareAdapter adapter;

    List<TBMParamEntity> params = null;

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    public String getScreenTitle() {
        // The string resource is used only while screenTitle is unset: before readArguments runs,
        // or when the intent had no extras. Extras that lack SCREEN_TITLE give the literal English
        // default instead.
        return screenTitle==null? getString(R.string.share_template_based_messages): screenTitle;
    }

    public void readArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            AppContainer.getInstance().getLogger().log(TAG, "Bundle is null");
            return;
        }

        screenTitle = bundle.getString("SCREEN_TITLE", "Share Template Based Messages");
        // Bundle.getLong yields 0 when ITEM_ID is absent, so 0 is the ID looked up in that case.
        long itemId = bundle.getLong("ITEM_ID");
        template = AppContainer.getInstance().getDbHelper().getTbmTemplate(itemId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContainer.getInstance().getActivityHelper().hideTitleBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbm_share);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout and stay null until this call.
        ButterKnife.bind(this);

        // Must run before loadParams, which passes template on, and before any row action, because
        // fillTemplate and showTemplateBody read template.
        readArguments();
        setupToolbar(toolbar);
        // Creates adapter, so it must come before loadParams, which calls setItems on it.
        setupParamsList();
        loadParams();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.optionmenu_send, menu);
        getMenuInflater().inflate(R.menu.optionmenu_tutorial_tbm, menu);
        getMenuInflater().inflate(R.menu.optionmenu_app_links_common, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean retValue = true;
        // The send and tutorial items are handled here and consume the event. Any other item goes
        // to the superclass, and its answer is returned.
        if (item.getItemId() == R.id.btnSend) {
            sendTemplate();
        } else if (item.getItemId() == R.id.btnTemplateBasedMessegingTutorial) {
            Router.getInstance().openTemplateTutorial(this);
        } else {
            retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    private void sendTemplate()
    {

    }

    private void setupParamsList() {
        btnTemplateInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTemplateBody();
            }
        });
        adapter = new TBMShareAdapter(this);
        adapter.setListener(new TBMShareAdapter.ItemActionListener() {
            @Override
            public void onSelect(TBMParamEntity param) {
                // Parameter pairs are fetched from the database again on each tap, so values
                // edited elsewhere take effect without reloading the list.
                String msgText = fillTemplate(param);
                ShareContent shareContent = new ShareContent("Share via:", "Shared by Dope Wallpapers: HD images, Free Pics download App", msgText, null, "text/plain", null, null);
                AppContainer.getInstance().getImageShareManager().shareContent(TBMTemplateShareActivity.this, shareContent);
            }

            @Override
            public void onPreview(TBMParamEntity param) {
                String msgText = fillTemplate(param);
                AppContainer.getInstance().getDialogHelper().showInfoDialog(TBMTemplateShareActivity.this, "Param Preview", msgText);
            }

            @Override
            public void onInfo(TBMParamEntity param) {
                AppContainer.getInstance().getDialogHelper().showInfoDialog(TBMTemplateShareActivity.this, "Param Info", param.getKeyValueMapStr());
            }
        });

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        // Tells RecyclerView that adapter changes do not alter its own size, so it need not
        // re-measure itself on each update.
        paramsRecyclerView.setHasFixedSize(true);
        paramsRecyclerView.setLayoutManager(layoutManager);
        paramsRecyclerView.setAdapter(adapter);
    }

    private void loadParams()
    {
        // Every stored parameter set is read, and the result of getParamsForTemplate for this
        // template replaces both params and the adapter's items.
        List<TBMParamEntity> allParams = AppContainer.getInstance().getDbHelper().getAllTbmParams();
        params = TemplateParamUtils.getParamsForTemplate(template, allParams);
        adapter.setItems(params);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces placeholders pair by pair in list order, each pass working on the previous result.
     * Example: body "Hi <name>, meet at <place>" with pairs name=Ann and place=null gives "Hi Ann,
     * meet at ". A placeholder with no pair stays as written, and an empty pair list returns the
     * body unchanged. A value that itself contains "<x>" is also replaced if a later pair is named
     * x.
     */
    private String fillTemplate(TBMParamEntity paramEntity) {
        List<TBMParamPairEntity> allParamsFor = AppContainer.getInstance().getDbHelper().getTbmParamPairs(paramEntity.getId());

        String txt = template.getBody();
        for(TBMParamPairEntity entity: allParamsFor)
        {
            String param = "<" + entity.getParamName() + ">";
            // Keys and values are taken literally, so regex characters in a key and '$' and '\' in
            // a value keep no special meaning; a pair without a value empties its placeholder
            String value = entity.getParamValue();
            value = value == null ? "" : Matcher.quoteReplacement(value);
            // replaceAll swaps every occurrence, so a placeholder used twice receives the value
            // twice.
            txt = txt.replaceAll(Pattern.quote(param), value);
        }


        return txt;
    }

    private void showTemplateBody()
    {
        // Shows the raw body, with the placeholders still unfilled.
        AppContainer.getInstance().getDialogHelper().showInfoDialog(this, "Template", template.getBody());
    }
}
