/*
 * Exercises the checklist screen end to end under Robolectric. Each test launches
 * CopyOfMainActivity, picks a tab through the action bar, finds cards in that tab's list and
 * clicks their views, then checks the table through the content resolver. settle() must sit
 * between an action and its check, because CursorLoader reloads on real background threads; it
 * idles the main looper until those threads and the looper stay quiet three rounds in a row. The
 * row helpers read rows as string arrays in _id order. checkboxes() and changedSince() compare the
 * checkbox column before and after an action to prove which rows changed. FakeCalendar takes the
 * place of the device calendar for the reminder tests.
 */
package brateto.babychecklist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.android.internal.view.menu.MenuBuilder;

import it.gmariotti.cardslib.library.internal.Card;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The checklist tabs, tick, remove, add, subscribe, reminder, expand and the database, run from CopyOfMainActivity as a user runs them, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {
    private static final Uri URI = CardCursorContract.CardCursor.CONTENT_URI;
    /**
     * Entry i is the grouping of tab i. Tab 10 is the community page and has no grouping.
     */
    private static final String[] GROUPINGS = {"BABYSLEEP", "BABYFEED", "BABYTRAVEL", "BABYPLAYTIME",
            "BABYBOOKS", "BABYCLEAN", "CLOTHING", "HOSPITALBAG", "MOTHER", "BABYSAFETY"};
    /** Rows some fragments show as special cards (no checkbox) instead of checklist cards. */
    private static final List<String> SPECIAL = Arrays.asList("register baby sleep", "no toabc alcohol",
            "baby muslin cloth", "formula milk", "ebay shopping options", "rere");
    /**
     * Row count of a fresh seed. Tests that add and remove items compare against it to prove no
     * other row was lost.
     */
    private static final int SEEDED_ROWS = 165;

    private CopyOfMainActivity activity;
    private ViewPager pager;

    /** The grouping filter: a tab shows exactly its grouping's rows, in _id order. */
    @Test
    public void elevenTabsEachListTheirOwnGroupingInIdOrderAndQaShowsTheCommunityPage() {
        launch();
        assertEquals(11, bar().getTabCount());
        for (int tab = 0; tab < GROUPINGS.length; tab++) {
            ListView list = showTab(tab);
            List<String> names = names("grouping=?", GROUPINGS[tab]);
            // The list holds a header row plus one card per row of the grouping. So the counts
            // differ by one, and card positions start at 1.
            assertEquals(GROUPINGS[tab], names.size() + 1, list.getCount());
            for (int pos = 1; pos <= names.size(); pos++) {
                CheckBox box = list.getAdapter().getView(pos, null, list).findViewById(R.id.checkBox6);
                String name = names.get(pos - 1);
                // A card without a checkbox must be one of the special rows. A checkbox card's
                // text must be its row's name, taken in the same _id order.
                if (box == null) assertTrue(name, SPECIAL.contains(name));
                else assertEquals(GROUPINGS[tab], name, box.getText().toString());
            }
        }
        assertEquals("PREGNANCY Q&A", bar().getTabAt(10).getText());
        selectTab(10);
        assertTrue(page(10) instanceof ForumFragment);
        WebView web = page(10).getView().findViewById(R.id.webView1);
        // The community page's web view must have loaded its fixed address.
        assertEquals("http://www.community.example", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void tappingATabAndSwipingThePagerKeepEachOtherInStep() {
        launch();
        selectTab(4);
        assertEquals(4, pager.getCurrentItem());
        // The drag moves the pager one page, and the action bar's selected tab must follow it.
        swipeToNextPage();
        assertEquals(5, pager.getCurrentItem());
        assertEquals(5, bar().getSelectedNavigationIndex());
        selectTab(2);
        assertEquals(2, pager.getCurrentItem());
    }

    /** Tick and the flip rule: only the first char flips, the rest is kept, no other row changes. */
    @Test
    public void tickAndUntickFlipOnlyThatRowsFlagAndSurviveTheReload() {
        launch();
        ListView list = showTab(7);
        int pos = position(list, "baby hat");
        // Tab 7 is HOSPITALBAG. The card keeps its row _id as a string id.
        long id = Long.parseLong(((Card) list.getAdapter().getItem(pos)).getId());
        // A snapshot of every row's checkbox value, so changedSince can prove that only this row
        // changed.
        Map<Long, String> before = checkboxes();

        cardView(list, pos).<CheckBox>findViewById(R.id.checkBox6).performClick();
        settle();
        // For a stored n12 the expected value is y12: only the first character flips.
        assertEquals(Collections.singletonMap(id, "y" + before.get(id).substring(1)), changedSince(before));
        // Fetched again after the reload, so a view left over from before the reload cannot pass.
        CheckBox reloaded = cardView(list, pos).findViewById(R.id.checkBox6);
        assertTrue(reloaded.isChecked());

        reloaded.performClick();
        settle();
        // Unticking restores the original string, so no row differs from the snapshot.
        assertEquals(Collections.emptyMap(), changedSince(before));
        assertFalse(cardView(list, pos).<CheckBox>findViewById(R.id.checkBox6).isChecked());
    }

    /** Each tab's card updates its own row by _id, even when tapped twice before the list reloads. */
    @Test
    public void tickingTwiceBeforeTheReloadLeavesEachTabsRowAsShown() {
        launch();
        for (int tab = 0; tab < GROUPINGS.length; tab++) {
            ListView list = showTab(tab);
            int pos = firstItem(list);
            Map<Long, String> before = checkboxes();
            CheckBox box = cardView(list, pos).findViewById(R.id.checkBox6);
            // Two clicks before any reload: each must address the row by _id, so the net change is
            // none and the box shows unticked.
            box.performClick();
            box.performClick();
            settle();
            assertEquals(GROUPINGS[tab], Collections.emptyMap(), changedSince(before));
            assertFalse(cardView(list, pos).<CheckBox>findViewById(R.id.checkBox6).isChecked());
        }
    }

    /** The subscribed row keeps "n" + (largest _id + 1), which the next added item gets too. */
    @Test
    public void tickingAnItemSharingTheSubscribedRowsValueChangesOnlyThatItem() {
        launch();
        ListView feed = showTab(1);
        menu().performIdentifierAction(R.id.register, 0);
        fillIn(EmailActivity.class, "parent@example.com", R.id.okdone);
        addItem("bottle warmer");
        String[] item = row("name=?", "bottle warmer");
        // Subscribing gave the renamed row n followed by (largest _id + 1), and the next added
        // item got the same value. Column 4 is the checkbox value.
        assertEquals(item[4], row("name=?", "registrationcomplete")[4]);
        Map<Long, String> before = checkboxes();
        cardView(feed, position(feed, "bottle warmer")).<CheckBox>findViewById(R.id.checkBox6).performClick();
        settle();
        // Ticking must update the item by _id; an update matched on the checkbox value would also
        // flip the registered row.
        assertEquals(Collections.singletonMap(Long.valueOf(item[0]), "y" + item[4].substring(1)), changedSince(before));
    }

    @Test
    public void removingAnItemDeletesItsRowRefreshesTheListAndToasts() {
        launch();
        ListView list = showTab(1);
        int count = list.getCount();
        cardView(list, position(list, "feeding bottles")).findViewById(R.id.removecorrect).performClick();
        settle();
        // feeding bottles is the row with _id 2.
        assertNull(row("_id=2"));
        assertEquals(count - 1, list.getCount());
        assertEquals(-1, position(list, "feeding bottles"));
        assertEquals("Item Deleted, please click on Add (+) to add item again", ShadowToast.getTextOfLatestToast());
    }

    /** An item named "rere" shows as a placeholder card; its remove button deletes its own row. */
    @Test
    public void removingARereCardDeletesItsOwnRowOnEveryTab() {
        launch();
        for (int tab = 0; tab < GROUPINGS.length; tab++) {
            selectTab(tab);
            addItem("rere");
            ListView list = list(tab);
            int count = list.getCount();
            // "rere" is added as the last card of the current tab, so count - 1 is its position.
            cardView(list, count - 1).findViewById(R.id.removecorrect).performClick();
            settle();
            assertEquals(GROUPINGS[tab], count - 1, list.getCount());
            assertEquals(GROUPINGS[tab], 0, names("name=?", "rere").size());
            // The table is back at the seeded size, so no seeded row was deleted in place of the
            // placeholder.
            assertEquals(SEEDED_ROWS, checkboxes().size());
        }
    }

    @Test
    public void addedItemGoesUntickedToTheEndOfTheSelectedTabWithAnUnusedCheckboxValue() {
        launch();
        ListView clothing = showTab(6);
        addItem("baby scratch mittens");
        String[] row = row("name=?", "baby scratch mittens");
        assertEquals("CLOTHING", row[3]);
        assertEquals('n', row[4].charAt(0));
        // The value starts with n and no other row holds it.
        assertEquals(1, names("checkbox=?", row[4]).size());
        int last = clothing.getCount() - 1;
        assertEquals(last, position(clothing, "baby scratch mittens"));
        assertFalse(cardView(clothing, last).<CheckBox>findViewById(R.id.checkBox6).isChecked());
        // Tabs 5 and 7 sit next to tab 6 and are built with it by the pager, so they must not show
        // the item.
        assertEquals(-1, position(list(5), "baby scratch mittens"));
        assertEquals(-1, position(list(7), "baby scratch mittens"));
        assertEquals("Item added to the end", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscribingFromTheMenuOrTheCardRegistersTheRowAndHidesTheRegisterItem() {
        launch();
        ListView feed = showTab(1);
        int count = feed.getCount();
        assertTrue(menu().findItem(R.id.register).isVisible());
        menu().performIdentifierAction(R.id.register, 0);
        settle();
        dialog(EmailActivity.class).getView().findViewById(R.id.cancel).performClick();
        settle();
        // Cancel leaves the register row in place, so one row is still named "register baby
        // sleep".
        assertEquals(1, CardCursorProvider.selectregister(""));

        // The register card's position is its index among the BABYFEED names plus one for the
        // header. Clicking it opens the same email dialog as the menu.
        cardView(feed, 1 + names("grouping=?", "BABYFEED").indexOf("register baby sleep")).performClick();
        fillIn(EmailActivity.class, "parent@example.com", R.id.okdone);
        // Row 7 is the register row. Subscribing renames it and moves it to REGISTERED, which
        // drops it from the BABYFEED list.
        String[] row = row("_id=7");
        assertEquals("registrationcomplete", row[1]);
        assertEquals("REGISTERED", row[3]);
        assertEquals(count - 1, feed.getCount());
        assertEquals(0, CardCursorProvider.selectregister(""));
        assertFalse(menu().findItem(R.id.register).isVisible());
        // A fresh launch reads the count from the table, so the register item stays hidden.
        launch();
        assertFalse(menu().findItem(R.id.register).isVisible());
    }

    @Test
    public void reminderPutsAOneHourEventWithA15MinuteAlertInTheCalendar() {
        // Registered under the calendar authority, so the app's inserts into Events and Reminders
        // land here.
        FakeCalendar calendar = Robolectric.setupContentProvider(FakeCalendar.class, "com.android.calendar");
        launch();
        ListView feed = showTab(1);
        cardView(feed, position(feed, "feeding bottles")).findViewById(R.id.remindercorrect).performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.updateDate(2031, Calendar.MAY, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // The event goes in first, then the reminder, which carries the id returned for the event.
        assertEquals(Arrays.asList("events", "reminders"), calendar.paths);
        ContentValues event = calendar.inserted.get(0);
        assertEquals("baby checklist feeding bottles", event.getAsString(Events.TITLE));
        assertEquals("PT1H", event.getAsString(Events.DURATION));
        assertEquals(1, (int) event.getAsInteger(Events.HAS_ALARM));
        // DTSTART is in milliseconds; only the day is checked, formatted in the default time zone.
        assertEquals("2031-05-17", new SimpleDateFormat("yyyy-MM-dd").format(event.getAsLong(Events.DTSTART)));
        ContentValues reminder = calendar.inserted.get(1);
        assertEquals(FakeCalendar.ID, (long) reminder.getAsLong(Reminders.EVENT_ID));
        assertEquals(15, (int) reminder.getAsInteger(Reminders.MINUTES));
        assertEquals(Reminders.METHOD_ALERT, (int) reminder.getAsInteger(Reminders.METHOD));
        assertEquals("Reminder Added to Phone Calendar", ShadowToast.getTextOfLatestToast());
    }

    /** A calendar that takes no event (no calendar 1 on the device): each tab says so, adds no alert. */
    @Test
    public void reminderThatTheCalendarRefusesIsReportedOnEveryTab() {
        FakeCalendar calendar = Robolectric.setupContentProvider(FakeCalendar.class, "com.android.calendar");
        // With refuse set, insert returns null, so no reminder can be tied to an event.
        calendar.refuse = true;
        launch();
        for (int tab = 0; tab < GROUPINGS.length; tab++) {
            ListView list = showTab(tab);
            cardView(list, firstItem(list)).findViewById(R.id.remindercorrect).performClick();
            settle();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            assertEquals(GROUPINGS[tab], "Reminder could not be added to Phone Calendar", ShadowToast.getTextOfLatestToast());
        }
        // Each tab inserted one event and never a reminder.
        assertEquals(Collections.nCopies(GROUPINGS.length, "events"), calendar.paths);
    }

    @Test
    public void chevronExpandsTheCard() {
        launch();
        ListView feed = showTab(1);
        View card = cardView(feed, position(feed, "feeding bottles"));
        View expandText = card.findViewById(R.id.carddemo_expand_text3);
        // The expanded text stays hidden until the chevron is clicked.
        assertFalse(expandText.isShown());
        card.findViewById(R.id.chevron).performClick();
        assertTrue(expandText.isShown());
    }

    /** The seed gives every row its own checkbox value; an upgrade drops and reseeds the table. */
    @Test
    public void databaseIsSeededOnFirstUseAndAnUpgradeDropsAndReseedsIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing has been launched, so the file does not exist yet; the first getWritableDatabase
        // creates and seeds it.
        assertFalse(context.getDatabasePath("habits.db").exists());
        SQLiteDatabase db = new SampleDatabaseHelper(context).getWritableDatabase();
        assertEquals(8, db.getVersion());
        assertEquals(SEEDED_ROWS, checkboxes().size());
        // There are as many distinct checkbox values as rows, so no two rows share a value.
        assertEquals(SEEDED_ROWS, new HashSet<>(checkboxes().values()).size());
        // Edits one value, deletes a row and adds a row, then lowers the version so the next open
        // runs the upgrade.
        db.execSQL("UPDATE CardCursorTable SET checkbox='y2' WHERE _id=2");
        db.execSQL("DELETE FROM CardCursorTable WHERE _id=3");
        db.execSQL("INSERT INTO CardCursorTable VALUES(9000,'own item',0,'BABYFEED','n9000')");
        db.setVersion(7);
        db.close();

        assertEquals(8, new SampleDatabaseHelper(context).getWritableDatabase().getVersion());
        assertEquals(SEEDED_ROWS, checkboxes().size());
        // After the upgrade, _id 2 has its seeded n2 back, _id 3 returns and _id 9000 is gone.
        assertEquals("n2", row("_id=2")[4]);
        assertEquals("feeding bottle steriliser", row("_id=3")[1]);
        assertNull(row("_id=9000"));
    }

    @Test
    public void selectmaxIsTheLargestIdAndSelectregisterCountsRegisterRows() {
        assertEquals(SEEDED_ROWS, count(URI)); // starts the provider, as the app's process start does
        // 5014 is the largest seeded _id, so the 165 ids do not simply run from 1.
        assertEquals(5014, CardCursorProvider.selectmax(""));
        assertEquals(1, CardCursorProvider.selectregister(""));
        // insert() builds the checkbox value from selectmax() + 1, and the new row takes the next
        // _id, which becomes the max.
        long id = ContentUris.parseId(insert(URI, "register baby sleep"));
        assertEquals(id, CardCursorProvider.selectmax(""));
        assertEquals(2, CardCursorProvider.selectregister(""));
        ContentValues v = new ContentValues();
        v.put("name", "registrationcomplete");
        resolver().update(URI, v, "name=?", new String[]{"register baby sleep"});
        // Renaming every register row brings the count to 0.
        assertEquals(0, CardCursorProvider.selectregister(""));
    }

    @Test
    public void bothUrisServeTheTableAndTheirChangesReachTheOpenList() {
        launch();
        ListView feed = showTab(1);
        int count = feed.getCount();
        Uri base = CardCursorContract.BASE_CONTENT_URI;
        assertEquals(SEEDED_ROWS, count(URI));
        assertEquals(SEEDED_ROWS, count(base));

        long id = ContentUris.parseId(insert(base, "pram fan"));
        settle();
        // The insert went through BASE_CONTENT_URI, yet the open list reloads, since the provider
        // notifies on CONTENT_URI. The new row lands at position count, after the old last card.
        assertEquals(count, position(feed, "pram fan"));
        ContentValues v = new ContentValues();
        v.put("name", "pram clip fan");
        resolver().update(URI, v, "_id=" + id, null);
        settle();
        assertEquals(count, position(feed, "pram clip fan"));
        resolver().delete(base, "_id=" + id, null);
        resolver().delete(URI, "_id=2", null);
        settle();
        // Deleting through either URI reloads the list: the pram row and row 2 are gone, leaving
        // one card fewer.
        assertEquals(count - 1, feed.getCount());
        assertEquals(-1, position(feed, "feeding bottles"));
    }

    /** Stands in for the device calendar: records what is inserted and answers with a row id. */
    public static class FakeCalendar extends ContentProvider {
        /**
         * The row id returned for each accepted insert, checked as the reminder's EVENT_ID.
         */
        static final long ID = 42;
        final List<ContentValues> inserted = new ArrayList<>();
        /**
         * The last path segment of each insert URI, in call order, for example events then
         * reminders.
         */
        final List<String> paths = new ArrayList<>();
        /** Answers no row, as a device without the calendar asked for does. */
        boolean refuse;

        @Override public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            paths.add(uri.getLastPathSegment());
            // A null URI is what the app reads as a refused event.
            return refuse ? null : ContentUris.withAppendedId(uri, ID);
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    // ---- helpers: screens

    private void launch() {
        // setup() runs create through visible; settle then lets the first loads finish.
        activity = Robolectric.buildActivity(CopyOfMainActivity.class).setup().get();
        pager = activity.findViewById(R.id.pager);
        settle();
    }

    /**
     * The action bar is read from the activity's static field.
     */
    private static ActionBar bar() { return CopyOfMainActivity.actionBar; }

    private void selectTab(int tab) {
        // Selecting a tab moves the pager; settlePager then lets the smooth scroll finish.
        bar().selectTab(bar().getTabAt(tab));
        settlePager();
    }

    private ListView showTab(int tab) { selectTab(tab); return list(tab); }

    private Fragment page(int index) {
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<index>.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
    }

    private ListView list(int index) { return page(index).getView().findViewById(R.id.carddemo_list_cursor); }

    /** A finger dragging the pager about two thirds of a page to the left. */
    private void swipeToNextPage() {
        assertTrue(pager.beginFakeDrag());
        for (int i = 0; i < 10; i++) {
            // Ten steps of a fifteenth of the width add up to two thirds of it, far enough for the
            // pager to move on one page.
            pager.fakeDragBy(-pager.getWidth() / 15f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        pager.endFakeDrag();
        settlePager();
    }

    /** Lets a smooth page scroll run to its end (the pager advances it in computeScroll). */
    private void settlePager() {
        // Stops when the scroll offset reaches the current page's left edge, or after 100 frames.
        for (int i = 0; i < 100 && pager.getScrollX() != pager.getCurrentItem() * pager.getWidth(); i++) {
            pager.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        settle();
    }

    /** The card's view as laid out in the list, scrolled into view. */
    private static View cardView(ListView list, int pos) {
        list.setSelection(pos);
        settle();
        // getChildAt takes an index among the laid-out children, so the first visible position is
        // subtracted.
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    /** List position of the card titled name (cards start at 1, after the header), or -1. */
    private static int position(ListView list, String name) {
        for (int pos = 1; pos < list.getCount(); pos++) {
            // Each item is a Card whose title is its row name.
            if (name.equals(((Card) list.getAdapter().getItem(pos)).getTitle())) return pos;
        }
        return -1;
    }

    /** List position of the first checklist card (one with a checkbox). */
    private static int firstItem(ListView list) {
        for (int pos = 1; pos < list.getCount(); pos++) {
            // Builds a throwaway view per position; special cards have no checkBox6.
            if (list.getAdapter().getView(pos, null, list).findViewById(R.id.checkBox6) != null) return pos;
        }
        throw new AssertionError("no checklist card");
    }

    /** The options menu as the window builds it: created, then prepared. */
    private Menu menu() {
        MenuBuilder menu = new MenuBuilder(activity);
        // Created, then prepared, as the window does, so visibility set in either callback shows
        // in the result.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    private DialogFragment dialog(Class<? extends DialogFragment> type) {
        // The app's dialogs are looked up under the tag "dialog" in the framework fragment
        // manager, not the support one that holds the pages.
        Object dialog = activity.getFragmentManager().findFragmentByTag("dialog");
        assertTrue(String.valueOf(dialog), type.isInstance(dialog));
        return (DialogFragment) dialog;
    }

    private void addItem(String name) {
        menu().performIdentifierAction(R.id.add, 0);
        fillIn(RegisterActivity.class, name, R.id.done);
    }

    /** Types text into the open dialog's editText1 and presses the given button. */
    private void fillIn(Class<? extends DialogFragment> type, String text, int button) {
        // Settling first lets the dialog fragment attach before its view is read.
        settle();
        View form = dialog(type).getView();
        form.<EditText>findViewById(R.id.editText1).setText(text);
        form.findViewById(button).performClick();
        settle();
    }

    // ---- helpers: data

    private static ContentResolver resolver() { return RuntimeEnvironment.getApplication().getContentResolver(); }

    private static Uri insert(Uri uri, String name) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("amount", 0);
        v.put("grouping", "BABYFEED");
        // The same value rule the app uses: n followed by the next id.
        v.put("checkbox", "n" + (CardCursorProvider.selectmax("") + 1));
        return resolver().insert(uri, v);
    }

    /** Matching rows in _id order, as their columns (_id, name, amount, grouping, checkbox). */
    private static List<String[]> rows(String where, String... args) {
        List<String[]> rows = new ArrayList<>();
        // Sorted by _id, so the order matches the tab lists.
        try (Cursor c = resolver().query(URI, CardCursorContract.CardCursor.ALL_PROJECTION, where, args, "_id")) {
            while (c.moveToNext()) {
                String[] row = new String[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) row[i] = c.getString(i);
                rows.add(row);
            }
        }
        return rows;
    }

    private static String[] row(String where, String... args) {
        List<String[]> rows = rows(where, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<String> names(String where, String... args) {
        List<String> names = new ArrayList<>();
        for (String[] row : rows(where, args)) names.add(row[1]);
        return names;
    }

    private static Map<Long, String> checkboxes() {
        Map<Long, String> all = new LinkedHashMap<>();
        // A LinkedHashMap keeps _id order; each key is an _id and each value its checkbox string.
        for (String[] row : rows(null)) all.put(Long.valueOf(row[0]), row[4]);
        return all;
    }

    private static int count(Uri uri) {
        try (Cursor c = resolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    /** Rows whose checkbox value differs from before, with their new value. */
    private static Map<Long, String> changedSince(Map<Long, String> before) {
        Map<Long, String> changed = checkboxes();
        // Rows whose value equals the old one are dropped. A row added since has no old value, so
        // it stays in the result.
        changed.entrySet().removeIf(e -> e.getValue().equals(before.get(e.getKey())));
        return changed;
    }

    /** Runs the main looper (and its frames) until it and the loaders' background threads are idle. */
    private static void settle() {
        // Up to 400 rounds, ending after three quiet rounds in a row, so a reload that starts just
        // after one quiet check is still waited for.
        for (int i = 0, quiet = 0; i < 400 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            quiet = loadersIdle() && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            // Parks the test thread 5 ms so the real loader threads get time to run between
            // checks.
            LockSupport.parkNanos(5_000_000); // real time for the loader threads
        }
    }

    /** CursorLoader (support-v4) loads on ModernAsyncTask's own pool of real threads. */
    private static boolean loadersIdle() {
        // The pool is read by reflection from the support library's static field.
        ThreadPoolExecutor pool = ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(ChecklistTest.class.getClassLoader(), "android.support.v4.content.ModernAsyncTask"),
                "THREAD_POOL_EXECUTOR");
        // Idle means no thread is running and nothing is queued.
        return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
    }
}
