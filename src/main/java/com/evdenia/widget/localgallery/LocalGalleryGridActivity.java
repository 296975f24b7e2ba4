/*
 * Lists the images LocalGalleryHelper returns in a two-column grid and opens the detail pager on a
 * tap, passing the whole list and the tapped index. onCreate reads the title extra, sets up the
 * toolbar and recycler, attaches the adapter, loads the images and registers reloadLauncher. When
 * the detail screen returns RESULT_OK with RELOAD_REQUESTED set, loadImages runs again and a
 * deletion message is shown. loadImages and the click listener share the files field, so a tap
 * passes the list last loaded.
 */
package com.evdenia.widget.localgallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.LocalGalleryHelper;
import com.google.android.ads.Router;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentGridLayoutManager;
import com.evdenia.dopewallpapers.R;

import java.util.ArrayList;

public class LocalGalleryGridActivity extends BaseActivity2 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    LocalGalleryGridAdapter adapter;

    /**
     * Null until loadImages runs; each reload replaces the whole list.
     */
    private ArrayList<Uri> files = null;


    /**
     * Registered at the end of onCreate; the click listener reads this field at tap time, so it
     * passes the registered launcher rather than this initial null.
     */
    ActivityResultLauncher<Intent> reloadLauncher = null;

    /**
     * The screen title
     */
    private String screenTitle = null;

    private void loadImages() {
        // Reads the images again on each call, so a reload picks up files deleted from the detail
        // screen.
        files = LocalGalleryHelper.getInstance().getImages(this);

        // setItems ignores null, so a null result leaves the adapter showing its previous items.
        adapter.setItems(files);

        // Passes the not-found text for a null or empty list and null otherwise; with 3 images,
        // null is passed.
        showEmptyView(recyclerView, files == null || files.size() == 0 ? getString(R.string.localgallery_content_not_found) : null);
    }


    @Override
    public String getScreenTitle() {
        String title = screenTitle;
        if (screenTitle == null) {
            title = getString(R.string.creations_gallery);
        }
        return title;
    }

    public void readIntentExtras() {
        final Bundle extras = getIntent().getExtras();
        if (extras == null) {
            AppContainer.getInstance().getLogger().log("PDFReaderActivity", "Bundle is null");
            return;
        }

        screenTitle = extras.getString("BUNDLE_KEY_SCREEN_TITLE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_localgallery_grid);
        ButterKnife.bind(this);

        readIntentExtras();

        setupToolbar(toolbar);

        // recycler view initialization

        recyclerView = findViewById(R.id.recyclerView);
        // Fixed size tells RecyclerView that item changes do not alter its own size, so it can
        // skip measuring itself again.
        recyclerView.getRecyclerView().setHasFixedSize(true);


        // One decoration for each orientation, so dividers are drawn between columns and between
        // rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));


        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // use a grid layout manager
        int columns = 2;
        WrapContentGridLayoutManager mGridLayoutManager = new WrapContentGridLayoutManager(this, columns);

        recyclerView.setLayoutManager(mGridLayoutManager);


        // specify an adapter
        adapter = new LocalGalleryGridAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new LocalGalleryGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                Router r = Router.getInstance();

                // position is the adapter index, and the adapter holds this same list, so the
                // index points at the tapped image in files.
                r.openLocalGalleryDetail(LocalGalleryGridActivity.this, files, position, reloadLauncher);
            }

        });

        // Loading does not use reloadLauncher, so it can run before the launcher is registered.
        loadImages();

        AppContainer.getInstance().getUiHelper().applyBgImage(findViewById(R.id.content_main), this);

        // Registered inside onCreate because the Activity Result API allows registration only
        // before the activity is started.
        reloadLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Intent data = result.getData();

                    // finishWithReload in the pager fragment sets this flag after a delete; an OK
                    // result without it changes nothing here.
                    if (data.getBooleanExtra("RELOAD_REQUESTED", false)) {
                        loadImages();

                        showMessage(Gravity.CENTER_VERTICAL, getString(R.string.image_deleted_successfully));
                    }
                    return;
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.optionmenu_app_links_common, menu);
        // Unlike the detail screen, the grid has no search menu, only the common app-link items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    public AdSize getAdSize() {
        return AdSize.LARGE_BANNER;
    }
}
