/*
 * Drives MainActivity, CopyOfMainActivity and ForumActivityStart under Robolectric: the home card
 * list and pager, the links the cards open, the share, feedback and up menu items, the analytics
 * hits and the ad banners. Analytics runs in dry-run mode, so hits are only logged under the GAv4
 * tag, and hits() reads them back from ShadowLog. started() reads the next intent a screen started
 * from its shadow. Each test launches fresh activities through launch(), which idles the main
 * looper so work posted during startup has run before the checks.
 */
package brateto.babychecklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.ActivityChooserModel;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ShareActionProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page, its links, the menus, analytics and ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Runs before every test. The logged "Would have sent hit" lines it produces are what hits()
     * collects.
     */
    @Before
    public void dryRunAnalytics() {
        // Hits are only logged, never sent.
        GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setDryRun(true);
    }

    private static <T extends Activity> T launch(Class<T> type) {
        // setup() takes the activity through create, start, resume and visible.
        T activity = Robolectric.buildActivity(type).setup().get();
        // Runs what the lifecycle callbacks posted to the main thread.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static ListView homeList(MainActivity main) {
        return (ListView) main.findViewById(R.id.carddemo_list_cursor);
    }

    /** Clicks card n (the list's row 0 is the blank header over the image). */
    private static void clickCard(ListView list, int n) {
        // getView builds a fresh row and performClick fires its listener; the + 1 skips the
        // header.
        list.getAdapter().getView(n + 1, null, list).performClick();
    }

    private static void canOpen(Uri uri) {
        // Registers a resolver for ACTION_VIEW on the uri, so the package manager reports an app
        // that can open it. Once checkActivities(true) is on, Robolectric refuses to start intents
        // that nothing resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, uri), new ResolveInfo());
    }

    /** The options menu as the action bar makes it. */
    private static Menu optionsMenu(Activity activity) {
        // The PopupMenu only supplies an empty Menu. The activity fills it with its own create and
        // prepare callbacks, in the order the action bar calls them.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    private static Intent started(Activity activity) {
        // Pops the intent from the shadow's queue, so successive calls return the started
        // activities in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** The hits analytics would have sent. */
    private static List<String> hits() {
        List<String> hits = new ArrayList<String>();
        // Other GAv4 log lines are skipped by the message check.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            if (item.msg.contains("Would have sent hit")) {
                hits.add(item.msg);
            }
        }
        return hits;
    }

    @Test
    public void startShowsHomeCardsAndSwipesThroughChecklistPages() {
        MainActivity main = launch(MainActivity.class);
        ListView list = homeList(main);
        assertNotNull(main.findViewById(R.id.normal_image));
        assertEquals(4, list.getAdapter().getCount()); // header and three cards
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // Ten pages, so the loop below visits every page after the first.
        assertEquals(10, pager.getAdapter().getCount());
        for (int page = 1; page < 10; page++) {
            pager.setCurrentItem(page, true);
            // A smooth setCurrentItem only moves as computeScroll is called, so the scroll is
            // stepped up to 100 times, idling the looper between steps.
            for (int i = 0; i < 100; i++) {
                pager.computeScroll();
                ShadowLooper.idleMainLooper();
            }
            assertEquals(page, pager.getCurrentItem());
            // The static tabindex must match the shown page once the scroll has ended.
            assertEquals(page, MainActivity.tabindex);
        }
    }

    @Test
    public void homeLinksOpenChecklistStoreAndForum() {
        MainActivity main = launch(MainActivity.class);
        ListView list = homeList(main);
        clickCard(list, 0);
        // Card 0 opens the checklist screen and card 2 opens the forum.
        assertEquals(CopyOfMainActivity.class.getName(), started(main).getComponent().getClassName());
        clickCard(list, 2);
        assertEquals(ForumActivityStart.class.getName(), started(main).getComponent().getClassName());

        // No store app here, only a browser: the guide card falls back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only the web link is registered at first, so the guide card's store intent cannot
        // resolve and it falls back to this address.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=pregnancy.week.by.week.guide");
        canOpen(web);
        clickCard(list, 1);
        assertEquals(web, started(main).getData());

        // With a store app the header image opens the market link.
        Uri market = Uri.parse("market://details?id=pregnancy.week.by.week.guide");
        // Now both links resolve, and the header image's started intent must carry the market
        // address.
        canOpen(market);
        main.findViewById(R.id.imageView1).performClick();
        assertEquals(market, started(main).getData());
    }

    @Test
    public void menusShareFeedbackAndUp() {
        CopyOfMainActivity checklist = launch(CopyOfMainActivity.class);
        Menu menu = optionsMenu(checklist);
        // The share intent is read from the chooser model under the default history file name,
        // which is where ShareActionProvider keeps it.
        assertTrue(menu.findItem(R.id.menu_item_share).getActionProvider() instanceof ShareActionProvider);
        Intent share = ActivityChooserModel.get(checklist, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=brateto.babychecklist"));

        // On the checklist screen feedback starts the forum screen; on the home screen the same
        // item opens a dialog instead.
        menu.performIdentifierAction(R.id.feedback, 0);
        assertEquals(ForumActivityStart.class.getName(), started(checklist).getComponent().getClassName());

        // Up goes to the parent that the manifest names (the host does not move between screens).
        assertTrue(checklist.onOptionsItemSelected(menu.add(0, android.R.id.home, 0, "Up")));
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityName(checklist));

        MainActivity main = launch(MainActivity.class);
        optionsMenu(main).performIdentifierAction(R.id.feedback, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog);
        input.setText("more tips please");
        // Pressing OK sends an event whose action is the typed text and whose category is
        // "feedback baby", both read back from the last logged hit.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(lastHit().contains("ea=more tips please"));
        assertTrue(lastHit().contains("ec=feedback baby"));
    }

    private static EditText findEditText(AlertDialog dialog) {
        return (EditText) dialog.findViewById(android.R.id.custom).getTouchables().stream()
                .filter(v -> v instanceof EditText).findFirst().get();
    }

    private static String lastHit() {
        List<String> hits = hits();
        assertFalse("no hit", hits.isEmpty());
        // Log order is send order, so the last entry is the most recent hit.
        return hits.get(hits.size() - 1);
    }

    @Test
    public void screenViewsAndEventsGoThroughTheTrackers() {
        AnalyticsHelper app = (AnalyticsHelper) RuntimeEnvironment.getApplication();
        // The same name must give the same cached Tracker, compared by reference.
        assertTrue(app.getTracker(AnalyticsHelper.TrackerName.APP_TRACKER)
                == app.getTracker(AnalyticsHelper.TrackerName.APP_TRACKER));
        // Launching the forum screen logs a screen view named MainScreen.
        launch(ForumActivityStart.class);
        assertTrue(lastHit().contains("t=screenview"));
        assertTrue(lastHit().contains("cd=MainScreen"));

        CopyOfMainActivity checklist = launch(CopyOfMainActivity.class);
        optionsMenu(checklist).performIdentifierAction(R.id.add, 0);
        // Idled first in case the hit is posted rather than sent at once.
        ShadowLooper.idleMainLooper();
        assertTrue(lastHit().contains("ec=add new checklist item"));
    }

    @Test
    public void bannersAreRequested() {
        for (Class<? extends Activity> type : new Class[]{CopyOfMainActivity.class, ForumActivityStart.class}) {
            AdView banner = (AdView) launch(type).findViewById(R.id.adView1);
            // The class name labels which screen failed to start loading its banner.
            assertTrue(type.getSimpleName(), banner.isLoading());
        }
    }
}
