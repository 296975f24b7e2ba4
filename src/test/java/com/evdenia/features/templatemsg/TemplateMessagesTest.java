/*
 * Exercises template-based messages with Robolectric, mostly against the app's local database
 * reached through the AppContainer singleton. The first test walks the whole UI from the landing
 * screen: it writes a template body whose keys sit in angle brackets, fills a parameter set for
 * those keys and shares the filled text. The other tests open one screen directly with hand-built
 * intents and data. They check three things: pairs added on a new parameter join a single set,
 * deleting a pair updates both the list and the database, and sharing offers only sets that cover
 * every key and replaces keys literally. The helper next pops each started intent in order, so
 * screens have to be followed in the order they were launched.
 */
package com.evdenia.features.templatemsg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.TBMParamEntity;
import com.evdenia.dtos.entity.TBMParamPairEntity;
import com.evdenia.dtos.entity.TBMTemplateEntity;
import com.evdenia.features.templatemsg.home.TBMHomeActivity;
import com.evdenia.features.templatemsg.params.TBMParamListActivity;
import com.evdenia.features.templatemsg.params.pairs.TBMParamDetailsActivity;
import com.evdenia.features.templatemsg.templates.TBMTemplateDetailsActivity;
import com.evdenia.features.templatemsg.templates.TBMTemplateListActivity;
import com.evdenia.features.templatemsg.templates.TBMTemplateParamsActivity;
import com.evdenia.features.templatemsg.templates.TBMTemplateShareActivity;
import com.evdenia.home.landing.DrawerMenuActivity;
import com.evdenia.home.landing.LandingDriver;
import com.evdenia.services.data.db.DataModule;
import com.google.android.ads.AppContainer;
import com.google.android.ads.ShareContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** Template-based messages from the landing screen's template menu: a template, a parameter set for it, filled and shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateMessagesTest {
    Application app;
    DataModule db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LandingDriver.clearCache();
        // Taken after clearCache, so tests can both drive screens and read or write rows directly
        // through the same database helper.
        db = AppContainer.getInstance().getDbHelper();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Builds the screen that `from` launched last, for a result or not. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call consumes exactly one
        // launch.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the component first makes a wrong screen fail at this step instead of at a
        // later cast or lookup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A RecyclerView creates its row views only after measure and layout; a 1000x2000 layout
     * leaves room for the first rows, and `position` indexes laid-out children, which matches the
     * adapter position while the list is at its top.
     */
    static String rowText(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(position).findViewById(R.id.TextView_title)).getText().toString();
    }

    @Test
    public void templateIsWrittenGivenAParameterSetFilledAndShared() throws Exception {
        // The backend is needed only for the landing path, and it is stopped in finally even when
        // an assertion fails.
        StubServer server = LandingDriver.startBackend();
        try {
            DrawerMenuActivity landing = LandingDriver.launch();
            LandingDriver.tap(LandingDriver.landing(landing), "Template messages");
            // The tap launches the template home asynchronously, so this waits for the launch
            // before popping it.
            LandingDriver.waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
            TBMHomeActivity home = next(landing, TBMHomeActivity.class);
            home.findViewById(R.id.btnTemplates).performClick();
            TBMTemplateListActivity list = next(home, TBMTemplateListActivity.class);
            list.onOptionsItemSelected(new RoboMenuItem(R.id.btnAddNewItem));
            TBMTemplateDetailsActivity details = next(list, TBMTemplateDetailsActivity.class);
            ((EditText) details.findViewById(R.id.editTextTemplateBody)).setText("Hi <name>, see you in <city>");
            details.findViewById(R.id.btnSaveTemplate).performClick();
            // Read back from the database so its id can be checked on the share screen.
            TBMTemplateEntity template = db.getTbmTemplates().get(0);

            details.findViewById(R.id.btnTemplateParams).performClick();
            TBMParamListActivity params = next(details, TBMParamListActivity.class);
            params.onOptionsItemSelected(new RoboMenuItem(R.id.btnAddNewItem));
            // peek leaves the intent queued for next below, while keeping a copy to answer with
            // receiveResult afterwards.
            Intent fillIntent = shadowOf(params).peekNextStartedActivity();
            TBMTemplateParamsActivity fill = next(params, TBMTemplateParamsActivity.class);
            // The form holds one EditText per key in the order the keys appear in the body, so
            // child 0 is name and child 1 is city.
            LinearLayout fields = fill.findViewById(R.id.paramsContainer);
            ((EditText) fields.getChildAt(0)).setText("Ann");
            ((EditText) fields.getChildAt(1)).setText("Rome");
            fill.findViewById(R.id.btnSaveParams).performClick();
            // The RESULT_OK return stands for the fill screen closing, after which the list shows
            // the new set.
            shadowOf(params).receiveResult(fillIntent, Activity.RESULT_OK, null);
            RecyclerView paramRows = params.findViewById(R.id.recyclerViewMsgTemplateList);
            TBMParamEntity set = db.getAllTbmParams().get(0);
            // A row reads "(" + set id + ") " followed by the pairs as key=value joined with ", ".
            assertEquals("(" + set.getId() + ") name=Ann, city=Rome", rowText(paramRows, 0));

            details.findViewById(R.id.btnTemplateShare).performClick();
            TBMTemplateShareActivity share = next(details, TBMTemplateShareActivity.class);
            RecyclerView shareRows = share.findViewById(R.id.paramsRecyclerView);
            // Called only to lay the rows out so the first row's select button exists before it is
            // clicked.
            rowText(shareRows, 0);
            shareRows.getChildAt(0).findViewById(R.id.btnSelect).performClick();
            LandingDriver.waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
            // The share screen starts the next activity asynchronously and passes the filled text
            // in a ShareContent under "PAYLOAD".
            ShareContent shared = shadowOf(share).getNextStartedActivity().getParcelableExtra("PAYLOAD");
            assertEquals("Hi Ann, see you in Rome", shared.getText());
            // The share screen was opened for the saved template's id.
            assertEquals(template.getId(), share.getIntent().getLongExtra("ITEM_ID", -1));
        } finally {
            server.stop();
        }
    }

    /** Saves the add-pair dialog with a new key. */
    static void addPair(TBMParamDetailsActivity details, String key, String value) {
        details.findViewById(R.id.btnAddParamPair).performClick();
        // Lets the add-pair dialog appear before it is read as the latest dialog.
        LandingDriver.waitFor(() -> true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextNewKey)).setText(key);
        ((EditText) dialog.findViewById(R.id.editTextValue)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button so the pair is saved before the caller
        // queries the database.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pairsOfANewParameterJoinOneSetAndAreListedOnce() {
        // ITEM_ID 0 opens the details screen for a parameter not yet stored, and EDITABLE lets
        // pairs be added and deleted.
        Intent intent = new Intent(app, TBMParamDetailsActivity.class).putExtra("ITEM_ID", 0L).putExtra("EDITABLE", true);
        TBMParamDetailsActivity details = Robolectric.buildActivity(TBMParamDetailsActivity.class, intent).setup().get();
        addPair(details, "name", "Ann");
        addPair(details, "city", "Rome");
        // Both pairs must end up in one set, not one set each.
        List<TBMParamEntity> sets = db.getAllTbmParams();
        assertEquals(1, sets.size());
        // Pairs are joined in the order they were added, as key=value separated by ", ".
        assertEquals("name=Ann, city=Rome", sets.get(0).getKeyValueMapStr());
        RecyclerView rows = details.findViewById(R.id.msgtParamsRecyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());

        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Deletes the first row, the name pair, and confirms the dialog that follows.
        rows.getChildAt(0).findViewById(R.id.btnDeleteKey).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        // Re-reading the set by its id shows that the deletion reached the database as well as the
        // list.
        assertEquals("city=Rome", db.getTbmParam(sets.get(0).getId()).getKeyValueMapStr());
    }

    /**
     * Saves a lone pair with no set attached; the share test relies on each call giving a set of
     * one pair.
     */
    static void saveSet(DataModule db, String key, String value) {
        TBMParamPairEntity pair = new TBMParamPairEntity();
        pair.setParamName(key);
        pair.setParamValue(value);
        db.saveTbmParamPair(pair);
    }

    @Test
    public void shareOffersOnlySetsWithEveryKeyAndFillsKeysLiterally() {
        TBMTemplateEntity template = new TBMTemplateEntity();
        // The key contains a space, parentheses and a dollar sign, and it appears twice, so it is
        // matched as plain text and every occurrence is replaced.
        template.setBody("Total: <price ($)> (<price ($)>)");
        db.saveTbmTemplate(template);
        saveSet(db, "price ($)", "5$");
        // This set lacks the template's key, so the share list must leave it out.
        saveSet(db, "other", "1");
        Intent intent = new Intent(app, TBMTemplateShareActivity.class).putExtra("ITEM_ID", template.getId());
        TBMTemplateShareActivity share = Robolectric.buildActivity(TBMTemplateShareActivity.class, intent).setup().get();
        RecyclerView rows = share.findViewById(R.id.paramsRecyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Lays out the rows so the preview button of the one offered set exists.
        rowText(rows, 0);
        rows.getChildAt(0).findViewById(R.id.btnPreview).performClick();
        AlertDialog preview = (AlertDialog) ShadowDialog.getLatestDialog();
        // Both occurrences of "<price ($)>" become "5$", which gives "Total: 5$ (5$)".
        assertEquals("Total: 5$ (5$)", ((TextView) preview.findViewById(android.R.id.message)).getText().toString());
    }
}
