/*
 * Connects a SectionsView to section data. fetchSections loads a menu's sections through
 * ContentRepository, and onSectionsFetched passes them on. searchSections runs a database search
 * on AsyncLoader and hands the results to showSections. openSection blocks further clicks on the
 * tapped view and routes to the section.
 */
package com.google.android.ads;

import android.view.View;

import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;

import java.util.List;

public class SectionsController extends BaseController {

    private final String tag = "SectionsController";
    SectionsView view;
    BaseActivity context;

    public SectionsController(BaseActivity context, SectionsView view) {
        super(context);
        this.view = view;
        this.context = context;
    }

    /**
     * Empty and null results both reach the view as null; the flag tells "no records" (no error)
     * from a failed load.
     */
    private void onSectionsFetched(List<Section> sections , String errorMessage) {
        if (sections != null && sections.size() > 0) {
            view.setSections(sections, false);
        } else {
            view.setSections(null, errorMessage == null);
        }
    }

    /**
     * Returns null when there is no menu. The query must be non-null because it is trimmed, so "
     * soup " searches for "soup".
     */
    private static List<Section> querySections(Menu menu, String query) {
        List<Section> sections = null;
        if (menu != null) {
            sections = AppContainer.getInstance().getDatabase().searchSectionsInMenu(menu.getUuid(), query.trim());
        }
        return sections;
    }

    private void showSections(List<Section> sections) {
        // Search results always pass true, so an empty or null search result reads as "no
        // records", never as a failed load.
        view.setSections(sections, true);
    }

    public void fetchSections(Menu menu) {
        // Unlike the search path, this path dereferences menu directly, so a null menu throws
        // here.
        ContentRepository.getInstance().fetchMenuSections(context, menu.getUuid(), null, this::onSectionsFetched);
    }

    public void openSection(View view, Section section) {
        AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);
        Router.getInstance().openSectionByType(context, section, null);
    }

    public void searchSections(Menu menu, String query) {
        // A null query starts no search and leaves the view unchanged.
        if (query != null) {
            AsyncLoader.getInstance().execute(() -> querySections(menu, query) ,  this::showSections);
        }
    }
}
