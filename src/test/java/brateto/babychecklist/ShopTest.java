package brateto.babychecklist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import APIinteraction.EbayDriver;
import stubs.ServiceStub;

/**
 * The shop, info and review pages, the community pages and the travel tab's eBay card, run from
 * the checklist cards as a user runs them, against the eBay stub. The parser rules (several items,
 * none, keyword encoding) and the deals, vouchers and freebies lists are in ParsersTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * One stub is shared by every test in the class and is started once.
     */
    private static ServiceStub stub;
    private Locale savedLocale;
    private String savedText;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = new ServiceStub(Paths.get("stubs/catalogue.tsv"));
        String base = stub.start();
        // These are static fields, so they must be set before any activity that fetches is built.
        EbayDriver.FINDING_URL = base + "/finding";
        EbayDriver.DEALS_URL = base + "/deals/";
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Before
    public void saveStatics() {
        savedLocale = Locale.getDefault();
        savedText = MainActivity.textfromlist;
    }

    /**
     * The locale and textfromlist are put back as they were. The other statics are nulled so each
     * test derives them again from its own locale.
     */
    @After
    public void restoreStatics() {
        Locale.setDefault(savedLocale);
        MainActivity.textfromlist = savedText;
        ShopTabActivity.tabchoice = null;
        EbayDriver.GLOBAL_ID = null;
        EbayDriver.currency = null;
    }

    // Card click -> SHOP lists the results in the locale's currency; a row tap opens its link.
    @Test
    public void cardClickListsEbayResultsAndRowOpensItsLink() throws Exception {
        Locale.setDefault(Locale.US);
        FragmentActivity main = checklist();
        View card = card(main, 0, "moses basket");
        // Empty the started-activity queue first, so the intent read after the click is the one
        // this click started.
        drainStarted();
        assertTrue(card.performClick());
        ShopTabActivity shop = openShop(main, "shop");
        assertEquals(0, pager(shop).getCurrentItem());
        ListView list = (ListView) page(shop, 0).getView().findViewById(R.id.listview);
        // The adapter is set only when the background fetch returns.
        waitFor(() -> list.getAdapter() != null);
        ListAdapter rows = list.getAdapter();
        assertTrue(rows instanceof shoprowadapter);
        assertEquals(2, rows.getCount());
        View row = rows.getView(0, null, list);
        assertEquals("Wicker Moses Basket & Stand", text(row, R.id.shoptitle));
        // The step from 54.00 to 68.58 is a factor of 1.27.
        assertEquals("$68.58", text(row, R.id.shopprice)); // 54.00 GBP on EBAY-US, in dollars
        assertEquals("$14.59", text(rows.getView(1, null, list), R.id.shopprice));
        assertEquals(View.GONE, shop.findViewById(R.id.empty01).getVisibility());
        drainStarted();
        list.performItemClick(row, 0, rows.getItemId(0));
        Intent link = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/item/1004", link.getDataString());
    }

    // The shop button on an item that eBay has nothing for shows the empty text.
    @Test
    public void shopButtonWithoutResultsShowsEmptyText() throws Exception {
        Locale.setDefault(Locale.UK);
        FragmentActivity main = checklist();
        View card = card(main, 2, "baby car seat");
        drainStarted();
        card.findViewById(R.id.shopcorrect).performClick();
        ShopTabActivity shop = openShop(main, "shop");
        View empty = shop.findViewById(R.id.empty01);
        // With no results the adapter is never set, so the empty text is the only sign the fetch
        // finished.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        ListView list = (ListView) page(shop, 0).getView().findViewById(R.id.listview);
        assertNull(list.getAdapter());
    }

    // Without an eBay market (a country it doesn't serve, or a locale with no country) the
    // shop and info buttons are gone and the card opens nothing; the other screens still start.
    @Test
    public void localeWithoutEbayHidesShopAndCardDoesNotOpen() throws Exception {
        // The first locale's country is not served. The second has no country at all. Both must
        // leave GLOBAL_ID null.
        for (Locale locale : new Locale[] {new Locale("en", "NZ"), new Locale("en")}) {
            Locale.setDefault(locale);
            FragmentActivity main = checklist();
            assertNull(EbayDriver.GLOBAL_ID);
            View card = card(main, 0, "moses basket");
            assertEquals(View.GONE, card.findViewById(R.id.shopcorrect).getVisibility());
            assertEquals(View.GONE, card.findViewById(R.id.infocorrect).getVisibility());
            drainStarted();
            card.performClick();
            // Run anything the click posted, so a late start would still show up before asserting
            // that none happened.
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // Without a market these screens must still set up without throwing.
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(ForumActivityStart.class).setup();
    }

    // The shop screen made again with no tab choice (its process was recreated) opens on
    // SHOP, and its fetch ending after the screen closed is dropped.
    @Test
    public void shopWithoutTabChoiceOpensOnShopAndToleratesClosingWhileLoading() throws Exception {
        Locale.setDefault(Locale.UK);
        MainActivity.textfromlist = "baby car seat"; // nothing found, as in shopButtonWithoutResultsShowsEmptyText
        RuntimeEnvironment.getApplication().getContentResolver()
                .getType(CardCursorContract.CardCursor.CONTENT_URI); // the process start starts the provider
        List<Runnable> fetches = new ArrayList<>();
        // Queue background tasks instead of running them, so the fetch can be finished only after
        // the screen is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add); // held until the screen has closed
        ActivityController<ShopTabActivity> shop = Robolectric.buildActivity(ShopTabActivity.class).setup();
        // With no tab choice, the SHOP tab at index 0 is selected.
        assertEquals(0, shop.get().getActionBar().getSelectedNavigationIndex());
        shop.pause().stop().destroy();
        // Only the SHOP page fetches, so exactly one task is queued.
        assertEquals(1, fetches.size());
        fetches.get(0).run();
        // Delivers the fetch result to the destroyed screen; the test passes if nothing throws.
        ShadowLooper.idleMainLooper();
    }

    // The info button opens INFO; INFO and REVIEWS search the item, links open outside.
    @Test
    public void infoButtonOpensInfoAndPagesSearchTheItem() throws Exception {
        Locale.setDefault(Locale.UK);
        FragmentActivity main = checklist();
        String item = "soothers & teething"; // a seeded BABYFEED item whose name needs encoding
        View card = card(main, 1, item);
        drainStarted();
        card.findViewById(R.id.infocorrect).performClick();
        ShopTabActivity shop = openShop(main, "info");
        assertEquals(1, pager(shop).getCurrentItem());
        assertEquals(1, shop.getActionBar().getSelectedNavigationIndex());
        View empty = shop.findViewById(R.id.empty01);
        waitFor(() -> empty.getVisibility() == View.VISIBLE); // the SHOP page's fetch, settled
        // Pages 1 and 2 are INFO and REVIEWS; both must search the item.
        for (int i = 1; i <= 2; i++) {
            WebView web = (WebView) page(shop, i).getView().findViewById(R.id.webView1);
            String url = shadowOf(web).getLastLoadedUrl();
            assertTrue(url, url.startsWith("http://www.bing.com/search?"));
            String q = Uri.parse(url).getQueryParameter("q");
            // getQueryParameter decodes, so this holds only if the item was encoded. A raw "&"
            // would cut q at "soothers ".
            assertTrue(url, q != null && q.startsWith(item));
            drainStarted();
            String followed = "https://www.example.com/guide/" + i;
            // True means the web view does not load the link itself; it hands it to an ACTION_VIEW
            // intent instead.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, followed));
            Intent out = shadowOf(shop).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(followed, out.getDataString());
        }
    }

    // The Q&A community page, then its other pages by swipe and by tab.
    @Test
    public void forumShowsCommunityAndReachesItsPages() throws Exception {
        Locale.setDefault(Locale.UK);
        ForumActivityStart forum = Robolectric.buildActivity(ForumActivityStart.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = pager(forum);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(page(forum, 0) instanceof ForumFragment);
        WebView web = (WebView) page(forum, 0).getView().findViewById(R.id.webView1);
        assertEquals("http://www.community.example", shadowOf(web).getLastLoadedUrl());
        ActionBar bar = forum.getActionBar();
        for (int i = 1; i <= 2; i++) {
            pager.setCurrentItem(i);
            // setCurrentItem scrolls smoothly here, so step the scroller until page i is in place.
            // The 200-step cap makes a stuck scroll fail below instead of looping.
            for (int k = 0; k < 200 && pager.getScrollX() != i * pager.getWidth(); k++) {
                pager.computeScroll();
                ShadowLooper.idleMainLooper();
            }
            assertEquals(i, pager.getCurrentItem());
            // The tab bar must follow the swipe.
            assertEquals(i, bar.getSelectedNavigationIndex());
            assertNotNull(page(forum, i).getView());
        }
        assertTrue(page(forum, 1) instanceof InfoFragment);
        assertTrue(page(forum, 2) instanceof ReviewFragment);
        // This order includes a jump from 0 to 2 that passes over a page.
        for (int i : new int[] {0, 2, 1}) {
            bar.getTabAt(i).select();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            assertNotNull(page(forum, i).getView());
        }
    }

    // On EBAY-US the travel tab's "ebay shopping options" row is a card opening eBay.
    @Test
    public void travelTabOnEbayUsOffersEbayLink() throws Exception {
        Locale.setDefault(Locale.US);
        FragmentActivity main = checklist();
        View card = card(main, 2, "Baby Shopping");
        drainStarted();
        assertTrue(card.performClick());
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString(), link.getDataString().startsWith("http://rover.ebay.com/"));
    }

    // Elsewhere that row is a baby tip card.
    @Test
    public void travelTabElsewhereShowsBabyTip() throws Exception {
        Locale.setDefault(Locale.UK);
        FragmentActivity main = checklist();
        card(main, 2, "Baby Tip");
        // find returns null when no card on the page has exactly this text.
        assertNull(find(main, 2, "Baby Shopping"));
    }

    // --- helpers ---

    private static FragmentActivity checklist() {
        FragmentActivity a = Robolectric.buildActivity(CopyOfMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static ViewPager pager(FragmentActivity a) {
        return (ViewPager) a.findViewById(R.id.pager);
    }

    private static Fragment page(FragmentActivity a, int i) {
        // This is the tag FragmentPagerAdapter gives its pages. The result is null until page i
        // has been created, so callers idle the looper first.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
    }

    /** Shows checklist page i and returns the view of its card showing text, once the list is loaded. */
    private static View card(FragmentActivity a, int i, String text) throws Exception {
        // A one-element array lets the lambda hand back the view it found.
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(a, i, text)) != null);
        return found[0];
    }

    private static View find(FragmentActivity a, int i, String text) {
        // Jump without animating, so page i is created and laid out within the following idle.
        pager(a).setCurrentItem(i, false);
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) page(a, i).getView().findViewById(R.id.carddemo_list_cursor);
        ListAdapter adapter = list.getAdapter();
        for (int pos = 1; pos < adapter.getCount(); pos++) { // 0 is the blank header
            View v = adapter.getView(pos, null, list);
            if (hasText(v, text)) {
                return v;
            }
        }
        return null;
    }

    private static boolean hasText(View v, String text) {
        // This matches the whole text, not a substring.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                if (hasText(((ViewGroup) v).getChildAt(c), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Takes the ShopTabActivity intent the card just started and launches it. */
    private static ShopTabActivity openShop(FragmentActivity from, String tab) {
        // Robolectric only records the intent. The activity is then built from that intent, so its
        // extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(ShopTabActivity.class.getName(), intent.getComponent().getClassName());
        // The card sets this static before starting the screen; it decides which tab opens.
        assertEquals(tab, ShopTabActivity.tabchoice);
        ShopTabActivity shop = Robolectric.buildActivity(ShopTabActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return shop;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void drainStarted() {
        // Read until the queue is empty, so stale intents cannot satisfy a later assertion.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Runs the main looper and background tasks until cond holds (10 s at most). */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Polling every 20 ms, this allows about 500 attempts. The sleep gives background task
        // threads time to post their results to the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) {
                return;
            }
            // Fail with a message instead of spinning forever when the condition never holds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
