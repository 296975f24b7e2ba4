/*
 * Shows a three-column grid of backdrop file entities. Tapping one opens a StickerPickerSheet with
 * that entity's image URLs, fetching them first if the entity holds none. The entity list comes
 * from ContentRepository in loadFiles, and fetched URLs are stored back on the tapped entity.
 * Picking an image in the sheet calls onUrlSelected, which returns the URL to the caller under
 * "BUNDLE_KEY_URL" and finishes.
 */
package com.evdenia.sections.photoeditor.editor.backgrounds;

import android.content.Intent;
import android.os.Bundle;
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
import com.google.android.ads.ContentRepository;
import com.google.android.ads.ContentType;
import com.google.android.ads.FilesEntityAdapter;
import com.google.android.ads.OnFilesEntityClickListener;
import com.google.android.ads.Router;
import com.evdenia.base.WrapContentGridLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.PERFilesEntity;

import java.util.ArrayList;
import java.util.List;

public class BackgoundsActivity extends BaseActivity2 implements StickerPickerSheet.StickerSelectionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set to this activity in onCreate and passed wherever a BaseActivity is required.
     */
    BaseActivity host;
    /**
     * Created once in onCreate and reused for every tapped entity; only its sticker list changes
     * between taps.
     */
    private StickerPickerSheet stickerSheet;

    /**
     * Starts empty, so a newly created screen loads entities in onCreate; onFilesLoaded replaces
     * it with the loaded list.
     */
    List<PERFilesEntity> files = new ArrayList<>();
    FilesEntityAdapter adapter = null;

    @Override
    public String getScreenTitle() {
        // Null when the starting intent has no "SCREEN_TITLE" extra.
        return getIntent().getStringExtra("SCREEN_TITLE");
    }

    /**
     * Only logs a missing bundle; onCreate carries on either way.
     */
    public void checkExtras() {
        if (getIntent().getExtras() == null) {
            AppContainer.getInstance().getLogger().log("BackgoundsActivity", "Bundle is null");
        }
    }

    /**
     * Listener for our user defined callback; returns the picked url to the caller.
     */
    @Override
    public void onUrlSelected(String url) {
        // The result holds only the URL, which the calling screen reads under "BUNDLE_KEY_URL".
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_KEY_URL", url);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContainer.getInstance().getAppFlowModule().hideTitleBar(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stickers);
        // Binds the toolbar field before setupToolbar uses it.
        ButterKnife.bind(this);
        checkExtras();
        setupToolbar(toolbar);

        host = this;

        Bundle intentBundle = new Bundle();
        if (getIntent() != null && getIntent().getExtras() != null) {
            intentBundle = getIntent().getExtras();
        }

        // The sheet reports picks back through this activity's onUrlSelected.
        stickerSheet = new StickerPickerSheet(this);
        stickerSheet.setListener(this);

        RecyclerView categoryRecyclerView = findViewById(R.id.stickersRecyclerView);
        categoryRecyclerView.setAdapter(adapter = new FilesEntityAdapter(host));
        RecyclerView.LayoutManager layoutManager = new WrapContentGridLayoutManager(host, 3);
        categoryRecyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new OnFilesEntityClickListener() {
            @Override
            public void onItemClick(View view, PERFilesEntity filesEntity) {
                // Briefly blocks repeat taps on the tapped view while the sheet opens or the fetch
                // starts.
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);

                // An entity that already holds URLs opens at once; for example, a second tap on an
                // entity fetched earlier skips both the progress and the request.
                if (filesEntity.getFiles() != null && filesEntity.getFiles().size() > 0) {
                    stickerSheet.setStickers(filesEntity.getFiles());
                    Router.getInstance().showFragment(host, stickerSheet);
                } else {
                    showProgress(Gravity.CENTER, getString(R.string.please_wait));
                    // The callback is given the tapped entity so the fetched list can be stored on
                    // it.
                    AppContainer.getInstance().getDataLoader().fetchBgImageUrls(host, filesEntity.getUuid(),
                            list -> onEntityFilesLoaded(filesEntity, list));
                }
            }

            // A null or empty list leaves the entity unchanged and shows no sheet; the progress
            // goes either way.
            private void onEntityFilesLoaded(PERFilesEntity entity, List<String> files) {
                if (files != null && files.size() > 0) {
                    // Storing the list on the entity lets the next tap on it take the immediate
                    // branch.
                    entity.setFiles(files);
                    stickerSheet.setStickers(files);
                    Router.getInstance().showFragment(host, stickerSheet);
                }
                hideProgress();
            }
        });

        // A list already held goes straight to the adapter; otherwise the entities are loaded and
        // shown later in onFilesLoaded.
        if (files == null || files.size() == 0) {
            loadFiles();
        } else {
            adapter.setItems(files);
        }
    }

    /** The kind of file entities this screen lists; StickerActivity lists stickers. */
    protected ContentType getContentType() {
        return ContentType.BACKDROP;
    }

    private void loadFiles() {
        // The progress stays until onFilesLoaded hides it, whether or not a list arrives.
        host.showProgress(Gravity.CENTER_VERTICAL);
        // Requests entities of getContentType(); the list and its cache flag arrive in
        // onFilesLoaded, which ignores the flag.
        ContentRepository.getInstance().loadFilesEntities(host, null, getContentType(), (filesEntities, fromCache) -> onFilesLoaded(filesEntities, fromCache));
    }

    /**
     * A null list changes the grid in no way. clearItems runs before addItems so that a repeated
     * callback replaces the grid instead of appending to it.
     */
    private void onFilesLoaded(List<PERFilesEntity> filesEntities, String fromCache) {
        if (filesEntities != null) {
            files = filesEntities;
            adapter.clearItems();
            adapter.addItems(filesEntities);
        }
        hideProgress();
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
        // Every menu item, including the inflated app-links ones, is handled by the base class.
        return super.onOptionsItemSelected(item);
    }
}
