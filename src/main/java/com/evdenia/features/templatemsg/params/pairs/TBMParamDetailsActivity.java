/*
 * Shows one stored parameter with its key-value pairs and lets the user add, edit or delete pairs,
 * or delete the parameter. onCreate reads the parameter id from the extras. setupRecyclerView then
 * wires the adapter and buttons and calls refreshDetails, which reloads the parameter and its
 * pairs from the database. Adding and editing both go through showPairEditor, which opens a dialog
 * offering the keys known for this parameter. Saving or deleting a pair calls refreshDetails
 * again. The itemId field keys every lookup and is reassigned after each save.
 */
package com.evdenia.features.templatemsg.params.pairs;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.DialogHelper;
import com.google.android.ads.Router;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.TBMParamEntity;
import com.evdenia.dtos.entity.TBMParamPairEntity;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TBMParamDetailsActivity extends BaseActivity2
{
    private final String tag = "TBMParamDetailsActivity";

    // Intent Params
    Long itemId;
    String screenTitle;
    boolean editable;
    /**
     * Reloaded on each refresh; the delete menu item acts on it.
     */
    TBMParamEntity param = null;

    // Activity States

    ActivityResultLauncher<Intent> resultLauncher = null;



    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_id)
    TextView TextView_id;
    @BindView(R.id.TextView_date)
    TextView TextView_date;
    @BindView(R.id.btnAddParams)
    Button btnAddParams;
    @BindView(R.id.msgtParamsRecyclerView)
    RecyclerView msgtParamsRecyclerView;
    @BindView(R.id.btnAddParamPair)
    FloatingActionButton btnAddParamPair;


    // Adapters & Data Models

    TBMParamDetailsPairsAdapter adapter;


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
        // Without extras itemId stays null and none of the defaults below are applied.
        if (extras == null)
        {
            AppContainer.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }

        this.screenTitle = extras.getString("SCREEN_TITLE", "Parameter Details");
        // A missing ITEM_ID reads as 0.
        this.itemId      = extras.getLong("ITEM_ID");
        this.editable    = extras.getBoolean("EDITABLE", false);
    }

    /**
     * Must run after the adapter is created. Besides the rows, it fills the id and date labels and
     * shows btnAddParams only when there are no pairs.
     */
    private void refreshDetails()
    {
        param = AppContainer.getInstance().getDbHelper().getTbmParam(itemId);

        // Loaded pairs replace the adapter's rows, so a reload after a change does not repeat them.
        // A null result leaves the list empty.
        List<TBMParamPairEntity> details = AppContainer.getInstance().getDbHelper().getTbmParamPairs(itemId);
        adapter.clearItems();
        if (details != null)
        {
            adapter.addItems(details);
            adapter.notifyDataSetChanged();
        }
        // When no parameter is found, both labels keep their earlier text.
        if (param != null) {
            TextView_id.setText(String.valueOf(param.getId()));

            // A null or empty creation date leaves the date label unchanged.
            if (param.getCreatedOn() != null && param.getCreatedOn().length() > 0) {
                TextView_date.setText(param.getCreatedOn());
            }
        }
        // With a null or empty pair list, the inline add button is shown and opens the editor for
        // a new pair.
        if (details != null && details.size() != 0)
        {
            btnAddParams.setVisibility(View.GONE);
        }
        else
        {
            btnAddParams.setVisibility(View.VISIBLE);
            // The listener is set again on each refresh that shows the button, replacing the
            // previous one.
            btnAddParams.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    openPairEditor(TBMParamDetailsActivity.this, null);
                }
            });
        }

    }

    public void confirmDeleteParam(TBMParamEntity param) {
        // A null parameter or an id below 1 returns without asking anything.
        if (param == null || param.getId() < 1) {
            return;
        }
        AppContainer.getInstance().getDialogHelper().showConfirmation(this, "Delete param entry?", new DialogHelper.ConfirmationListener()
        {
            @Override public void onResult(boolean isYes) {
                if (isYes) {
                    // The screen closes only when the delete call returns true; otherwise it stays
                    // open with the same data.
                    boolean hasNextPg = AppContainer.getInstance().getDbHelper().deleteTbmParam(param);
                    if (hasNextPg) {
                        finish();
                    }
                }
            }
        });
    }


    public void confirmDeletePair(final TBMParamPairEntity entityMsgTParam) {
        // Null pairs and ids below 1 are ignored. The prompt names the pair: key "city" with value
        // "Paris" gives "Delete param with Key 'city' and Value 'Paris'?".
        if (entityMsgTParam == null || entityMsgTParam.getId() < 1) {
            return;
        }
        AppContainer.getInstance().getDialogHelper().showConfirmation(this,
                "Delete param with Key '" + entityMsgTParam.getParamName()
                        + "' and Value '" + entityMsgTParam.getParamValue() + "'?",
                new DialogHelper.ConfirmationListener() {
                    @Override public void onResult(boolean isYes) {
                        if (isYes) {
                            AppContainer.getInstance().getDbHelper().deleteTbmParamPair(entityMsgTParam);
                            // Reloading after the delete can bring the inline add button back when
                            // the last pair was removed.
                            onPairsChanged(TBMParamDetailsActivity.this);
                        }
                    }
                }
        );
    }

    /**
     * Order matters here: the adapter is created before refreshDetails writes into it, and is
     * attached to the list afterwards.
     */
    private void setupRecyclerView()
    {
        WrapContentLinearLayoutManager layoutMgr = new WrapContentLinearLayoutManager(this);
        msgtParamsRecyclerView.setLayoutManager(layoutMgr);

        adapter = new TBMParamDetailsPairsAdapter(this, false, AdmobAdsModule.NativeAdType.ONE_SMALL_AD_AT_TOP);
        // Edit reuses the pair editor with the row's pair, while delete goes through the
        // confirmation dialog.
        adapter.setListener(new TBMParamDetailsPairsAdapter.OnPairActionListener() {
            @Override
            public void onPairEdit(View v, TBMParamPairEntity item) {
                openPairEditor(TBMParamDetailsActivity.this, item);
            }

            @Override public void onPairDelete(View v, TBMParamPairEntity item) {
                confirmDeletePair(item);
            }
        });
        // The floating button always opens the editor for a new pair.
        btnAddParamPair.setOnClickListener(view -> onAddPairClicked(view));
        refreshDetails();
        msgtParamsRecyclerView.setAdapter(adapter);
    }

    /**
     * Reached from the inline add button (with null) and from the edit action (with the row's
     * pair).
     */
    private static void openPairEditor(TBMParamDetailsActivity host, TBMParamPairEntity item) {
        host.showPairEditor(item);
    }

    private void onAddPairClicked(View v) {
        showPairEditor(null);
    }

    /**
     * item is null for a new pair and holds the existing pair for an edit. Keys are read again for
     * the current itemId on every call.
     */
    private void showPairEditor(TBMParamPairEntity item) {
        String [] keys     = AppContainer.getInstance().getDbHelper().getTbmParamKeys(itemId);
        // The sentinel entry goes last, so the list has keys.length + 1 entries; keys name and
        // city become name, city, ADD_NEW_KEY_ITEM.
        List<Object> keyList = new ArrayList<>(keys.length + 1);
        Collections.addAll(keyList, keys);
        Collections.addAll(keyList, new String[]{AddParamDialogFragment.ADD_NEW_KEY_ITEM});
        // The dialog receives the host, the save callback, the pair being edited and the key
        // choices as an Object array.
        AddParamDialogFragment.show(
                this,
                new AddParamDialogFragment.ParamSaveListener()
                {
                    @Override
                    public void onParamSaved(TBMParamPairEntity param) {
                        // The saved pair is always tied to this screen's parameter id, whatever
                        // the dialog set. A new parameter (id 0) is created with its first pair;
                        // the screen then keeps its id, so later pairs join it.
                        param.setParamEntityId(itemId);
                        AppContainer.getInstance().getDbHelper().saveTbmParamPair(param);
                        itemId = param.getParamEntityId();
                        onPairsChanged(TBMParamDetailsActivity.this);
                    }
                },
                item,
                keyList.toArray()
        );
    }


    /**
     * Shared refresh after any pair is saved or deleted.
     */
    private static void onPairsChanged(TBMParamDetailsActivity host) {
        host.refreshDetails();
    }

    // Lifecycle Methods

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        AppContainer.getInstance().getActivityHelper().hideTitleBar(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msgt_params_details);

        ButterKnife.bind(this);
        // Extras must be read before setupRecyclerView, because its refresh uses itemId.
        readIntentExtras();
        setupToolbar(toolbar);

        setupRecyclerView();


        // Activity result contracts

        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>()
        {
            @Override
            public void onActivityResult(ActivityResult from) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menus are inflated in this order: delete, tutorial, then the shared app-link entries.
        getMenuInflater().inflate(R.menu.optionmenu_delete, menu);
        getMenuInflater().inflate(R.menu.optionmenu_tutorial_tbm, menu);
        getMenuInflater().inflate(R.menu.optionmenu_app_links_common, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.btnDeleteItem)
        {
            // Uses the parameter from the last refresh; if that is null, confirmDeleteParam does
            // nothing.
            confirmDeleteParam(param);
            return true;
        }
        else if (item.getItemId() == R.id.btnTemplateBasedMessegingTutorial)
        {
            Router.getInstance().openTemplateTutorial(this);
            return true;
        }
        // Unhandled items are handled by the base activity.
        return super.onOptionsItemSelected(item);
    }


}
