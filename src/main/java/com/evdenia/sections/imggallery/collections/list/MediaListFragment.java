/*
 * Shows a section's media files as a vertical list, with the same load and search flow as the grid
 * fragment but without photo-frame handling. newInstance stores the argument bundle. onCreateView
 * reads the section, menu, title and favourites flag from it, then creates a SectionPresenter with
 * this fragment as its MediaView and with that flag. It then wires MediaListCursorAdapter and
 * starts a load. showMedia sorts incoming results into the adapter and updates the empty state,
 * and search text, search close and row taps all go to the presenter.
 */
package com.evdenia.sections.imggallery.collections.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.SectionPresenter;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.MediaView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.Collections;
import java.util.List;

public class MediaListFragment extends BaseFragment implements MediaView {

  @BindView (R.id.recyclerView)
  SuperRecyclerView recyclerView;

  BaseActivity activity;
  MediaListCursorAdapter adapter;
  SectionPresenter presenter;
  SearchView searchView;

  private final String tag = "MediaListFragment";

  private Menu menu = null;
  private Section section = null;
  private String screenTitle = null;
  /**
   * Read from BUNDLE_KEY_IS_FAV_SECTION and passed only to the SectionPresenter constructor.
   */
  private boolean favSection = false;


  public MediaListFragment() {
  }

  public static Fragment newInstance(Bundle data) {
    Fragment fragment = new MediaListFragment();
    fragment.setArguments(data);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Required for onCreateOptionsMenu to be called, and that callback is where the search item is
    // set up.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.optionmenu_search, menu);
    menuInflater.inflate(R.menu.optionmenu_app_links_common, menu);

    android.view.MenuItem item = menu.findItem(R.id.action_search);
    // The search item is shown and wired only for sections tagged SEARCH_BAR. searchView stays
    // null otherwise.
    if (AppContainer.getInstance().getAppFlowModule().sectionHasTag(section, "SEARCH_BAR")) {
      item.setVisible(true);
      searchView = (SearchView) item.getActionView();
      searchView.setIconifiedByDefault(true);

      searchView.setOnCloseListener(new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
          refresh(false);
          // Reloads the unfiltered list on close. Returning false lets SearchView continue its
          // default close handling.
          return false;
        }
      });
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
          searchView.clearFocus();
          presenter.searchMedia(section.getUuid(), query);
          return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
          // Live search starts at three characters: "ab" does nothing, while "abc" calls
          // searchMedia.
          if (query != null && query.length() >= 3) {
            presenter.searchMedia(section.getUuid(), query);
          }
          return true;
        }
      });
    } else {
      item.setVisible(false);
    }

    super.onCreateOptionsMenu(menu, menuInflater);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_media_list, container, false);
    // Binding must come before setupRecyclerView and refresh. readArguments must run before the
    // presenter is built because it sets favSection.
    activity = (BaseActivity) getActivity();
    ButterKnife.bind(this, rootView);
    readArguments();
    presenter = new SectionPresenter(activity, this, favSection);
    setupRecyclerView();
    refresh(false);
    // Requires a non-null section, as do refresh and the row click handler.
    AppContainer.getInstance().getAppFlowModule().applySectionBgImage(rootView, activity, section.getBgImageUrl());
    return rootView;
  }

  @Override
  public boolean onOptionsItemSelected(android.view.MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  private void setupRecyclerView() {
    final WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.getRecyclerView().setHasFixedSize(true);

    adapter = new MediaListCursorAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM);

    recyclerView.setAdapter(adapter);
    adapter.setClickListener(new MediaListCursorAdapter.ItemClickListener() {
      @Override
      public void onItemClick(View view, MediaFile file) {
        presenter.onMediaClick(view, section, file);
      }
    });


  }

  @Override
  public String getScreenTitle() {
    // Returns the bundle's BUNDLE_KEY_SCREEN_TITLE. That is "" when the key is absent and null
    // when no bundle was given.
    return screenTitle;
  }

  public void readArguments() {
    Bundle data = getArguments();
    // Without a bundle the fragment only logs and keeps its defaults: null section, menu and
    // title, and favSection false.
    if (data == null) {
      AppContainer.getInstance().getLogger().log("MediaListFragment", "Bundle is null");
      return;
    }

    menu = data.getParcelable("BUNDLE_KEY_CURRENT_MENU");
    section = data.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
    screenTitle = data.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    favSection = data.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false);
  }


  public void refresh(boolean ignoreCache) {
    // Turns the spinner on here; showMedia turns it off again.
    recyclerView.getSwipeToRefresh().setRefreshing(true);
    presenter.loadMedia(section.getUuid());
  }

  @Override
  public void showMedia(List<MediaFile> list, boolean hasNoRecords) {
    activity.hideProgress();
    adapter.clearItems();
    if (list != null) {
      // Sorts the caller's list in place by MediaFile's natural order.
      Collections.sort(list);
      adapter.addItems(list);
      adapter.attachRecyclerView(recyclerView);
    }
    recyclerView.getSwipeToRefresh().setRefreshing(false);
    String message = null;
    if (adapter.getItemCount() == 0) {
      // Only an empty adapter gets a message: hasNoRecords true gives no_records_found, and false
      // (including a null list) gives something_went_wrong. Otherwise null is passed to
      // showEmptyView.
      message = hasNoRecords ? activity.getResources().getString(R.string.no_records_found) : activity.getResources().getString(R.string.something_went_wrong);
    }
    activity.showEmptyView(recyclerView, message);
    recyclerView.refreshDrawableState();
  }

}
