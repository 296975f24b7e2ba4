package com.google.android.ads;

import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.StaticData;

/**
 * Presenter of the static data list: pages of a section's records from the backend, searched by
 * keyword, and opening one record.
 */
public class StaticDataListPresenter extends BaseController {
    private final StaticDataListView view;

    public StaticDataListPresenter(BaseActivity activity, StaticDataListView view) {
        super(activity);
        this.view = view;
    }

    /** Asks the backend for the page from offset of the section's records that match the keyword. */
    public void loadStaticData(Section section, boolean isSearch, String keyword, int offset, ResultListener<StaticDataListResult> listener) {
        AppContainer.getInstance().getConnectivity().fetchStaticDataList(section.getUuid(), keyword, offset, listener);
    }

    public void openStaticData(Section section, StaticData staticData, boolean isFavSection) {
        Router.getInstance().openStaticDataDetail(activity, staticData, section, isFavSection);
    }
}
