package com.google.android.ads;

import com.evdenia.dtos.entity.AllAppLinkEntity;
import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.AppLink;
import com.evdenia.dtos.entity.Contact;
import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Menu_;
import com.evdenia.dtos.entity.PERFilesEntity;
import com.evdenia.dtos.entity.PromotedAppLinkEntity;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.SimilarAppLinkEntity;
import com.evdenia.dtos.entity.Story;
import com.evdenia.dtos.entity.WebUrl;
import com.evdenia.features.menu.AppPromotionPageType;
import com.evdenia.services.data.db.DataModule;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Supplier;

import io.objectbox.query.Query;
import retrofit2.Call;

/**
 * The app's content: answers from the local store while its refresh flag ("app", "menu",
 * "section", "section_<uuid>", set by NetworkModule.updateAppTimestamps) is clear, else fetches
 * from the backend, stores the result through DataModule and clears the flag. Callbacks run on the
 * main thread with the data, or with null and the ErrorCodes name of the failure.
 */
public class ContentRepository {
    private static final ContentRepository INSTANCE = new ContentRepository();

    public interface Callback<T> {
        void onResult(T result, String error);
    }

    public static ContentRepository getInstance() {
        return INSTANCE;
    }

    private static DataModule db() {
        return AppContainer.getInstance().getLocalDb();
    }

    private static NetworkModule network() {
        return AppContainer.getInstance().getConnectivity();
    }

    private static ApiService api() {
        return network().getApiService();
    }

    public void fetchApp(BaseActivity act, String appUuid, Callback<App> callback) {
        load("app", () -> {
            App app = AppContainer.getInstance().getApp();
            return app != null && appUuid.equals(app.getUuid()) ? app : null;
        }, () -> api().getApp(appUuid, network().getCommonParams()), ContentRepository::saveApp, callback);
    }

    /** The app has no unique key in the store, so a fetched copy takes the stored row's id. */
    private static void saveApp(App app) {
        App stored = AppContainer.getInstance().getApp();
        if (stored != null && stored.getUuid() != null && stored.getUuid().equals(app.getUuid())) {
            app.id = stored.id;
        }
        db().saveAppAsync(app);
    }

    public void fetchMenus(BaseActivity act, String appUuid, String keys, Callback<List<Menu>> callback) {
        load("menu", () -> {
                    try (Query<Menu> query = BoxStoreProvider.getStore().boxFor(Menu.class).query().order(Menu_.displayOrder).build()) {
                        return query.find();
                    }
                },
                () -> api().getMenus(appUuid, network().getCommonParams()), db()::saveMenusAsync, callback);
    }

    public void fetchMenuSections(BaseActivity act, String menuUuid, String keys, Callback<List<Section>> callback) {
        load("section", () -> db().searchSectionsInMenu(menuUuid, null),
                () -> api().getSections(menuUuid, network().getCommonParams()), db()::saveSectionsAsync, callback);
    }

    /** Sections named by comma-separated keys (uuids), always from the backend. */
    public void loadSectionFiles(BaseActivity act, String menuUuid, String keys, Callback<List<Section>> callback) {
        load(null, () -> null, () -> api().getSectionsByKeys(keys, network().getCommonParams()), db()::saveSectionsAsync, callback);
    }

    public void fetchContacts(BaseActivity act, String sectionUuid, String keys, Callback<List<Contact>> callback) {
        load("section_" + sectionUuid, () -> db().getContactsBySection(sectionUuid),
                () -> api().getContacts(sectionUuid, network().getCommonParams()), db()::saveContactsAsync, callback);
    }

    public void fetchHtmlPages(BaseActivity act, String sectionUuid, String keys, Callback<List<HtmlTemplatePage>> callback) {
        load("section_" + sectionUuid, () -> db().getHtmlTemplatePagesBySection(sectionUuid),
                () -> api().getHtmlPages(sectionUuid, network().getCommonParams()), db()::saveHtmlTemplatePagesAsync, callback);
    }

    public void fetchQuotes(BaseActivity act, String sectionUuid, String keys, Callback<List<Quote>> callback) {
        load("section_" + sectionUuid, () -> db().getQuotesBySection(sectionUuid),
                () -> api().getQuotes(sectionUuid, network().getCommonParams()), db()::saveQuotesAsync, callback);
    }

    public void fetchStories(BaseActivity act, String sectionUuid, String keys, Callback<List<Story>> callback) {
        load("section_" + sectionUuid, () -> db().getStoriesBySection(sectionUuid),
                () -> api().getStories(sectionUuid, network().getCommonParams()), db()::saveStoriesAsync, callback);
    }

    public void fetchWebUrls(BaseActivity act, String sectionUuid, String keys, Callback<List<WebUrl>> callback) {
        load("section_" + sectionUuid, () -> db().getWebUrlsBySection(sectionUuid),
                () -> api().getWebUrls(sectionUuid, network().getCommonParams()), db()::saveWebUrlsAsync, callback);
    }

    public void fetchMediaFiles(BaseActivity act, String sectionUuid, String keys, Callback<List<MediaFile>> callback) {
        load("section_" + sectionUuid, () -> db().getMediaFilesBySection(sectionUuid),
                () -> api().getMediaFiles(sectionUuid, network().getCommonParams()), db()::saveMediaFilesAsync, callback);
    }

    /** Photo-editor resource sets of one kind, always from the backend. */
    public void loadFilesEntities(BaseActivity act, String uuid, ContentType type, Callback<List<PERFilesEntity>> callback) {
        load(null, () -> null, () -> api().getFilesEntities(type.name(), network().getCommonParams()), db()::savePerFilesAsync, callback);
    }

    /** The app links of one page (fragment 134): the stored list, else the backend's, which is stored. */
    public void fetchAppLinks(AppPromotionPageType pageType, Callback<List<? extends AppLink>> callback) {
        if (pageType == AppPromotionPageType.PROMOTED) {
            load(null, () -> BoxStoreProvider.getStore().boxFor(PromotedAppLinkEntity.class).getAll(),
                    () -> api().getPromotedAppLinks(network().getCommonParams()), db()::savePromotedAppLinksAsync, callback::onResult);
        } else if (pageType == AppPromotionPageType.SIMILAR) {
            load(null, () -> BoxStoreProvider.getStore().boxFor(SimilarAppLinkEntity.class).getAll(),
                    () -> api().getSimilarAppLinks(network().getCommonParams()), db()::saveSimilarAppLinksAsync, callback::onResult);
        } else {
            load(null, () -> BoxStoreProvider.getStore().boxFor(AllAppLinkEntity.class).getAll(),
                    () -> api().getAllAppLinks(network().getCommonParams()), db()::saveAllAppLinksAsync, callback::onResult);
        }
    }

    /**
     * Reads the cache off the main thread unless refreshKey's flag is set; a cached value (a
     * non-empty list) is the answer, anything else goes to the backend. When a flagged refresh
     * fails, the cache answers if it holds one, and the flag stays set for the next refresh.
     */
    private <R> void load(String refreshKey, Callable<R> cache, Supplier<Call<R>> request, Consumer<R> save, Callback<R> callback) {
        AsyncLoader.getInstance().execute(() -> refreshKey != null && db().isUpdateFlagSet(refreshKey) ? null : cache.call(), cached -> {
            if (isCached(cached)) {
                callback.onResult(cached, null);
                return;
            }
            network().executeRequest((success, result, message, errorCode, headers) -> {
                if (success) {
                    save.accept(result);
                    if (refreshKey != null) {
                        db().setUpdateFlagAsync(refreshKey, false);
                    }
                    // after the save (queued first on the same loader), so readers of the store see it
                    AsyncLoader.getInstance().execute(() -> result, saved -> callback.onResult(saved, null));
                } else if (cached == null && db().isUpdateFlagSet(refreshKey)) {
                    AsyncLoader.getInstance().execute(() -> {
                        R stored = cache.call();
                        db().setUpdateFlagAsync(refreshKey, true); // the by-section getters clear it on reading
                        return stored;
                    }, stored -> callback.onResult(isCached(stored) ? stored : null, isCached(stored) ? null : errorCode.name()));
                } else {
                    callback.onResult(null, errorCode.name());
                }
            }, request.get());
        });
    }

    private static boolean isCached(Object value) {
        return value != null && !(value instanceof List && ((List<?>) value).isEmpty());
    }
}
