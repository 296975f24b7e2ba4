package com.google.android.ads;

import android.view.View;

import com.evdenia.dtos.entity.Menu;

import java.util.List;

/**
 * Presenter of the home layouts that list the app's menus (101, 135, 136).
 */
public class MenuListPresenter extends BaseController {

    private final MenuListView view;

    public MenuListPresenter(BaseActivity activity, MenuListView view) {
        super(activity);
        this.view = view;
    }

    /**
     * The app's menus from the repository (cache or backend); an empty list with no error means no
     * records, an error means the load failed.
     */
    public void loadMenus(String appUuid) {
        ContentRepository.getInstance().fetchMenus(activity, appUuid, null, (menus, error) -> view.onMenusLoaded(menus, error == null));
    }

    /**
     * Menus whose title matches the query, from the local database; a null query does nothing.
     */
    public void searchMenus(String query) {
        if (query != null) {
            AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getDatabase().searchMenus(query.trim()), this::showMenus);
        }
    }

    private void showMenus(List<Menu> menus) {
        view.onMenusLoaded(menus, true);
    }

    public void openMenu(View view, Menu menu) {
        AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);
        Router.getInstance().openMenu(activity, menu, null);
    }
}
