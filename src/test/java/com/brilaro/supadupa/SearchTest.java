/*
 * Exercises universal search end to end. setUp starts a local HTTP server for web suggestions,
 * fills an in-memory contacts and messages provider, creates files in external storage and grants
 * the read permissions. It then starts the home screen and pulls the search panel open. Each test
 * types a term through search, which waits on the input's progress bar. It reads the results back
 * as one pipe-separated string from shown, or finds a single row with row. The answers map is
 * shared with the server thread, so a test can change what a suggestion path returns between
 * searches; tearDown destroys the activity and stops the server.
 */
package com.brilaro.supadupa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brilaro.supadupa.entity.BooleanSettingsOption;
import com.brilaro.supadupa.ui.view.SearchInputView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.SettingsStore;

/**
 * Universal search, its history and its result actions, from the pull-down on the home screen.
 * Contacts and messages come from a content provider, files from external storage, web
 * suggestions from a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the rows of every group are laid out.
@Config(qualifiers = "w360dp-h1400dp")
public class SearchTest {
    /**
     * All three suggestion settings point at the same server, so only these request paths tell the
     * providers apart.
     */
    private static final String GOOGLE = "/complete/search";
    private static final String BING = "/osjson.aspx";
    private static final String YAHOO = "/gossip";
    /** The body served for each path; a path with none answers 500. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private ActivityController<Activity> controller;
    private Activity home;
    private SearchInputView input;
    private ViewGroup results;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back when the base address
        // is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = answers.get(exchange.getRequestURI().getPath());
            byte[] bytes = body == null ? new byte[0] : body.getBytes("UTF-8");
            // A path with no body gets status 500 and a length of -1, which tells the server to
            // send no body, so the empty write that follows adds nothing.
            exchange.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // commit writes synchronously, so the three addresses are stored before the home screen
        // starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("google_suggest_url", base)
                .putString("bing_suggest_url", base).putString("yahoo_suggest_url", base).commit();
        // By default only the first provider answers, with one suggestion in its XML form; the
        // fallover test removes it.
        answers.put(GOOGLE, "<toplevel><CompleteSuggestion><suggestion data=\"maple syrup\"/>"
                + "</CompleteSuggestion></toplevel>");

        Phonebook phonebook = new Phonebook();
        String[] names = {"Mary Jones", "Mark Lee", "Mateo Cruz", "Maya Roy", "Malik Ali", "Marta Gil", "Bob Ray"};
        for (int i = 0; i < names.length; i++) {
            // Values follow the phones columns: _id and raw contact id both i+1, a lookup key, the
            // name, has_phone_number 1, no photo and the number, so Mary Jones gets id 1 and
            // 555-0100 and Bob Ray gets 555-0106.
            phonebook.db.execSQL("INSERT INTO phones VALUES (?, ?, ?, ?, 1, NULL, ?)",
                    new Object[] {i + 1, i + 1, "key" + (i + 1), names[i], "555-010" + i});
        }
        // Only this message contains ma (in mall); the second one is there to be left out.
        phonebook.db.execSQL("INSERT INTO sms VALUES (1, '555-0199', 'Meet at the mall', 1000, 1, 0, 1)");
        phonebook.db.execSQL("INSERT INTO sms VALUES (2, '555-0198', 'Hello', 2000, 2, 0, 1)");
        // One provider instance serves both authorities; its query picks the table from the
        // authority.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", phonebook);
        ShadowContentResolver.registerProviderInternal("sms", phonebook);
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        for (String name : new String[] {"map.pdf", "notes.pdf", "manual.txt"}) {
            // The files are created empty, which is why the file row reports 0 B.
            new File(download, name).createNewFile();
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);

        controller = Device.startHome();
        home = controller.get();
        input = home.findViewById(R.id.search_input);
        results = home.findViewById(R.id.search_results);
        // Every test begins with the panel already open and the box ready for input.
        pullDown();
    }

    @After
    public void tearDown() {
        // Closed as the system would, so that nothing of it stays registered on the event bus.
        controller.pause().stop().destroy();
        server.stop(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void termGivesGroupedResults() throws Exception {
        // With ma, six of the seven names match; Bob Ray does not.
        search("ma");
        // The window shows the results over the blur: the white of a contact's name is in it.
        Bitmap picture = Device.picture(home, "search-panel");
        int[] at = new int[2];
        View nameView = row("Mary Jones").findViewById(R.id.search_result_contact_name);
        nameView.getLocationInWindow(at);
        // Scans every pixel within the name view's window bounds and keeps the highest blue
        // channel; a value above 0xF0 means near-white text was drawn there.
        int brightest = 0;
        for (int x = at[0]; x < at[0] + nameView.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + nameView.getHeight(); y++) {
                brightest = Math.max(brightest, Color.blue(picture.getPixel(x, y)));
            }
        }
        assertTrue("brightest blue " + brightest, brightest > 0xF0);
        // The groups in their order; four contacts per page, by name, then "+2 more".
        assertEquals("Web suggestions (1)|maple syrup|Apps (2)|Mail|Maps|"
                + "Contacts (4)|Malik Ali|555-0104|Mark Lee|555-0101|Marta Gil|555-0105|Mary Jones|555-0100|+2 more|"
                + "Messages (1)|555-0199|Meet at the mall|Files (1)|map|Download/map.pdf|0 B|", shown());
        // The term is highlighted where it occurs.
        Spanned name = (Spanned) ((TextView) row("Mary Jones").findViewById(R.id.search_result_contact_name)).getText();
        // Mary Jones holds ma only at its start, so there is a single span from 0 to 2.
        ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, name.getSpanStart(spans[0]));
        assertEquals(2, name.getSpanEnd(spans[0]));
        // Expanding the contacts keeps the group in place and now lists the last two names before
        // the Messages group.
        row("+2 more").performClick();
        Device.settle();
        assertTrue(shown(), shown().contains("Mary Jones|555-0100|Mateo Cruz|555-0102|Maya Roy|555-0103|Messages"));

        // Each source is switched off by its setting...
        for (String key : new String[] {SettingsStore.searchAppsKey, SettingsStore.searchContactsKey,
                SettingsStore.searchMessagesKey, SettingsStore.searchFilesKey}) {
            setOption(key, false);
        }
        // Clearing the box first makes the next term a fresh change, so the search runs again
        // under the new settings.
        search("");
        search("ma");
        assertEquals("Web suggestions (1)|maple syrup|", shown());
        // ...and contacts, messages and files by their permission too.
        for (String key : new String[] {SettingsStore.searchAppsKey, SettingsStore.searchContactsKey,
                SettingsStore.searchMessagesKey, SettingsStore.searchFilesKey}) {
            setOption(key, true);
        }
        setOption(SettingsStore.searchSuggestionsKey, false);
        // With suggestions off and the three read permissions denied, only apps remain, although
        // their source settings are back on.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        search("");
        search("ma");
        assertEquals("Apps (2)|Mail|Maps|", shown());
    }

    @Test
    public void webSuggestionsFallOverFromGoogleToBingToYahoo() throws Exception {
        // With the first path unanswered it returns 500, so the second provider's JSON answer, the
        // term followed by its list of suggestions, is used.
        answers.remove(GOOGLE);
        answers.put(BING, "[\"ma\",[\"mango bing\",\"mars bing\"]]");
        answers.put(YAHOO, "[\"ma\",[\"mango yahoo\"]]");
        search("ma");
        assertTrue(shown(), shown().startsWith("Web suggestions (2)|mango bing|mars bing|"));
        answers.remove(BING);
        // Each step types a different term, so a new search runs instead of the previous results
        // staying on screen.
        search("man");
        assertTrue(shown(), shown().startsWith("Web suggestions (1)|mango yahoo|"));
        answers.remove(YAHOO);
        search("mang");
        // With no provider left, the term itself is the one suggestion.
        assertTrue(shown(), shown().startsWith("Web suggestions (1)|mang|"));
    }

    @Test
    public void emptyBoxShowsTopHistoryAndPerformedSearchesCount() throws Exception {
        // Mango is searched twice and kiwi once, so history is expected to list mango first and
        // count two distinct terms.
        for (String term : new String[] {"kiwi", "mango", "mango"}) {
            search(term);
            // The keyboard's search action starts a web search carrying the term as its query
            // extra.
            input.getInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Intent web = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
            assertEquals(term, web.getStringExtra("query"));
        }
        // Closing and reopening the panel leaves the box empty, and history is shown then.
        home.onBackPressed();
        Device.settle();
        pullDown();
        Device.settle();
        assertTrue(shown(), shown().contains("Recent searches (2)|mango|kiwi|"));
    }

    @Test
    public void resultRowsStartTheirActions() throws Exception {
        search("ma");
        // The top of the contact row opens the contact addressed by its _id, which is 1 for Mary
        // Jones.
        row("Mary Jones").findViewById(R.id.search_result_contact_top_view).performClick();
        Intent contact = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals("content://com.android.contacts/contacts/1", contact.getDataString());

        row("map").performClick();
        Intent file = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        // The file is handed out through the app's file provider, together with the pdf type.
        assertEquals("content://com.brilaro.supadupa.fileprovider/external/Download/map.pdf", file.getDataString());
        assertEquals("application/pdf", file.getType());
        // A file that no installed app can view opens nothing.
        shadowOf(app).checkActivities(true);
        // Earlier started intents are cleared, so a null next intent shows that this click started
        // nothing.
        shadowOf(home).clearNextStartedActivities();
        row("map").performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // Resolution checks are turned off again, so the later clicks are recorded without needing
        // a handler.
        shadowOf(app).checkActivities(false);

        // A message row opens a reply to the sender's number.
        row("Meet at the mall").performClick();
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:555-0199", sms.getDataString());

        row("maple syrup").findViewById(R.id.search_result_suggestion_top_view).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
        assertEquals("maple syrup", web.getStringExtra("query"));

        // The arrow puts the suggestion into the box.
        row("maple syrup").findViewById(R.id.search_result_suggestion_arrow_top).performClick();
        assertEquals("maple syrup", input.getInput().getText().toString());
        // Putting the suggestion into the box starts a new search, so the test waits for it before
        // clicking rows again.
        settle();

        // With no web search app, the search opens in WebActivity.
        shadowOf(app).checkActivities(true);
        row("maple syrup").findViewById(R.id.search_result_suggestion_top_view).performClick();
        // The web page activity is the one started next, and its web view is expected to load the
        // suggestion as a query.
        Activity page = Device.startNext(home).get();
        assertEquals("http://www.google.com/#q=maple syrup",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Drags down on the workspace until the search panel is fully open. */
    private void pullDown() {
        // Starts at y 300, moves down in 20-pixel steps to 1490 (sixty moves) and lifts at 1500;
        // each event's time offset equals its y, so the drag lasts 1.5 s.
        long t = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        for (int y = 310; y <= 1500; y += 20) {
            home.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 200, 1500, 0));
        Device.settle();
    }

    /** Types the term into the search box and waits until every source has answered. */
    private void search(String term) throws Exception {
        input.getInput().setText(term);
        settle();
    }

    /** Waits until the search running has shown its results. */
    private void settle() throws Exception {
        View progress = input.findViewById(R.id.progressBar);
        Device.waitFor(() -> progress.getVisibility() == View.GONE);
        Device.settle();
    }

    private void setOption(String key, boolean value) {
        // Changes go through the app's own settings model and are saved there, the same way as a
        // choice the user makes in the settings.
        SettingsStore settings = ((SupadupaApplication) app).getLauncherManager().settingsModel;
        BooleanSettingsOption option = (BooleanSettingsOption) settings.getOption(key);
        option.setValue(value);
        settings.saveOption(option);
    }

    /** The texts shown in the results, in order, each followed by "|". */
    private String shown() {
        StringBuilder text = new StringBuilder();
        collect(results, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Only a visible, non-empty text view adds its text, and a text view's children are never
        // walked; every other group is walked depth first in child order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            text.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The result row that shows the text. */
    private View row(String text) {
        for (int i = 0; i < results.getChildCount(); i++) {
            // Starting with a bar and matching |text| compares whole entries, so map finds the
            // file row and not maple syrup or Download/map.pdf.
            StringBuilder shown = new StringBuilder("|");
            collect(results.getChildAt(i), shown);
            if (shown.indexOf("|" + text + "|") >= 0) {
                return results.getChildAt(i);
            }
        }
        // Fails with the whole result text, to show what was there instead.
        throw new AssertionError("no row shows " + text + " in " + shown());
    }

    /** The device's contacts and messages, in an SQLite database in memory. */
    private static class Phonebook extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) makes an in-memory database that lives only as long as this
         * object.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        Phonebook() {
            db.execSQL("CREATE TABLE phones (_id INTEGER, raw_contact_id INTEGER, lookup TEXT,"
                    + " display_name TEXT, has_phone_number INTEGER, photo_uri TEXT, data1 TEXT)");
            db.execSQL("CREATE TABLE sms (_id INTEGER, address TEXT, body TEXT, date INTEGER,"
                    + " thread_id INTEGER, person INTEGER, type INTEGER)");
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // A lookup address carries the key as its third path segment (contacts, lookup, key),
            // so the given selection is replaced with a match on that key.
            if (uri.getPath().startsWith("/contacts/lookup/")) {
                where = "lookup = ?";
                args = new String[] {uri.getPathSegments().get(2)};
            }
            // Sorting is passed through while grouping is not; any authority other than sms reads
            // the phones table.
            return db.query("sms".equals(uri.getAuthority()) ? "sms" : "phones", columns, where, args, null, null, order);
        }

        // The searchers only read.
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }
}
