/*
 * Builds the favourites list from two parallel lists: titles for display and openers for
 * navigation, which add keeps at equal length. Both lists are rebuilt in onResume from counts in
 * the local database. A row tap runs the opener at the same position. A category with no liked
 * items gets no row, and each static-data section gets a row whenever any static data exists at
 * all.
 */
package com.evdenia.features.favourites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.data.db.DataModule;
import com.evdenia.services.flow.SectionType;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * "My Favourites" (fragment 123): one row a category that holds liked items, each opening that
 * category's liked list; static data gets a row for each of its sections.
 */
public class FavouritesFragment extends BaseFragment {
    /**
     * titles and openers always have the same size and order, so list position n maps to
     * openers.get(n).
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Runnable> openers = new ArrayList<>();

    public static FavouritesFragment newInstance(Bundle bundle) {
        FavouritesFragment fragment = new FavouritesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favourites, container, false);
        ListView listView = rootView.findViewById(R.id.listView);
        // When the adapter has no rows, txtEmpty is shown instead of the list.
        listView.setEmptyView(rootView.findViewById(R.id.txtEmpty));
        // This works only because the rows and openers come from the same add calls; reordering
        // one without the other would open the wrong category.
        listView.setOnItemClickListener((parent, view, position, id) -> openers.get(position).run());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCategories();
    }

    /** Counted again on every return, so a category emptied in its list disappears here. */
    private void loadCategories() {
        BaseActivity act = (BaseActivity) getActivity();
        Router router = Router.getInstance();
        DataModule db = AppContainer.getInstance().getLocalDb();
        // Both lists are cleared together, so repeated resumes rebuild the rows instead of
        // appending duplicates.
        titles.clear();
        openers.clear();
        // Example: with 0 liked images and 3 liked stories, the first row is the stories title,
        // and position 0 runs openFavStories.
        add(db.getLikedMediaFiles().size(), getString(R.string.fav_images), () -> router.openFavImages(act));
        add(db.getLikedStories().size(), getString(R.string.fav_stories), () -> router.openFavStories(act));
        add(db.getLikedQuotes().size(), getString(R.string.fav_quotes), () -> router.openFavQuotes(act));
        add(db.getLikedContacts().size(), getString(R.string.fav_contacts), () -> router.openFavContacts(act));
        add(db.getLikedWebUrls().size(), getString(R.string.fav_links), () -> router.openFavLinks(act));
        add(db.getLikedHtmlTemplatePages().size(), getString(R.string.fav_pages), () -> router.openFavPages(act));
        // Each static-data section is added with a count of 1, so add always keeps it; the section
        // loop runs only when at least one static-data item exists.
        if (db.getAllStaticData().size() > 0) {
            for (Section section : db.getSectionsByType(SectionType.SECTION_STATIC_DATA.getId())) {
                add(1, section.getTitle(), () -> router.openFavStaticData(act, section));
            }
        }
        ListView listView = rootView.findViewById(R.id.listView);
        // The adapter gets a copy of titles, so clearing titles on the next resume does not change
        // the rows on screen before the new adapter replaces them.
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>(titles)));
    }

    /**
     * Counts of zero or below add nothing. A title and its opener are appended together so their
     * indexes stay aligned.
     */
    private void add(int count, String title, Runnable opener) {
        if (count > 0) {
            titles.add(title);
            openers.add(opener);
        }
    }

    @Override
    public String getScreenTitle() {
        Bundle args = getArguments();
        // Returns null when there are no arguments or the key is absent.
        return args != null ? args.getString("BUNDLE_KEY_SCREEN_TITLE") : null;
    }
}
