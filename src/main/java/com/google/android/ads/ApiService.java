/*
 * Declares the backend's Retrofit endpoints. GET calls fetch the app, its menus and sections,
 * section items, files, app links, properties and static data, while POST calls upload branding
 * and request timestamps. One more call goes to an absolute URL for the app config. Each method
 * returns a Call that the caller must execute or enqueue. Relative paths resolve against the
 * Retrofit base URL, but getTzAppsConfig takes a full URL and no query map.
 */
package com.google.android.ads;

import com.evdenia.dtos.entity.AllAppLinkEntity;
import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.AppTimestamp;
import com.evdenia.dtos.entity.Contact;
import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.PERFilesEntity;
import com.evdenia.dtos.entity.PromotedAppLinkEntity;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.SimilarAppLinkEntity;
import com.evdenia.dtos.entity.StaticData;
import com.evdenia.dtos.entity.Story;
import com.evdenia.dtos.entity.WebUrl;
import com.evdenia.dtos.models.TzAppConfigDto;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The backend's REST calls, relative to NetworkModule.getBaseUrl() ("<domain>/api/"). Every call
 * carries the common query parameters. A path segment named "uuids" takes one uuid or several
 * joined by commas.
 */
public interface ApiService {
    @GET("app/{uuid}")
    Call<App> getApp(@Path("uuid") String appUuid, @QueryMap Map<String, String> params);

    @GET("app/{uuid}/menus")
    Call<List<Menu>> getMenus(@Path("uuid") String appUuid, @QueryMap Map<String, String> params);

    /**
     * Joining menu uuids fetches the sections of all those menus in one request; for example,
     * "a,b" requests menu/a,b/sections.
     */
    @GET("menu/{uuids}/sections")
    Call<List<Section>> getSections(@Path("uuids") String menuUuids, @QueryMap Map<String, String> params);

    @GET("sections/{keys}")
    Call<List<Section>> getSectionsByKeys(@Path("keys") String keys, @QueryMap Map<String, String> params);

    /**
     * The six section item calls share this one path and differ only in their declared return
     * type, so the caller must pick the method that matches the section's type, or the response is
     * parsed into the wrong entity.
     */
    @GET("section/{uuids}/items")
    Call<List<Contact>> getContacts(@Path("uuids") String sectionUuids, @QueryMap Map<String, String> params);

    @GET("section/{uuids}/items")
    Call<List<HtmlTemplatePage>> getHtmlPages(@Path("uuids") String sectionUuids, @QueryMap Map<String, String> params);

    @GET("section/{uuids}/items")
    Call<List<Quote>> getQuotes(@Path("uuids") String sectionUuids, @QueryMap Map<String, String> params);

    @GET("section/{uuids}/items")
    Call<List<Story>> getStories(@Path("uuids") String sectionUuids, @QueryMap Map<String, String> params);

    @GET("section/{uuids}/items")
    Call<List<WebUrl>> getWebUrls(@Path("uuids") String sectionUuids, @QueryMap Map<String, String> params);

    @GET("section/{uuids}/items")
    Call<List<MediaFile>> getMediaFiles(@Path("uuids") String sectionUuids, @QueryMap Map<String, String> params);

    @GET("files/{type}")
    Call<List<PERFilesEntity>> getFilesEntities(@Path("type") String contentType, @QueryMap Map<String, String> params);

    @GET("applinks/ALL")
    Call<List<AllAppLinkEntity>> getAllAppLinks(@QueryMap Map<String, String> params);

    @GET("applinks/PROMOTED")
    Call<List<PromotedAppLinkEntity>> getPromotedAppLinks(@QueryMap Map<String, String> params);

    @GET("applinks/SIMILAR")
    Call<List<SimilarAppLinkEntity>> getSimilarAppLinks(@QueryMap Map<String, String> params);

    /**
     * The value comes back as a list of strings, so even a single value arrives as a one-element
     * list.
     */
    @GET("prop/{key}")
    Call<List<String>> getPropValue(@Path("key") String key, @QueryMap Map<String, String> params);

    @GET("static/{id}")
    Call<StaticData> getStaticDetail(@Path("id") String id, @QueryMap Map<String, String> params);

    /** Extra parameters: "q" search text, "o" offset of the page. */
    @GET("static/list/{key}")
    Call<StaticDataListResult> getStaticList(@Path("key") String sectionKey, @QueryMap Map<String, String> params);

    /**
     * The multipart body is sent as it is given, while the common query parameters still go in the
     * URL.
     */
    @POST("branding")
    Call<BrandingResponse> saveBranding(@Body MultipartBody body, @QueryMap Map<String, String> params);

    /**
     * Sent as a POST because the request travels in a body, and the timestamps come back wrapped
     * in an Envelope rather than as a bare list.
     */
    @POST("timestamps")
    Call<Envelope<AppTimestamp>> getAppTimestamps(@Body AppTimestampRequest body, @QueryMap Map<String, String> params);

    @GET
    Call<TzAppConfigDto> getTzAppsConfig(@Url String fullUrl);
}
