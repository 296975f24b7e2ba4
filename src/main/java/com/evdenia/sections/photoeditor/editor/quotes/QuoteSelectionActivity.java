/*
 * Lists quote categories in a single column; tapping one fetches its quotes and shows them in a
 * QuotePickerSheet. Categories come from the data loader in loadFiles, and when exactly one
 * arrives its quotes are fetched and the sheet opens without a tap. Picking a quote calls
 * onUrlSelected, which returns the quote text under "BUNDLE_KEY_URL" and finishes. The progress
 * shown for a quote fetch is hidden by a 2000 ms timer, not by the fetch result.
 */
package com.evdenia.sections.photoeditor.editor.quotes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.OnQuoteCategoryClickListener;
import com.google.android.ads.QuoteCategoryAdapter;
import com.google.android.ads.Router;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.PERFilesEntity;

import java.util.List;

public class QuoteSelectionActivity extends BaseActivity2 implements QuotePickerSheet.QuoteSelectionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set to this activity in onCreate and passed wherever a BaseActivity is required.
     */
    BaseActivity host;
    RecyclerView recyclerView;
    /**
     * Null until a non-empty category list loads, so a newly created screen takes the loadFiles
     * branch in onCreate.
     */
    List<PERFilesEntity> files = null;

    QuoteCategoryAdapter adapter = null;
    /**
     * Created once and reused for every category; only its quotes change between taps.
     */
    private QuotePickerSheet quoteSheet;

    @Override
    public String getScreenTitle() {
        return getIntent().getStringExtra("SCREEN_TITLE");
    }

    public void checkExtras() {
        if (getIntent().getExtras() == null) {
            AppContainer.getInstance().getLogger().log("QuoteSelectionActivity", "Bundle is null");
        }
    }

    /**
     * Listener for our user defined callback; returns the picked text to the caller.
     */
    @Override
    public void onUrlSelected(String text) {
        Intent intent = new Intent();
        // The same key the backgrounds screen uses for URLs; here it carries the quote string.
        intent.putExtra("BUNDLE_KEY_URL", text);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContainer.getInstance().getAppFlowModule().hideTitleBar(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quotes_selection);
        ButterKnife.bind(this);
        checkExtras();
        setupToolbar(toolbar);
        host = this;


        quoteSheet = new QuotePickerSheet(this);
        quoteSheet.setListener(this);

        recyclerView = ((RecyclerView) findViewById(R.id.stickersRecyclerView));
        recyclerView.setAdapter(adapter = new QuoteCategoryAdapter(host));
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(host);
        recyclerView.setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(new OnQuoteCategoryClickListener() {
            @Override
            public void onItemClick(View view, String text) {
                // Briefly blocks repeat taps on the tapped row.
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);

                showProgress(Gravity.CENTER, getString(R.string.please_wait));
                // The tapped category's text is the fetch key; a null or empty result opens no
                // sheet.
                AppContainer.getInstance().getDataLoader().fetchQuoteContents(host, text, list -> {
                    if (list != null && list.size() > 0) {
                        quoteSheet.setQuotes(list);
                        Router.getInstance().showFragment(host, quoteSheet);
                    }
                });

                // Hides the progress after 2000 ms whether or not the fetch has finished, so a
                // slower fetch opens the sheet after the progress is gone.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                    }
                }, 2000);
            }
        });

        if (files == null || files.size() == 0) {
            loadFiles();
        } else {
            adapter.setItems(files);
            autoSelectIfSingle();
        }
    }

    private void loadFiles() {
        // onFilesLoaded hides this again, whatever arrives.
        showProgress();
        AppContainer.getInstance().getDataLoader().loadQuoteEntities(host, list -> onFilesLoaded(list));
    }

    private void onFilesLoaded(List<PERFilesEntity> loaded) {
        // A null or empty result leaves files null and the list blank.
        if (loaded != null && loaded.size() > 0) {
            files = loaded;
            adapter.setItems(files);
            autoSelectIfSingle();
        }
        hideProgress();
    }

    /**
     * With exactly one category, its quotes open without a tap.
     */
    private void autoSelectIfSingle() {
        // For example, one loaded category opens its sheet at once, while two or more wait for a
        // tap.
        if (files != null && files.size() == 1) {
            // This progress is also hidden by the timer below, independent of the fetch.
            showProgress(Gravity.CENTER);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                }
            }, 2000);

            // Categories come without their quotes (DataModule.loadQuoteEntities); they are loaded
            // here as a tap would.
            AppContainer.getInstance().getDataLoader().fetchQuoteContents(host, files.get(0).getUuid(), list -> {
                quoteSheet.setQuotes(list);
                Router.getInstance().showFragment(host, quoteSheet);
            });
        }
    }

    @Override
    public int getAdContainerId() {
        // View id handed to BaseActivity2 as the ad container.
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the common app-links menu, then leaves the return value to the base class.
        getMenuInflater().inflate(R.menu.optionmenu_app_links_common, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the app-links ones, is handled by the base class.
        return super.onOptionsItemSelected(item);
    }
}
