/*
 * Reads every stored static data record off the main thread and hands them to the view as one
 * StaticDataListResult; opening a record goes through Router.
 */
package com.google.android.ads;

import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.StaticData;

/**
 * Presenter of the liked static data list: the records stored as favourites, and opening one.
 */
public class FavStaticDataListPresenter extends BaseController {
    private final FavStaticDataListView view;

    public FavStaticDataListPresenter(BaseActivity activity, FavStaticDataListView view) {
        super(activity);
        this.view = view;
    }

    public void loadFavorites() {
        // isLoadMore is passed as false because the whole list arrives in this single read.
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().getAllStaticData(),
                list -> view.onFavoritesLoaded(new StaticDataListResult(list), false));
    }

    public void openDetails(Section section, StaticData staticData, boolean isFavSection) {
        Router.getInstance().openStaticDataDetail(activity, staticData, section, isFavSection);
    }
}
