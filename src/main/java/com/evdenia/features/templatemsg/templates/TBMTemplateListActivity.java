/*
 * Lists all templates from the database helper in a RecyclerView through the inner
 * TemplateAdapter, and shows an empty-state message when there are none. refreshTemplates reloads
 * the list at creation and, through the activity-result listener, whenever a screen started with
 * resultLauncher returns. The add menu item and each row's edit button both call openTemplate,
 * which opens the details screen as editable, with id 0 for a new template.
 */
package com.evdenia.features.templatemsg.templates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.Router;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.TBMTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the message templates; add and edit open the template details, and the list reloads
 * whenever one of them returns.
 */
public class TBMTemplateListActivity extends BaseActivity2 {
    private String screenTitle;
    TextView emptyViewMessage;
    /**
     * Created together with the activity; refreshTemplates replaces its templates list as a whole.
     */
    final TemplateAdapter adapter = new TemplateAdapter();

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
        setContentView(R.layout.activity_msg_template_list);
        screenTitle = getIntent().getStringExtra("SCREEN_TITLE");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        emptyViewMessage = findViewById(R.id.emptyViewMessage);
        emptyViewMessage.setText(R.string.tbm_no_templates);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewMsgTemplateList);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Registered before the first load. The listener ignores the result, so every return, even
        // a cancelled one, triggers a reload.
        setActivityResultListener(result -> refreshTemplates());
        refreshTemplates();
    }

    void refreshTemplates() {
        // getTbmTemplates must not return null, since isEmpty is called on the result.
        // notifyDataSetChanged rebinds every row after the list is swapped.
        adapter.templates = AppContainer.getInstance().getDbHelper().getTbmTemplates();
        adapter.notifyDataSetChanged();
        emptyViewMessage.setVisibility(adapter.templates.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** itemId 0 opens an empty template. */
    void openTemplate(long itemId) {
        // Always passes editable true, so templates opened from this list can be changed and
        // saved.
        Router.getInstance().openTemplateDetails(this, resultLauncher, itemId, true, getString(R.string.tbm_template));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionmenu_add, menu);
        getMenuInflater().inflate(R.menu.optionmenu_tutorial_tbm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btnAddNewItem) {
            // Id 0 makes the details screen start a blank template.
            openTemplate(0);
            return true;
        } else if (item.getItemId() == R.id.btnTemplateBasedMessegingTutorial) {
            Router.getInstance().openTemplateTutorial(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** "(id) body" rows whose edit button opens the template. */
    class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<TBMTemplateEntity> templates = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the params list item layout; the anonymous ViewHolder keeps no fields, so views
            // are looked up on each bind.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_template_params_list_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TBMTemplateEntity template = templates.get(position);
            ((TextView) holder.itemView.findViewById(R.id.TextView_title)).setText("(" + template.getId() + ") " + template.getBody());
            // Set on every bind, so a recycled row opens the template it currently shows.
            holder.itemView.findViewById(R.id.btnEditKey).setOnClickListener(v -> openTemplate(template.getId()));
        }

        @Override
        public int getItemCount() {
            // Reflects the list set by the last refreshTemplates call.
            return templates.size();
        }
    }
}
