/*
 * Shows a section's media files as a two-column grid, with search for sections tagged SEARCH_BAR.
 * newInstance stores the argument bundle. onCreateView reads the section from that bundle, builds
 * a SectionPresenter with this fragment as its MediaView, sets up the SuperRecyclerView and starts
 * a load through refresh. Results arrive in showMedia, which sorts them, fills the adapter and
 * shows an empty-state message when nothing is left. Search text, search close and tile taps are
 * all routed to the same presenter together with the current section.
 */
package com.evdenia.sections.imggallery.collections.grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.SectionPresenter;
import com.google.android.ads.GridSpacingItemDecoration;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.MediaView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentGridLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.ads.AdmobAdsModule;
import com.evdenia.services.flow.SectionType;

import java.util.Collections;
import java.util.List;

public class MediaGridFragment extends BaseFragment implements MediaView {

  @BindView (R.id.recyclerView)
  SuperRecyclerView recyclerView;

  BaseActivity activity;
  MediaGridAdapter adapter;
  SectionPresenter presenter;
  SearchView searchView;

  private final String tag = "MediaGridFragment";
  /**
   * Read from the argument bundle. Every load, search and click uses its uuid, so it must be
   * non-null once onCreateView has run.
   */
  private Section section = null;
  private String screenTitle = null;


  public MediaGridFragment() {
  }

  /**
   * Android recreates fragments through the no-argument constructor, so the section travels in the
   * arguments bundle under BUNDLE_KEY_CURRENT_SECTION rather than as a constructor parameter.
   */
  public static Fragment newInstance(Bundle data) {
    Fragment fragment = new MediaGridFragment();
    fragment.setArguments(data);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }


  @Override
  public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.optionmenu_search, menu);
    menuInflater.inflate(R.menu.optionmenu_app_links_common, menu);
    android.view.MenuItem item = menu.findItem(R.id.action_search);
    // The search item stays hidden unless the section is tagged SEARCH_BAR. Listeners are attached
    // only when it is shown, so searchView stays null otherwise.
    if (AppContainer.getInstance().getAppFlowModule().sectionHasTag(section, "SEARCH_BAR")) {
      item.setVisible(true);
      searchView = (SearchView) item.getActionView();
      searchView.setIconifiedByDefault(true);

      searchView.setOnCloseListener(new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
          refresh(false);
          // Requests the full, unfiltered list again. Returning false lets SearchView carry on
          // with its default close handling.
          return false;
        }
      });
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
          // Takes focus off the field before searching for the whole query. Returning true marks
          // the submit as handled.
          searchView.clearFocus();
          presenter.searchMedia(section.getUuid(), query);
          return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
          // Searches while the user types, starting at three characters: "ca" sends nothing, while
          // "cat" calls searchMedia. Shorter or null text leaves the current results in place.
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

  /**
   * True only when the section's type id equals SECTION_PHOTOFRAME's id. A null section or a null
   * type throws inside the try and yields false.
   */
  private boolean isPhotoFrame() {
    try {
      if (section.getSectionType().equals(SectionType.SECTION_PHOTOFRAME.getId())) {
        return true;
      }
    } catch (Exception ex) {
      return false;
    }
    return false;

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_image_grid, container, false);
    // Order matters here. The view must be bound before setupRecyclerView and refresh touch
    // recyclerView, and the section and presenter must exist before refresh calls loadMedia.
    activity = (BaseActivity) getActivity();
    ButterKnife.bind(this, rootView);
    readArguments();
    presenter = new SectionPresenter(activity, this, false);
    setupRecyclerView();
    refresh(false);
    if (isPhotoFrame()) {
      rootView.setBackgroundResource(R.drawable.checkerbg);
    } else {
      AppContainer.getInstance().getAppFlowModule().applySectionBgImage(rootView, activity, section.getBgImageUrl());
    }
    return rootView;
  }

  @Override
  public boolean onOptionsItemSelected(android.view.MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  private void setupRecyclerView() {
    final WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(activity, 2);
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(10, 2));
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.getRecyclerView().setHasFixedSize(true);
    adapter = new MediaGridAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM);

    recyclerView.setAdapter(adapter);

    adapter.setOnItemClickListener(new MediaGridAdapter.ItemClickListener() {
      @Override
      public void onItemClick(View view, MediaFile file) {
        presenter.onMediaClick(view, section, file);


      }
    });
    // items of view type 1 take the whole row
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {

        // With a span count of 2, a type-1 item gets span 2 and fills its row. Every other item
        // gets 1, so two of them share a row.
        return adapter.getItemViewType(position) == 1 ? layoutManager.getSpanCount() : 1;


      }
    });
  }

  @Override
  public String getScreenTitle() {
    if (section != null) {
      return section.getTitle();
    }
    return "";
  }

  public void readArguments() {
    Bundle data = getArguments();
    // Expects the bundle supplied through newInstance, and getArguments must not be null here.
    section = (Section) data.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
    screenTitle = data.getString("BUNDLE_KEY_SCREEN_TITLE", "");
  }


  @Override
  public void showMedia(List<MediaFile> list, boolean hasNoRecords) {
    activity.hideProgress();
    adapter.clearItems();
    if (list != null) {
      // Sorts the caller's list in place by MediaFile's natural ordering before the adapter gets
      // it.
      Collections.sort(list);
      adapter.addItems(list);
      adapter.attachRecyclerView(recyclerView);
    }
    recyclerView.getSwipeToRefresh().setRefreshing(false);

    String message = null;
    if (adapter.getItemCount() == 0) {
      // With an empty adapter, hasNoRecords picks the message: true gives no_records_found, and
      // false (including a null list) gives something_went_wrong.
      message = hasNoRecords ? activity.getResources().getString(R.string.no_records_found) : activity.getResources().getString(R.string.something_went_wrong);
      activity.showEmptyView(recyclerView, message);
    } else {
      activity.showEmptyView(recyclerView, null);
    }
  }


  public void refresh(boolean ignoreCache) {
    // Shows the swipe-to-refresh spinner before asking the presenter for the section's media.
    // showMedia turns it off again.
    recyclerView.getSwipeToRefresh().setRefreshing(true);
    presenter.loadMedia(section.getUuid());
  }


}
