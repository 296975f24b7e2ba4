package com.google.android.ads;

import android.text.TextUtils;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.StaticData;
import com.evdenia.services.flow.SectionType;
import com.evdenia.utils.ErrorCodes;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Presenter of one static data record: its full text with the properties from the backend, the
 * favourite kept in the local database, copy and share.
 */
public class StaticDataDetailPresenter extends BaseController {
    private final StaticDataDetailView view;
    private final StaticData staticData;

    public StaticDataDetailPresenter(BaseActivity activity, StaticDataDetailView view, StaticData staticData) {
        super(activity);
        this.view = view;
        this.staticData = staticData;
    }

    /** A record is a favourite while the local database holds it. */
    public boolean isFavorite(String id) {
        return AppContainer.getInstance().getLocalDb().getStaticDataById(id) != null;
    }

    /** Stores a record that is not a favourite yet, and removes one that is. */
    public void toggleFavorite(StaticData data) {
        boolean added = !isFavorite(data.getId());
        if (added) {
            AppContainer.getInstance().getLocalDb().saveStaticData(data);
        } else {
            AppContainer.getInstance().getLocalDb().deleteStaticData(data.getId());
        }
        activity.showMessage(16, activity.getString(added ? R.string.added_in_your_favourites : R.string.removed_from_your_favourites));
    }

    /**
     * Title, description and each property of the record's property map (a JSON object; any
     * other text is shown as it is).
     */
    public String getHtmlText(Section section, StaticData data) {
        StringBuilder html = new StringBuilder("<b>").append(TextUtils.htmlEncode(String.valueOf(data.getTitle()))).append("</b><br/>");
        if (data.getDescription() != null) {
            html.append(data.getDescription()).append("<br/>");
        }
        String map = data.getPropertyMap();
        if (map != null && map.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(map).getAsJsonObject().entrySet()) {
                String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                html.append("<br/><b>").append(TextUtils.htmlEncode(e.getKey())).append("</b>: ").append(value);
            }
        } else if (map != null) {
            html.append("<br/>").append(map);
        }
        return html.toString();
    }

    public String getCopyText(Section section, StaticData data) {
        return HtmlUtils.fromHtml(getHtmlText(section, data)).toString().trim();
    }

    /** The copy text under the section's title. */
    public String getShareText(Section section, StaticData data) {
        return (section != null && section.getTitle() != null ? section.getTitle() + "\n\n" : "") + getCopyText(section, data);
    }

    public void shareText(Section section, StaticData data, String text) {
        AppContainer.getInstance().getImageShareManager().shareContent(activity, new ShareContent(activity.getString(R.string.share_via),
                data.getTitle(), text, null, "text/plain", null, SectionType.SECTION_STATIC_DATA.name()));
    }

    /** Asks the backend for the record with its property map. */
    public void loadStaticData(Section section, StaticData data) {
        AppContainer.getInstance().getConnectivity().fetchStaticDataDetails(data.getId(), new ResultListener<StaticData>() {
            @Override
            public void onStart() {
                activity.showProgress(48);
            }

            @Override
            public void onResult(boolean success, StaticData result, String message, ErrorCodes errorCode) {
                activity.hideProgress();
                if (success && result != null) {
                    view.onStaticDataLoaded(result);
                } else {
                    ErrorHandler.handleError(activity, errorCode, message);
                }
            }
        });
    }
}
