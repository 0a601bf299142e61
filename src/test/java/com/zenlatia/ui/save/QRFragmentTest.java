/*
 * Robolectric tests of the saved-scans list in MainActivity. Each test inserts QRModel records
 * straight through the DAO and only then calls start, so the activity lists what was stored before
 * it was built. Helpers find views by id, address list rows by child index, and tap buttons and
 * popup-menu entries. The tests then check the started intents, the clipboard, the CSV file and
 * the database. Helpers that tap run the main looper afterwards, so posted work finishes before
 * the next assertion.
 */
package com.zenlatia.ui.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.client.result.ParsedResultType;
import com.zenlatia.App;
import com.zenlatia.MainActivity;
import com.zenlatia.R;
import com.zenlatia.model.QRModelDao;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileReader;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.QRModel;

@RunWith(RobolectricTestRunner.class)
public class QRFragmentTest {
    /**
     * JUnit makes a new instance for each test and Robolectric a new application, so each test
     * reads the session of its own application, which the empty-store test expects to hold no
     * records.
     */
    private final QRModelDao dao = ((App) RuntimeEnvironment.getApplication()).getDaoSession().getQRModelDao();
    private MainActivity activity;

    /**
     * Inserts one record with only the fields the tests read, leaving every other constructor slot
     * null, 0L or false. The type is stored as its enum ordinal, and the returned key lets a test
     * reload the record or check that it was deleted.
     */
    private long store(ParsedResultType type, String time, String phone, double lat, double lon, String query, String url,
                       String isbn, String text) {
        return dao.insert(new QRModel(null, null, null, null, null, null, null, 0L, null, false, lat, null, lon, null, null,
                null, phone, query, null, null, 0L, null, text, null, time, null, url, isbn, null, type.ordinal(), false));
    }

    private void start() {
        // setup drives the activity through create, start and resume, so its views exist and the
        // stored records are listed when this returns.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /** Clicks a screen button, then lets the main loop run as between two real taps: the buttons ignore a second click in one frame. */
    private void tap(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Position is a child index from the top; since rows run newest first, index 0 is the record
     * stored last.
     */
    private View row(int position) {
        return ((ViewGroup) view(R.id.recyclerView)).getChildAt(position);
    }

    private String content(int position) {
        return ((TextView) row(position).findViewById(R.id.tvContent)).getText().toString();
    }

    private int rowCount() {
        return ((ViewGroup) view(R.id.recyclerView)).getChildCount();
    }

    /**
     * The share icon opens a PopupWindow; Robolectric keeps the latest one shown, and its content
     * view holds the menu entries as children in menu order.
     */
    private ViewGroup openMenu(int position) {
        row(position).findViewById(R.id.imgShare).performClick();
        return (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the row's menu and taps its entry at index; returns how many entries it had. */
    private int chooseFromMenu(int position, int index) {
        ViewGroup menu = openMenu(position);
        menu.getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        return menu.getChildCount();
    }

    /**
     * Each call takes the oldest started intent not yet read and removes it, so a test reads one
     * after every action that starts an activity.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsEveryRecordNewestFirst() {
        store(ParsedResultType.URI, "09:00", null, 0, 0, null, "https://example.org", null, null);
        store(ParsedResultType.GEO, "10:00", null, 48.85, 2.35, "Home", null, null, null);
        store(ParsedResultType.TEXT, "11:00", null, 0, 0, null, null, null, "hello");
        start();

        assertEquals(3, rowCount());
        // Stored times and insert order both rise, so the reversed list puts the 11:00 text row
        // first and the 09:00 link last.
        assertEquals("hello", content(0));
        // A GEO row shows latitude, longitude and the query in parentheses: 48.85, 2.35 and Home
        // give 48.85,2.35(Home).
        assertEquals("48.85,2.35(Home)", content(1));
        assertEquals("https://example.org", content(2));
        assertEquals("11:00", ((TextView) row(0).findViewById(R.id.tvTime)).getText().toString());
        assertEquals(View.GONE, view(R.id.tvNotFoundItems).getVisibility());
    }

    private List<CSVRecord> exportCsv() throws Exception {
        tap(R.id.tvCSV);
        // Parsing with the default format undoes the export's quoting, and no header is declared
        // to the parser, so the header line comes back as the first record.
        return CSVFormat.DEFAULT.parse(new FileReader(new File(activity.getExternalFilesDir(null), "scans.csv"))).getRecords();
    }

    @Test
    public void emptyStoreShowsNotFoundAndExportsTheHeaderAlone() throws Exception {
        start();
        assertEquals(0, rowCount());
        assertEquals(View.VISIBLE, view(R.id.tvNotFoundItems).getVisibility());
        // One record means the file holds only its header line.
        assertEquals(1, exportCsv().size());
    }

    @Test
    public void selectionModeDeletesTheCheckedRows() {
        long first = store(ParsedResultType.TEXT, "1", null, 0, 0, null, null, null, "one");
        long second = store(ParsedResultType.TEXT, "2", null, 0, 0, null, null, null, "two");
        long third = store(ParsedResultType.TEXT, "3", null, 0, 0, null, null, null, "three");
        start();

        // A finger held on the first row, then lifted.
        View list = view(R.id.recyclerView);
        // The down and up events at (10, 10) fall on the top row. Running the looper for the
        // long-press timeout plus 100 ms lets the long-press callback fire before the finger
        // lifts, which enters selection mode with that row checked.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) view(R.id.tvCount)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.llAction).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ckDelete).getVisibility());
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.imgShare).getVisibility());
        // Rows run three, two, one, so the long press checked three and this click checks one;
        // deleting leaves only two, both in the list and in the store.
        row(2).performClick();
        assertEquals("2", ((TextView) view(R.id.tvCount)).getText().toString());
        tap(R.id.imgDelete);

        assertEquals(1, rowCount());
        assertEquals("two", content(0));
        assertNull(dao.load(third));
        assertNull(dao.load(first));
        assertEquals("two", dao.load(second).getText());
        assertEquals(View.GONE, view(R.id.llAction).getVisibility());
    }

    @Test
    public void checkboxUnchecksAndSelectAllDeletesEverything() {
        store(ParsedResultType.TEXT, "1", null, 0, 0, null, null, null, "one");
        store(ParsedResultType.TEXT, "2", null, 0, 0, null, null, null, "two");
        start();

        row(0).performLongClick();
        // The long press checked row 0, so tapping its checkbox unchecks it and the count drops to
        // 0 before select all checks both rows.
        row(0).findViewById(R.id.ckDelete).performClick();
        assertEquals("0", ((TextView) view(R.id.tvCount)).getText().toString());
        tap(R.id.imgSelectAll);
        assertEquals("2", ((TextView) view(R.id.tvCount)).getText().toString());
        tap(R.id.imgDelete);

        assertEquals(0, rowCount());
        assertEquals(0, dao.count());
        assertEquals(View.VISIBLE, view(R.id.tvNotFoundItems).getVisibility());
    }

    @Test
    public void backLeavesSelectionModeThenClosesTheScreen() {
        store(ParsedResultType.TEXT, "1", null, 0, 0, null, null, null, "one");
        start();

        row(0).performLongClick();
        // The first back only leaves selection mode; the second finishes the activity.
        tap(R.id.imgArrowBack);
        assertEquals(View.GONE, view(R.id.llAction).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.imgShare).getVisibility());
        assertFalse(activity.isFinishing());

        tap(R.id.imgArrowBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowTapOpensTheItem() {
        store(ParsedResultType.TEXT, "1", null, 0, 0, null, null, null, "plain words");
        start();

        row(0).performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("plain words", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rowMenuEntriesDoWhatTheySay() {
        long isbn = store(ParsedResultType.ISBN, "1", null, 0, 0, null, null, "9780306406157", null);
        store(ParsedResultType.TEL, "2", "+15550100", 0, 0, null, null, null, null);
        store(ParsedResultType.URI, "3", null, 0, 0, null, "https://example.org", null, null);
        start();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // Rows run link, phone, ISBN. The link menu has five entries: 0 opens the address, 1
        // copies it and 4 deletes the row. On the phone row, 0 dials through a tel: URI and 3 runs
        // a web search for the number.
        assertEquals(5, chooseFromMenu(0, 0));
        assertEquals("https://example.org", nextStarted().getDataString());
        chooseFromMenu(1, 0);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:+15550100", dial.getDataString());
        chooseFromMenu(0, 1);
        assertEquals("https://example.org", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        chooseFromMenu(1, 3);
        Intent search = nextStarted();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("+15550100", search.getStringExtra(SearchManager.QUERY));

        // ISBN rows: Copy, Favorite, Delete.
        assertEquals(3, chooseFromMenu(2, 0));
        assertEquals("9780306406157", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        chooseFromMenu(2, 1);
        assertTrue(dao.load(isbn).getIsFavorited());
        // Showing the menu dims the window to 0.8 alpha, and an entry click restores 1; once the
        // record is favorited, entry 1 reads UnFavorite and clears the flag.
        ViewGroup menu = openMenu(2);
        assertEquals("UnFavorite", ((TextView) menu.getChildAt(1)).getText().toString());
        assertEquals(0.8f, activity.getWindow().getAttributes().alpha, 0);
        menu.getChildAt(1).performClick();
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0);
        assertFalse(dao.load(isbn).getIsFavorited());

        chooseFromMenu(2, 2);
        assertNull(dao.load(isbn));
        assertEquals(2, rowCount());
        // After the ISBN row goes, the link row is at 0. Deleting index 0 twice removes it and
        // then the phone row, which moves up into its place.
        chooseFromMenu(0, 4);
        chooseFromMenu(0, 4);
        assertEquals(0, dao.count());
        assertEquals(View.VISIBLE, view(R.id.tvNotFoundItems).getVisibility());
    }

    @Test
    public void csvExportWritesEveryListedRecord() throws Exception {
        store(ParsedResultType.URI, "09:00", null, 0, 0, null, "https://example.org", null, null);
        // The comma, quotes and line break must survive the export's quoting unchanged.
        store(ParsedResultType.TEXT, "10:00", null, 0, 0, null, null, null, "a, \"quoted\"\nline");
        store(ParsedResultType.TEL, "11:00", "555", 0, 0, null, null, null, null);
        start();

        List<CSVRecord> lines = exportCsv();
        assertEquals(4, lines.size());
        assertEquals("[time, type, text, favorite]", lines.get(0).toList().toString());
        // Rows follow list order, newest first. The type column holds the enum name, and a phone
        // record's text column holds its number.
        assertEquals("[11:00, TEL, 555, false]", lines.get(1).toList().toString());
        assertEquals("a, \"quoted\"\nline", lines.get(2).get(2));
        assertEquals("https://example.org", lines.get(3).get(2));
    }
}
