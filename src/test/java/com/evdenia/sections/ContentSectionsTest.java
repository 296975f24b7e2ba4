/*
 * Walks through the content sections of the stub backend's Reading menu. Each test opens a section
 * list through the Router call the app uses, from a bare ChildActivity host, then replays the
 * intents that rows and toolbar actions start as new ChildActivity instances. Likes toggle on the
 * detail screens. The liked list opens through Router and is told to reload by delivering the
 * result a returning screen gives, after which its row count is checked. One stub server serves
 * the whole class; before each test the app is pointed at it, granted permissions and loaded.
 */
package com.evdenia.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.await;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.next;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.section;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenia.base.ChildActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.services.flow.SectionType;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.ContentRepository;
import com.google.android.ads.Router;
import com.google.android.ads.ShareContent;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * Web links, HTML pages, stories, quotes, contacts and static data on the stub backend's "Reading"
 * menu: each section opens through Router as the app opens it, and its detail and liked screens
 * open from the intents the screens start.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentSectionsTest {
    /**
     * The Reading menu's uuid; each test asks for its section by this menu and a SectionType.
     */
    private static final String READING_MENU = "a1000001-0000-4000-8000-000000000002";
    /**
     * Static, so one server started on a free port serves every test of the class.
     */
    private static StubServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        app = RuntimeEnvironment.getApplication();
        AppContainer.getInstance().getPrefs().putString2(app, "PREFKEY_BASE_DOMAIN", server.baseUrl());
        // Storage and media-image permissions are granted up front, so no screen stops to ask for
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // The landing screen loads the app first; its settings style every screen.
        ContentRepository.getInstance().fetchApp(null, "YOUR_APP_UUID", (a, error) -> { });
        // The fetch callback ignores its result; setup goes on only once AppContainer holds an
        // app.
        await(() -> AppContainer.getInstance().getApp() != null);
    }

    /** Lets background loads that nothing waits for end. */
    private static void settle() {
        int[] n = {0};
        // The condition turns true only on its 21st evaluation, so await runs that many cycles
        // whatever the screens are doing.
        await(() -> ++n[0] > 20);
    }

    /** What an opener of Router starts from a screen. */
    private static Intent via(Consumer<BaseActivity> opener) {
        // A ChildActivity with no intent only gives Router an activity to start from; the intent
        // it starts is returned, not followed.
        ChildActivity host = Robolectric.buildActivity(ChildActivity.class).setup().get();
        opener.accept(host);
        return next(host);
    }

    private static ChildActivity open(Intent intent) {
        ChildActivity a = Robolectric.buildActivity(ChildActivity.class, intent).setup().get();
        // Idling once after setup runs the work the screen posted while it was created.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static BaseFragment screen(Activity a) {
        return (BaseFragment) ((ChildActivity) a).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static SuperRecyclerView list(Activity a) {
        SuperRecyclerView l = a.findViewById(R.id.RecyclerView_quotes);
        // Some screens use RecyclerView_quotes and others recyclerView; whichever this activity
        // has is used.
        return l != null ? l : a.findViewById(R.id.recyclerView);
    }

    /** The list once it shows count rows and is done loading. */
    private static RecyclerView rows(Activity a, int count) {
        SuperRecyclerView l = list(a);
        RecyclerView rv = l.getRecyclerView();
        try {
            // Ready means refreshing has stopped, the adapter has exactly count items and, unless
            // count is 0, row 0 has a bound view, so a tap right after has a view to hit.
            await(() -> !l.getSwipeToRefresh().isRefreshing() && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count
                    && (count == 0 || rv.findViewHolderForAdapterPosition(0) != null));
        } catch (AssertionError e) {
            // The timeout failure is replaced by one that reports the actual item count and
            // refreshing state.
            throw new AssertionError("rows " + (rv.getAdapter() == null ? "none" : rv.getAdapter().getItemCount())
                    + ", refreshing " + l.getSwipeToRefresh().isRefreshing());
        }
        return rv;
    }

    private static Toolbar toolbar(Activity a) {
        // Idling first runs pending main-looper work, so the toolbar's menu items are in place
        // when they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return a.findViewById(R.id.toolbar);
    }

    private static SearchView search(Activity a) {
        return (SearchView) toolbar(a).getMenu().findItem(R.id.action_search).getActionView();
    }

    /** A screen that the liked list started comes back with the "favourites changed" result. */
    private static void comesBack(ChildActivity liked, Intent started) {
        // The liked activity gets a result as if the screen it started with that intent had
        // finished with RESULT_OK and the refresh flag set.
        shadowOf(liked).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", true));
    }

    @Test
    public void webLinksOpenByTypeAndTheLikedListFollowsLikeAndUnlike() {
        Section s = section(READING_MENU, SectionType.SECTION_WEB_URL);
        ChildActivity links = open(via(h -> Router.getInstance().openWebUrlSection(h, s, false, null)));
        RecyclerView rv = rows(links, 4);
        Intent source = tap(links, rv, 2, 0);
        assertEquals(121, source.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));
        // the HTML-source link has no address: its title alone is shared
        ChildActivity page = open(source);
        toolbar(page).getMenu().performIdentifierAction(R.id.menu_item_share, 0);
        // The shared text is read from the ShareContent in the PAYLOAD extra of the intent the
        // share action started.
        assertEquals("Inline page", ((ShareContent) next(page).getParcelableExtra("PAYLOAD")).getText());
        Intent internal = tap(links, rv, 1, 0);
        assertEquals(120, internal.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));

        // The internal page is opened and liked at once, so the liked links list below holds
        // exactly that page.
        toolbar(open(internal)).getMenu().performIdentifierAction(R.id.menu_item_like, 0);
        ChildActivity liked = open(via(h -> Router.getInstance().openFavLinks(h)));
        Intent again = tap(liked, rows(liked, 1), 0, 0);
        // A returning screen reloads the liked list; the reload replaces its rows.
        comesBack(liked, again);
        rows(liked, 1);

        ChildActivity detail = open(again);
        // Liking a liked page unlikes it, and the screen sets RESULT_OK so the list that opened it
        // reloads.
        toolbar(detail).getMenu().performIdentifierAction(R.id.menu_item_like, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        comesBack(liked, again);
        // With the link unliked, the reload leaves the liked list empty.
        rows(liked, 0);

        // offline, the internal page says so and its loading dialog goes
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open(internal);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** What the screen's WebView was given to show, as text and not as URL-encoded data. */
    private static String webText(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void htmlPagesSearchOpenAndLike() {
        Section s = section(READING_MENU, SectionType.SECTION_HTML_TEMPLATE);
        ChildActivity pages = open(via(h -> Router.getInstance().openHtmlTemplateSection(h, s, false)));
        rows(pages, 2);
        // Submitting narrows the two pages to the one that matches.
        search(pages).setQuery("thank", true);
        Intent page = tap(pages, rows(pages, 1), 0, 0);
        assertEquals(116, page.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));

        ChildActivity detail = open(page);
        // The page markup reaches the WebView with no wrapper, while the story test expects an
        // HTML and body wrapper around its text.
        assertEquals("<h2 style=\"color:#a33\">Thank you</h2><p>For everything, 100%.</p>", webText(detail));
        toolbar(detail).getMenu().performIdentifierAction(R.id.menu_item_like, 0);
        ChildActivity liked = open(via(h -> Router.getInstance().openFavPages(h)));
        rows(liked, 1);
        // The detail screen is still alive, so a second like on it unlikes the page while the
        // liked list shows one row.
        toolbar(detail).getMenu().performIdentifierAction(R.id.menu_item_like, 0);
        comesBack(liked, tap(liked, rows(liked, 1), 0, 0));
        rows(liked, 0);
    }

    @Test
    public void storyDetailKeepsTheTappedStoryAndLikedStoriesReloadWithoutDoubling() {
        Section s = section(READING_MENU, SectionType.SECTION_STORY);
        ChildActivity stories = open(via(h -> Router.getInstance().openStoriesSection(h, s, false, null)));
        Intent second = tap(stories, rows(stories, 2), 1, 0);
        assertEquals(106, second.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));

        ChildActivity detail = open(second);
        // settle lets the detail's own loads finish before its title and WebView content are read.
        settle();
        // Green morning is the story at index 1, so the detail shows the story that was tapped and
        // not the first one.
        assertEquals("Green morning", screen(detail).getScreenTitle());
        assertEquals("<HTML><body><p style=\"color:#2a7\">The garden woke up before anyone else, 100% of it.</p></body></HTML>", webText(detail));
        toolbar(detail).getMenu().performIdentifierAction(R.id.menu_item_like, 0);

        ChildActivity liked = open(via(h -> Router.getInstance().openFavStories(h)));
        rows(liked, 1);
        // The launcher starts a ChildActivity so that comesBack has a started intent to answer.
        liked.resultLauncher.launch(new Intent(liked, ChildActivity.class));
        comesBack(liked, next(liked));
        // Reloading while the story is still liked keeps one row, not two.
        rows(liked, 1);
        toolbar(detail).getMenu().performIdentifierAction(R.id.menu_item_like, 0);
        liked.resultLauncher.launch(new Intent(liked, ChildActivity.class));
        comesBack(liked, next(liked));
        rows(liked, 0);
    }

    @Test
    public void quoteSearchTypesFromThreeLettersSubmitsAnyLengthAndLikedQuotesFollowLikes() {
        Section s = section(READING_MENU, SectionType.SECTION_QUOTE);
        ChildActivity quotes = open(via(h -> Router.getInstance().openQuoteSection(h, s, false)));
        rows(quotes, 3);
        // Two typed letters without a submit leave all three quotes, while the two-letter submit
        // below filters down to one.
        search(quotes).setQuery("ha", false);
        settle();
        rows(quotes, 3);
        search(quotes).setQuery("we", true);
        Intent quote = tap(quotes, rows(quotes, 1), 0, 0);
        assertEquals(109, quote.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));

        ChildActivity detail = open(quote);
        assertEquals("Well begun is half done.", ((TextView) detail.findViewById(R.id.TextView_quote)).getText().toString());
        detail.findViewById(R.id.addFavBtn).performClick();
        ChildActivity liked = open(via(h -> Router.getInstance().openFavQuotes(h)));
        Intent again = tap(liked, rows(liked, 1), 0, 0);
        open(again).findViewById(R.id.addFavBtn).performClick();
        comesBack(liked, again);
        rows(liked, 0);
    }

    @Test
    public void contactsDialFromBothListsAndTheLikedListFollowsLikes() {
        Section s = section(READING_MENU, SectionType.SECTION_CONTACT);
        ChildActivity contacts = open(via(h -> Router.getInstance().openContactSection(h, s, false)));
        RecyclerView rv = rows(contacts, 2);
        Intent dial = tap(contacts, rv, 0, R.id.Button_phoneCall);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number in the dial URI is percent-encoded, so %2B is turned back into + before
        // comparing.
        assertEquals("tel:+15550100", dial.getData().toString().replace("%2B", "+"));
        Intent contact = tap(contacts, rv, 0, 0);
        assertEquals(114, contact.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));

        ChildActivity detail = open(contact);
        assertTrue(((TextView) detail.findViewById(R.id.TextView_quote)).getText().toString().contains("library@example.org"));
        detail.findViewById(R.id.addFavBtn).performClick();
        ChildActivity liked = open(via(h -> Router.getInstance().openFavContacts(h)));
        RecyclerView likedRows = rows(liked, 1);
        // The liked list dials too, as the section's list does.
        assertEquals(Intent.ACTION_DIAL, tap(liked, likedRows, 0, R.id.Button_phoneCall).getAction());
        // The still-open detail unlikes the contact; the liked list's row tap then comes back and
        // the reload empties the list.
        detail.findViewById(R.id.addFavBtn).performClick();
        comesBack(liked, tap(liked, likedRows, 0, 0));
        rows(liked, 0);
    }

    @Test
    public void staticDataPagesStopAtTheServerTotalSearchAndFavourites() {
        Section s = section(READING_MENU, SectionType.SECTION_STATIC_DATA);
        ChildActivity facts = open(via(h -> Router.getInstance().openStaticDataList(h, s, false, null)));
        SuperRecyclerView l = list(facts);
        RecyclerView rv = l.getRecyclerView();
        // The first page brings at least 20 items; waiting for them avoids scrolling an empty
        // list.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 20);
        // Scrolling to the end asks for the next page, then for none: all 25 records are listed.
        for (int i = 0; i < 3; i++) {
            // Three rounds cover the second page and the empty answer; each idles 300 ms so the
            // scroll handler runs, then waits for loading to stop.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            await(() -> !l.isLoadingMore());
        }
        int records = 0;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Only view type 0 is counted, so rows of any other type do not add to the 25.
            if (rv.getAdapter().getItemViewType(i) == 0) records++;
        }
        assertEquals(25, records);

        // a query submitted before the last one's results arrived lists only the last one's
        SearchView query = search(facts);
        query.setQuery("mars", true);
        // The second submit follows before the first's results arrive; settle then lets both
        // answers land, so a late mars result would show up in the list.
        query.setQuery("venus", true);
        settle();
        Intent venus = tap(facts, rows(facts, 1), 0, 0);
        assertEquals(132, venus.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));
        ChildActivity detail = open(venus);
        // Number: 2 in the detail text shows that the venus record was opened.
        assertTrue(((TextView) detail.findViewById(R.id.TextView_quote)).getText().toString().contains("Number: 2"));
        detail.findViewById(R.id.addFavBtn).performClick();
        // The liked static-data list is opened for this section, with the record just liked as its
        // only row.
        ChildActivity liked = open(via(h -> Router.getInstance().openFavStaticData(h, s)));
        Intent again = tap(liked, rows(liked, 1), 0, 0);
        open(again).findViewById(R.id.addFavBtn).performClick();
        comesBack(liked, again);
        rows(liked, 0);
    }

}
