/*
 * Lists stored template parameters and lets the user open or add them. onCreate reads the extras,
 * which may load a template, then sets up the toolbar and list and fills it. refreshParams loads
 * every parameter from the database; when a template was loaded, it narrows the list to what
 * getParamsForTemplate returns for that template. Row taps and the add button open other screens
 * through Router with one of two launchers. Both launchers reload the list when those screens
 * return.
 */
package com.evdenia.features.templatemsg.params;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.Router;
import com.google.android.ads.TemplateParamUtils;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.TBMParamEntity;
import com.evdenia.dtos.entity.TBMTemplateEntity;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.List;

public class TBMParamListActivity extends BaseActivity2
{
    /**
     * Log tag passed to the app logger when the intent carries no extras.
     */
    private final String tag = "TBMParamListActivity";

    // Intent Params
    private String screenTitle;
    /**
     * Template loaded from the ITEM_ID extra. It stays null when there are no extras and may also
     * be null after the lookup; while null, every stored parameter is listed and the add button
     * starts a new parameter instead of opening the template's screen.
     */
    TBMTemplateEntity template;


    // Activity States

    ActivityResultLauncher<Intent> paramLauncher = null;
    /**
     * Both launchers are assigned in onCreate: paramLauncher serves the parameter details screen,
     * and pairLauncher serves the template-parameters screen opened from the add button.
     */
    ActivityResultLauncher<Intent> pairLauncher = null;



    @BindView(R.id.recyclerViewMsgTemplateList) RecyclerView recyclerViewMsgTemplateList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.emptyViewMessage)
    TextView emptyViewMessage;


    // Adapters & Data Models

    TBMParamListAdapter adapter;
    /**
     * Last list handed to the adapter; each refreshParams call rebuilds it.
     */
    List<TBMParamEntity> params = null;


    // Overrides from base activity

    @Override
    public int getAdContainerId()
    {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }

    // Additional Methods

    public void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras the screen title stays null and no template is looked up.
        if (extras == null)
        {
            AppContainer.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }

        this.screenTitle = extras.getString("SCREEN_TITLE", "Template's Parameters");
        // getLong yields 0 when ITEM_ID is absent, so the template lookup then runs with id 0.
        Long itemId      = extras.getLong("ITEM_ID");

        template = AppContainer.getInstance().getDbHelper().getTbmTemplate(itemId);
    }


    /**
     * Must run after setupRecyclerView, because it writes into the adapter. When template is null
     * every stored parameter is shown; otherwise only the template's subset is shown.
     */
    private void refreshParams()
    {
        params = AppContainer.getInstance().getDbHelper().getAllTbmParams();
        if (template != null) {
            params = TemplateParamUtils.getParamsForTemplate(template, params);
        }
        // Rows are cleared before adding, so repeated refreshes do not stack duplicate entries.
        adapter.clearItems();
        adapter.addItems(params);
        adapter.notifyDataSetChanged();

        emptyViewMessage.setText(R.string.please_tap_on_button_at_toolbar_to_add_new_parameter);
        // The hint shows only when nothing is listed, covering a null list as well as an empty
        // one.
        int visibility = (params == null || params.size() == 0) ? View.VISIBLE : View.GONE;
        emptyViewMessage.setVisibility(visibility);
    }

    private void setupRecyclerView()
    {
        WrapContentLinearLayoutManager layoutMgr = new WrapContentLinearLayoutManager(this);

        recyclerViewMsgTemplateList.setLayoutManager(layoutMgr);

        // No lazy loading; the native ad type is passed through to the base adapter.
        adapter = new TBMParamListAdapter(this, false, AdmobAdsModule.NativeAdType.ONE_SMALL_AD_AT_TOP);
        adapter.setListener(new TBMParamListAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, TBMParamEntity item) {
                // Opens the tapped parameter with paramLauncher, so its return triggers a reload.
                // The last argument is false here, while the add path passes true for a new
                // entity.
                Router.getInstance().openTemplateParamDetails(
                        TBMParamListActivity.this,
                        paramLauncher,
                        item.getId(),
                        "Parameter Details",
                        false
                );
            }
        });

        recyclerViewMsgTemplateList.setAdapter(adapter);
    }


    /**
     * Callback method for after adding or editing parameter
     **/
    private static void onParamsChanged(TBMParamListActivity host) {
        host.refreshParams();
    }


    // Lifecycle Methods

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContainer.getInstance().getActivityHelper().hideTitleBar(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_template_list);

        ButterKnife.bind(this);
        // Extras are read before the list is filled, so refreshParams already knows the template.
        readIntentExtras();

        setupToolbar(toolbar);

        // The adapter must exist before the refreshParams call below.
        setupRecyclerView();

        refreshParams();


        // Activity result contracts

        paramLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult from) {
                onParamsChanged(TBMParamListActivity.this);
            }
        });

        // The launchers are read by the click handlers only when a click fires, so registering
        // them after the first fill still gives those handlers a registered launcher.
        pairLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult from) {
                onParamsChanged(TBMParamListActivity.this);
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menus are inflated in this order: add, tutorial, then the shared app-link entries.
        getMenuInflater().inflate(R.menu.optionmenu_add, menu);
        getMenuInflater().inflate(R.menu.optionmenu_tutorial_tbm, menu);
        getMenuInflater().inflate(R.menu.optionmenu_app_links_common, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        if (itemId == R.id.btnAddNewItem)
        {
            // With a template, the add button opens that template's parameter screen; for template
            // id 12 the title is "Template: 12 Parameters". Without a template, it opens a details
            // screen for a new parameter.
            if(template != null) {
                Router.getInstance().openTemplateParams(
                        this,
                        template.getId(),
                        "Template: " + template.getId() + " Parameters",
                        pairLauncher
                );
            }
            else {
                // The fresh entity only supplies its default id here; nothing is saved at this
                // point.
                TBMParamEntity newParam = new TBMParamEntity();
                Router.getInstance().openTemplateParamDetails(
                        TBMParamListActivity.this,
                        paramLauncher,
                        newParam.getId(),
                        "Parameter Details",
                        true
                );
            }
            return true;
        }
        else if (itemId == R.id.btnTemplateBasedMessegingTutorial) {
            Router.getInstance().openTemplateTutorial(this);
            return true;
        }
        // Other items, such as the app-link entries, are handled by the base activity.
        return super.onOptionsItemSelected(item);
    }


}
