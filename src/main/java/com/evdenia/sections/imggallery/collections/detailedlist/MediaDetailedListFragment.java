/*
 * Fragment that lists the media of one section as a vertical, sorted banner list. onCreateView
 * inflates and binds the layout, reads the section and title from the arguments, and creates the
 * presenter. It then builds the list and adapter and asks the presenter for the section's media
 * while the refresh spinner shows. The presenter answers through showMedia, which sorts the items,
 * hands them to the adapter, stops the spinner and toggles the empty view. Clicks on an item go
 * back to the presenter together with the section.
 */
package com.evdenia.sections.imggallery.collections.detailedlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.MediaView;
import com.google.android.ads.SectionPresenter;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.Collections;
import java.util.List;

public class MediaDetailedListFragment extends BaseFragment implements MediaView {
    private final String tag = MediaDetailedListFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;

    MediaDetailedListAdapter adapter;
    BaseActivity activity;
    SectionPresenter presenter;


    /**
     * Stays null until loadArguments runs; onCreateView and loadData dereference it, so the
     * arguments must carry the section.
     */
    private Section section = null;
    private String screenTitle = null;

    public MediaDetailedListFragment() {
    }

    //======================================== FORMAL METHODS ========================================

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new MediaDetailedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //======================================== INHERIT METHODS ========================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.optionmenu_search, menu);
        inflater.inflate(R.menu.optionmenu_app_links_common, menu);
        // The search item from the first menu is inflated and then hidden, leaving only the common
        // app link items visible.
        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_media_detailed_list, container, false);
        // Throws ClassCastException if getActivity() returns anything other than a BaseActivity.
        activity = (BaseActivity) getActivity();

        // Must run before setupRecyclerView and loadData, because both use the recyclerView field
        // that this binding fills.
        ButterKnife.bind(this, rootView);

        // Comes before loadData and applySectionBgImage, which both read section; a missing
        // section makes them throw NullPointerException.
        loadArguments();
        presenter = new SectionPresenter(activity, this, false);
        // The adapter has to exist before loadData, since the presenter's answer reaches
        // showMedia, which uses it.
        setupRecyclerView();
        loadData(false);

        AppContainer.getInstance().getAppFlowModule().applySectionBgImage(rootView, activity, section.getBgImageUrl());
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No items are handled here; every selection goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    //======================================== BASE FRAGMENT METHODS ========================================

    @Override
    public String getScreenTitle() {
        // Null before loadArguments runs, and an empty string when the arguments have no title.
        return screenTitle;
    }

    //======================================== MEDIA VIEW METHODS ========================================


    @Override
    public void showMedia(List<MediaFile> media, boolean isCacheResponse) {
        activity.hideProgress();
        if (media != null) {
            // Sorts the received list in place using MediaFile's natural ordering.
            Collections.sort(media);
            adapter.setItems(media);
            adapter.attachRecyclerView(recyclerView);
        }

        // The spinner stops even when media is null.
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        // A null response leaves the adapter's earlier items in place, so the error text shows
        // only when no items were ever set.
        if (adapter.getItemCount() == 0)
            activity.showEmptyView(recyclerView, activity.getResources().getString(R.string.something_went_wrong));
        else
            activity.showEmptyView(recyclerView, null);
    }

    //======================================== HELPER GUTS ========================================

    private void setupRecyclerView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that item changes do not change its own size.
        recyclerView.getRecyclerView().setHasFixedSize(true);

        adapter = new MediaDetailedListAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MediaDetailedListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, MediaFile mediaFile) {
                // Reads the section field when the click happens and passes it with the clicked
                // file.
                presenter.onMediaClick(view, section, mediaFile);
            }
        });
    }

    public void loadArguments() {
        Bundle bundle = getArguments();
        // newInstance stores the given bundle as is, so a fragment created with null arguments
        // throws NullPointerException here.
        section = (Section) bundle.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    public void loadData(boolean onlyUpdateLatest) {
        // Shows the spinner before the request; showMedia turns it off.
        recyclerView.getSwipeToRefresh().setRefreshing(true);
        presenter.loadMedia(section.getUuid());
    }

}
