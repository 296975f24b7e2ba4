/*
 * Exercises DataModule on the real ObjectBox store that AppController opens under Robolectric.
 * Payloads are parsed with Gson, saved through the async save calls, and read back through the
 * queries the screens use. Async saves run on AsyncLoader, so each test calls drain before
 * reading; sync saves such as saveStory or saveTbmTemplate are checked by their boolean result.
 * Because the store outlives each test, data is keyed by the random sec uuid, and where a type is
 * shared, as with static sections, only a lower bound is checked. One test also starts a stub
 * server to see branding uploaded.
 */
package com.evdenia.services.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evdenia.AppController;
import com.evdenia.dtos.entity.AllAppLinkEntity;
import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.BrandingEntity;
import com.evdenia.dtos.entity.Contact;
import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.PERFilesEntity;
import com.evdenia.dtos.entity.PERSet;
import com.evdenia.dtos.entity.PERSetEntity;
import com.evdenia.dtos.entity.PromotedAppLinkEntity;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.SimilarAppLinkEntity;
import com.evdenia.dtos.entity.SocialMediaLink;
import com.evdenia.dtos.entity.StaticData;
import com.evdenia.dtos.entity.Story;
import com.evdenia.dtos.entity.TBMParamEntity;
import com.evdenia.dtos.entity.TBMParamPairEntity;
import com.evdenia.dtos.entity.TBMTemplateEntity;
import com.evdenia.dtos.entity.WebUrl;
import com.evdenia.services.flow.SectionType;
import com.google.android.ads.AppContainer;
import com.google.android.ads.AsyncLoader;
import com.google.android.ads.BoxStoreProvider;
import com.google.gson.Gson;

import stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.objectbox.BoxStore;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The store the real AppController opens, read and written through the DataModule calls the
 * screens make. The store lives for the whole run, so each test uses its own uuids.
 */
@RunWith(RobolectricTestRunner.class)
public class DataModuleTest {
    private final Gson gson = new Gson();
    private DataModule db;
    /**
     * Random per test; used as the section uuid and as a suffix on other uuids, so queries by
     * section find only this test's rows.
     */
    private String sec;

    @Before
    public void setUp() {
        // Fails early if Robolectric did not create the app's own Application, which opens the
        // store the tests read.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        assertNotNull(BoxStoreProvider.getStore());
        db = AppContainer.getInstance().getLocalDb();
        sec = UUID.randomUUID().toString();
    }

    /** Waits until every task queued on AsyncLoader so far has run and delivered its result. */
    private void drain() {
        // A marker task that returns true is queued behind the others, and its result callback
        // sets done. The loop idles the main looper, where results arrive, for up to 60 s of real
        // time before asserting.
        boolean[] done = {false};
        AsyncLoader.getInstance().execute(() -> true, r -> done[0] = true);
        long end = System.currentTimeMillis() + 60000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done[0]);
    }

    private <T> T json(String s, Class<T> type) {
        // Single quotes stand for double quotes so the JSON can be written inline; a value
        // containing an apostrophe would therefore be corrupted.
        return gson.fromJson(s.replace('\'', '"'), type);
    }

    @Test
    public void backendPayloadsAreStoredAndReadBackInDisplayOrder() {
        String menu = UUID.randomUUID().toString();
        // The app record reuses sec as its uuid; its tags later show up both in getTags and in the
        // flow module's hasTag.
        db.saveAppAsync(json("{'uuid':'" + sec + "','title':'T','itemCount':1,'tags':['KIDS'],'quoteUuids':'q1<>q2'}", App.class));
        db.saveMenusAsync(Arrays.asList(json("{'uuid':'" + menu + "','title':'Wallpapers','itemCount':1,'displayOrder':2}", Menu.class)));
        db.saveSectionsAsync(Arrays.asList(
                json("{'uuid':'" + sec + "','menuUuid':'" + menu + "','title':'Cats','sectionType':7,'tags':['LIKES'],'displayOrder':1}", Section.class),
                json("{'uuid':'s-" + sec + "','menuUuid':'" + menu + "','title':'Dogs','sectionType':7,'displayOrder':2}", Section.class)));
        db.saveContactsAsync(Arrays.asList(json("{'uuid':'c-" + sec + "','sectionUuid':'" + sec + "','title':'Ann','email':'ann@x.org','displayOrder':1}", Contact.class)));
        db.saveMediaFilesAsync(Arrays.asList(
                json("{'uuid':'m1-" + sec + "','sectionUuid':'" + sec + "','title':'a','url':'u/a.png','fileSize':10,'slideImages':['x','y'],'displayOrder':1}", MediaFile.class),
                json("{'uuid':'m2-" + sec + "','sectionUuid':'" + sec + "','title':'b','url':'u/b.png','displayOrder':2}", MediaFile.class)));
        db.saveQuotesAsync(Arrays.asList(json("{'uuid':'q-" + sec + "','sectionUuid':'" + sec + "','content':'Be kind'}", Quote.class)));
        db.saveStoriesAsync(Arrays.asList(json("{'uuid':'st-" + sec + "','sectionUuid':'" + sec + "','title':'Tale','content':'Once'}", Story.class)));
        db.saveWebUrlsAsync(Arrays.asList(json("{'uuid':'w-" + sec + "','sectionUuid':'" + sec + "','title':'Site','url':'https://a.b','webUrlType':'EXTERNAL'}", WebUrl.class)));
        db.saveHtmlTemplatePagesAsync(Arrays.asList(json("{'uuid':'h-" + sec + "','sectionUuid':'" + sec + "','title':'Terms','page':'<p>x</p>'}", HtmlTemplatePage.class)));
        // The JSON uses the entity's short keys; 'd' is read back below through getPkg.
        db.saveAllAppLinksAsync(Arrays.asList(json("{'b':'Other app','d':'x.y'}", AllAppLinkEntity.class)));
        db.saveSimilarAppLinksAsync(Arrays.asList(new SimilarAppLinkEntity()));
        db.savePromotedAppLinksAsync(Arrays.asList(new PromotedAppLinkEntity()));
        db.saveSocialMediaLinksAsync(Arrays.asList(new SocialMediaLink()));
        db.savePerFilesAsync(Arrays.asList(json("{'uuid':'f-" + sec + "','files':['a.png']}", PERFilesEntity.class)));
        PERSetEntity set = new PERSetEntity();
        // The two PERSet children are stored along with their set, which gives the PERSet count of
        // 2 checked below.
        set.resourceSets = Arrays.asList(new PERSet(), new PERSet());
        db.savePerSetsAsync(Arrays.asList(set));
        // A single drain waits for all the saves queued above.
        drain();

        App app = AppContainer.getInstance().getApp();
        assertEquals(Integer.valueOf(1), app.getItemCount());
        assertEquals(Arrays.asList("KIDS"), app.getTags());
        assertTrue(AppContainer.getInstance().getAppFlowModule().hasTag("KIDS"));
        assertEquals("Wallpapers", db.getMenuByUuid(menu).getTitle());
        // Searches match part of a field regardless of case: 'wallp' finds Wallpapers, 'dog' finds
        // Dogs, 'ANN@' finds the contact by email and 'TERMS' finds the page by title.
        assertEquals(1, db.searchMenus("wallp").size());
        assertEquals("Cats", db.getSectionByUuid(sec).getTitle());
        assertEquals(1, db.searchSectionsInMenu(menu, "dog").size());
        List<Section> statics = db.getSectionsByType(SectionType.SECTION_STATIC_DATA.getId());
        // Both sections saved here have type 7; other tests may add sections of the static-data
        // type, so only a lower bound is checked.
        assertTrue(statics.size() >= 2);
        assertTrue(db.getSectionsByTypeWithLikes(7L).stream().allMatch(s -> s.getTags().contains("LIKES")));
        assertEquals("Ann", db.searchContactsInSection(sec, "ANN@").get(0).getTitle());
        List<MediaFile> media = db.getMediaFilesBySection(sec);
        // The list comes back with m2 (displayOrder 2) first and m1 second, and m1 keeps its slide
        // images and file size.
        assertEquals("b", media.get(0).getTitle());
        assertEquals(Arrays.asList("x", "y"), media.get(1).getSlideImages());
        assertEquals(Long.valueOf(10), media.get(1).getFileSize());
        assertEquals("Be kind", db.searchQuotesInSection(sec, "kind").get(0).getContent());
        assertEquals("Once", db.getStoriesBySection(sec).get(0).getContent());
        assertEquals("EXTERNAL", db.searchWebUrlsInSection(sec, "a.b").get(0).getWebUrlType());
        assertEquals("<p>x</p>", db.searchHtmlTemplatePagesInSection(sec, "TERMS").get(0).getPage());
        BoxStore store = BoxStoreProvider.getStore();
        assertEquals("x.y", store.boxFor(AllAppLinkEntity.class).getAll().get(0).getPkg());
        assertEquals(Arrays.asList("a.png"), store.boxFor(PERFilesEntity.class).getAll().get(0).getFiles());
        // Each of these entities is saved once in this test, so each box holds exactly one object.
        for (Class<?> saved : new Class<?>[]{SimilarAppLinkEntity.class, PromotedAppLinkEntity.class, SocialMediaLink.class, PERSetEntity.class}) {
            assertEquals(1, store.boxFor(saved).count());
        }
        assertEquals(2, store.boxFor(PERSet.class).count());
    }

    @Test
    public void likesSurviveAResyncAndAppearAmongFavourites() {
        Story story = json("{'uuid':'st-" + sec + "','sectionUuid':'" + sec + "','title':'Tale'}", Story.class);
        db.saveStoriesAsync(Arrays.asList(story));
        drain();
        Story stored = db.getStoriesBySection(sec).get(0);
        // The like is set on the stored copy and saved synchronously; saveStory returns true when
        // the write succeeds.
        stored.setLiked(true);
        assertTrue(db.saveStory(stored));

        // A resync with the same uuid and a new title, as if from the backend, with no like in the
        // payload.
        db.saveStoriesAsync(Arrays.asList(json("{'uuid':'st-" + sec + "','sectionUuid':'" + sec + "','title':'Tale 2'}", Story.class)));
        drain();
        List<Story> again = db.getStoriesBySection(sec);
        // Still one row: the save replaced the story by uuid, took the new title and kept the
        // like.
        assertEquals(1, again.size());
        assertEquals("Tale 2", again.get(0).getTitle());
        assertTrue(again.get(0).isLiked());
        assertTrue(db.getLikedStories().stream().anyMatch(s -> s.getUuid().equals("st-" + sec)));

        // StaticData is keyed by 'id' rather than uuid, and is saved, read and deleted
        // synchronously.
        StaticData data = json("{'id':'d-" + sec + "','title':'Fact','sectionUuid':'" + sec + "'}", StaticData.class);
        assertTrue(db.saveStaticData(data));
        assertEquals("Fact", db.getStaticDataById("d-" + sec).getTitle());
        assertTrue(db.deleteStaticData("d-" + sec));
        assertNull(db.getStaticDataById("d-" + sec));
    }

    @Test
    public void newerTimestampRaisesTheRefreshFlagAndReadingTheSectionClearsIt() {
        // Update flags are keyed by name; this key is the section_ prefix followed by sec.
        String key = "section_" + sec;
        // The first time stamp for a new key raises the flag.
        db.setUpdateTimeAsync(key, 100L);
        drain();
        assertTrue(db.isUpdateFlagSet(key));
        db.saveQuotesAsync(Arrays.asList(json("{'uuid':'q-" + sec + "','sectionUuid':'" + sec + "','content':'c'}", Quote.class)));
        drain();
        // Reading the section's quotes clears the flag in the background, which is why a drain
        // follows.
        db.getQuotesBySection(sec);
        drain();
        assertFalse(db.isUpdateFlagSet(key));
        // The same time stamp again does not raise the flag; only a later one does, as 200 after
        // 100.
        db.setUpdateTimeAsync(key, 100L);
        drain();
        assertFalse(db.isUpdateFlagSet(key));
        db.setUpdateTimeAsync(key, 200L);
        drain();
        assertTrue(db.isUpdateFlagSet(key));
        // Clearing the logs also drops the flag.
        db.clearUpdateLogsAsync();
        drain();
        assertFalse(db.isUpdateFlagSet(key));
    }

    @Test
    public void brandingIsStoredUnderTheDeviceProfileAndUploaded() throws Exception {
        // The server is stopped in finally even when an assertion fails.
        StubServer server = StubServer.start(0);
        try {
            Context context = RuntimeEnvironment.getApplication();
            AppContainer.getInstance().getPrefs().putString2(context, "PREFKEY_BASE_DOMAIN", server.baseUrl());
            // DeviceProfileId becomes the profile id of the branding record that a fresh
            // DataModule returns.
            AppContainer.getInstance().getPrefs().putString2(context, "DeviceProfileId", sec);
            BrandingEntity branding = new DataModule(context).getBranding();
            assertEquals(sec, branding.getDeviceProfileId());
            branding.setBusinessName("Acme");
            db.saveBrandingAsync(branding);
            drain();
            // A new DataModule reads the name back from the store rather than from the first
            // instance.
            assertEquals("Acme", new DataModule(context).getBranding().getBusinessName());
            // The upload runs in the background. The loop idles the main looper for up to 30 s
            // until the server holds a record for this profile, then its b_name field is checked.
            long end = System.currentTimeMillis() + 30000;
            while (server.branding(sec) == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Acme", server.branding(sec).get("b_name").getAsString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void templateParametersKeepTheirOwnKeysAndSummary() {
        TBMTemplateEntity template = new TBMTemplateEntity();
        template.setBody("Hi {name}");
        // After saving, the template has an id to look it up by, and its createdOn starts with
        // today's date in dd-MM-yyyy form.
        assertTrue(db.saveTbmTemplate(template));
        assertEquals("Hi {name}", db.getTbmTemplate(template.getId()).getBody());
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertTrue(db.getTbmTemplate(template.getId()).getCreatedOn().startsWith(today));

        // A paramId of 0 makes a new parameter set; the pair is given that set's id, which is read
        // back here.
        TBMParamPairEntity first = pair(0, "name", "Ann");
        long paramId = first.getParamEntityId();
        pair(paramId, "city", "Rome");
        // A pair with 0 again starts a separate set, so 'other' is not among paramId's keys.
        pair(0, "other", "x");
        // The keys are sorted first because their order is not what is checked.
        assertEquals(Arrays.asList("city", "name"), sorted(db.getTbmParamKeys(paramId)));
        TBMParamEntity param = db.getTbmParam(paramId);
        // The summary lists the pairs in the order they were added, joined by ", ".
        assertEquals("name=Ann, city=Rome", param.getKeyValueMapStr());

        assertTrue(db.deleteTbmParamPair(first));
        // Deleting a pair rewrites the summary to "city=Rome" and leaves one pair in the set.
        assertEquals("city=Rome", db.getTbmParam(paramId).getKeyValueMapStr());
        assertEquals(1, db.getTbmParamPairs(paramId).size());
        // a set deleted before its pairs: the pair left behind is still deleted
        assertTrue(db.deleteTbmParam(db.getTbmParam(paramId)));
        assertTrue(db.deleteTbmParamPair(db.getTbmParamPairs(paramId).get(0)));
        assertTrue(db.deleteTbmTemplate(template));
        assertNull(db.getTbmTemplate(template.getId()));
    }

    /**
     * Saves one pair and asserts that the save returned true.
     */
    private TBMParamPairEntity pair(long paramId, String name, String value) {
        TBMParamPairEntity pair = new TBMParamPairEntity();
        pair.setParamEntityId(paramId);
        pair.setParamName(name);
        pair.setParamValue(value);
        assertTrue(db.saveTbmParamPair(pair));
        return pair;
    }

    /**
     * Sorts the given array in place and returns a list view of that same array.
     */
    private static List<String> sorted(String[] keys) {
        Arrays.sort(keys);
        return Arrays.asList(keys);
    }
}
