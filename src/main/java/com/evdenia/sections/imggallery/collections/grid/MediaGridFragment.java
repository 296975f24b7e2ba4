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

import com.google.android.ads.ar0;
import com.google.android.ads.gj0;
import com.google.android.ads.l6;
import com.google.android.ads.oa;
import com.google.android.ads.wa;
import com.google.android.ads.xq0;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentGridLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.ads.AdmobAdsModule;
import com.evdenia.services.flow.SectionType;

import java.util.Collections;
import java.util.List;

/**
 * Shows a section's media files in a two-column grid and refreshes it whenever a result list
 * arrives in m.
 */
public class MediaGridFragment extends wa implements xq0 {

  @BindView (R.id.recyclerView)
  SuperRecyclerView recyclerView;

  oa activity;
  MediaGridAdapter adapter;
  ar0 presenter;
  SearchView searchView;

  private final String tag = "MediaGridFragment";
  private Section section = null;
  private String screenTitle = null;


  public MediaGridFragment() {
  }

  /**
   * The bundle must carry a section: M0 reads its uuid and background image right after reading
   * the arguments.
   */
  public static Fragment newInstance(Bundle data) {
    Fragment fragment = new MediaGridFragment();
    fragment.R1(data);
    return fragment;
  }

  @Override
  public void I0(Bundle savedInstanceState) {
    super.I0(savedInstanceState);
    T1(true);
  }


  @Override
  public void L0(android.view.Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.optionmenu_search, menu);
    menuInflater.inflate(R.menu.optionmenu_app_links_common, menu);
    android.view.MenuItem item = menu.findItem(R.id.action_search);
    // Search is offered only when the check on this section and "SEARCH_BAR" passes; otherwise the
    // item stays hidden.
    if (l6.f().c().p(section, "SEARCH_BAR")) {
      item.setVisible(true);
      searchView = (SearchView) item.getActionView();
      searchView.setIconifiedByDefault(true);

      // Closing search reloads the whole section; returning false keeps SearchView's own close
      // behavior.
      searchView.setOnCloseListener(new SearchView.l() {
        @Override
        public boolean a() {
          refresh(false);
          return false;
        }
      });
      searchView.setOnQueryTextListener(new SearchView.m() {
        @Override
        public boolean b(String query) {
          // A submit searches with the full query, whatever its length, and drops focus from the
          // search field.
          searchView.clearFocus();
          presenter.n(section.getUuid(), query);
          return true;
        }

        @Override
        public boolean a(String query) {
          // Live search starts at three characters. Shorter or null text leaves the current
          // results, and the event still counts as handled.
          if (query != null && query.length() >= 3) {
            presenter.n(section.getUuid(), query);
          }
          return true;
        }
      });
    } else {
      item.setVisible(false);
    }
    super.L0(menu, menuInflater);
  }

  /**
   * Any exception, such as a null section or section type, counts as not a photo frame.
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
  public View M0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Order matters: fields are bound before setup, and the section and presenter must exist
    // before refresh uses them.
    r0 = inflater.inflate(R.layout.fragment_image_grid, container, false);
    activity = (oa) H();
    ButterKnife.bind(this, r0);
    readArguments();
    presenter = new ar0(activity, this, false);
    setupRecyclerView();
    refresh(false);
    // Photo frames get the checkerboard background; other sections load their own background image
    // URL.
    if (isPhotoFrame()) {
      r0.setBackgroundResource(R.drawable.checkerbg);
    } else {
      l6.f().c().u(r0, activity, section.getBgImageUrl());
    }
    return r0;
  }

  @Override
  public boolean W0(android.view.MenuItem item) {
    return super.W0(item);
  }

  private void setupRecyclerView() {
    // Two columns; the span lookup below lets some items fill the whole row.
    final WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(activity, 2);
    recyclerView.addItemDecoration(new gj0(10, 2));
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.getRecyclerView().setHasFixedSize(true);
    adapter = new MediaGridAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM);

    recyclerView.setAdapter(adapter);

    adapter.setOnItemClickListener(new MediaGridAdapter.ItemClickListener() {
      @Override
      public void onItemClick(View view, MediaFile file) {
        presenter.m(view, section, file);


      }
    });
    // items of view type 1 take the whole row
    layoutManager.k3(new GridLayoutManager.c() {
      @Override
      public int f(int position) {

        // Such an item spans every column, two here; any other item takes one.
        return adapter.g(position) == 1 ? layoutManager.c3() : 1;


      }
    });
  }

  /**
   * Falls back to "" when no section was read.
   */
  @Override
  public String g2() {
    if (section != null) {
      return section.getTitle();
    }
    return "";
  }

  public void readArguments() {
    // The bundle is read without a null check, so newInstance must be given one.
    Bundle data = L();
    section = (Section) data.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
    screenTitle = data.getString("BUNDLE_KEY_SCREEN_TITLE", "");
  }


  @Override
  public void m(List<MediaFile> list, boolean hasNoRecords) {
    activity.L();
    adapter.A();
    if (list != null) {
      Collections.sort(list);
      adapter.z(list);
      adapter.I(recyclerView);
    }
    recyclerView.getSwipeToRefresh().setRefreshing(false);

    String message = null;
    // An empty grid shows "no records" when hasNoRecords is set, otherwise the generic error. Rows
    // clear the message with null.
    if (adapter.e() == 0) {
      message = hasNoRecords ? activity.getResources().getString(R.string.no_records_found) : activity.getResources().getString(R.string.something_went_wrong);
      activity.P(recyclerView, message);
    } else {
      activity.P(recyclerView, null);
    }
  }


  /**
   * The spinner stays on until m delivers a result and turns it off.
   */
  public void refresh(boolean ignoreCache) {
    recyclerView.getSwipeToRefresh().setRefreshing(true);
    presenter.d(section.getUuid());
  }


}
