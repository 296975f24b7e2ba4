/*
 * Fragment that shows the user's liked media as a two-column grid. onCreateView binds the layout,
 * reads the title, and creates the presenter. It sets up the grid and asks the presenter for the
 * favorites, and the answer comes back through showMedia. It also registers an activity result
 * listener, so a screen that returns an OK result with the refresh extra set triggers a reload.
 * Liked items can come from different sections, so a click looks up each file's section in the
 * local database before passing it to the presenter.
 */
package com.evdenia.sections.imggallery.collections.grid;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.activity.result.ActivityResult;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.GridSpacingItemDecoration;
import com.google.android.ads.MediaView;
import com.google.android.ads.SectionPresenter;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.ActivityCallbacks;
import com.evdenia.base.WrapContentGridLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.List;

public class FavMediaGridFragment extends BaseFragment implements MediaView {
    private final String tag = FavMediaGridFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;

    MediaGridAdapter adapter;
    SectionPresenter presenter;
    BaseActivity activity;
    private String screenTitle = null;

    public FavMediaGridFragment() {
    }

    //======================================== FORMAL METHODS ========================================

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new FavMediaGridFragment();
        // A null bundle is replaced with an empty one, so getArguments is never null and the title
        // falls back to an empty string.
        fragment.setArguments(args != null ? args : new Bundle());
        return fragment;
    }

    private void loadScreenTitle() {
        Bundle bundle = getArguments();
        screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    private void setupRecyclerView() {
        // The span count of 2 must match the column count given to the spacing decoration below.
        final GridLayoutManager layoutManager = new WrapContentGridLayoutManager(activity, 2);
        // Adds 10 units of spacing around items across 2 columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(10, 2));
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MediaGridAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MediaGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, MediaFile mediaFile) {
                // Each media file carries its own section uuid, so the section is looked up per
                // click instead of being held in a field.
                Section section = AppContainer.getInstance().getLocalDb().getSectionByUuid(mediaFile.getSectionUuid());
                presenter.onMediaClick(view, section, mediaFile);
            }
        });
        // Items of view type 1 span the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // With 2 spans, an item of view type 1 returns 2 and takes the whole row; any
                // other item returns 1, so two items share a row.
                return adapter.getItemViewType(i) == 1 ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    //======================================== INHERIT METHODS ========================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_image_grid, container, false);
        activity = (BaseActivity) getActivity();

        ButterKnife.bind(this, rootView);

        loadScreenTitle();
        // Created before loadData, which calls presenter.loadFavorites.
        presenter = new SectionPresenter(activity, this, true);
        setupRecyclerView();
        loadData(false);

        AppContainer.getInstance().getAppFlowModule().applyBgImage(rootView, activity);


        // Any result that is not OK, has no data, or lacks the true refresh extra leaves the grid
        // unchanged.
        activity.setActivityResultListener(new ActivityCallbacks.ActivityResultListener() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                if (activityResult.getResultCode() == activity.RESULT_OK && activityResult.getData() != null) {
                    Intent data = activityResult.getData();
                    if (data.getBooleanExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", false)) {
                        loadData(false);
                    }
                }
            }
        });
        return rootView;
    }

    //======================================== BASE FRAGMENT METHODS ========================================

    @Override
    public String getScreenTitle() {
        // Puts the liked prefix string before the argument title; with no title in the arguments,
        // only the prefix shows.
        return getString(R.string.liked_) + screenTitle;
    }

    //======================================== MEDIA VIEW METHODS ========================================

    @Override
    public void showMedia(List<MediaFile> media, boolean isCacheResponse) {
        activity.hideProgress();

        // A null list and an empty list are treated the same and both clear the adapter, so
        // favorites removed elsewhere disappear on reload.
        if (media != null && media.size() > 0) {
            adapter.setItems(media);
            // Redraws all cells after the items are replaced.
            adapter.notifyDataSetChanged();
        } else {
            adapter.clearItems();
        }
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        // Shows the no-favorites text when the adapter has no items, and passes null to hide the
        // empty view otherwise.
        if (adapter.getItemCount() == 0)
            activity.showEmptyView(recyclerView, activity.getResources().getString(R.string.fav_img_list_content_not_found));
        else
            activity.showEmptyView(recyclerView, null);
    }

    //======================================== HELPER GUTS ========================================

    public void loadData(boolean forceFromNetwork) {
        // Always asks the presenter for the favorites, whatever the argument is; showMedia stops
        // the spinner.
        recyclerView.getSwipeToRefresh().setRefreshing(true);
        presenter.loadFavorites();
    }

}
