/*
 * An Android tabbed screen. onCreate logs a screen view, reads the default locale's country and
 * turns it into an eBay global id, a currency symbol and a Bing market stored in EbayDriver's
 * static fields, then builds a translucent action bar with eleven tabs tied to a ViewPager. Tab
 * taps and page swipes keep each other in step, and the current page is mirrored into the static
 * tabindex. The options menu gets a share intent and hides its register item when
 * CardCursorProvider reports zero rows. MyTask2 fills the static arrayOfList from
 * NamesParserShopCards on a background thread behind a progress dialog.
 */
package brateto.babychecklist;

import APIinteraction.EbayDriver;
import APIinteraction.Item;
import APIinteraction.NamesParserShopCards;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ShareActionProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.UnsupportedEncodingException;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CopyOfMainActivity extends FragmentActivity implements
		ActionBar.TabListener {
	/**
	 * Filled by MyTask2.doInBackground; it stays null until a fetch succeeds, and a failed fetch
	 * leaves the previous value in place.
	 */
	public static List<Item> arrayOfList;
	public static String textfromlist = "baby";
	/**
	 * Two-letter country of the default locale, set in onCreate just before setebayglobalid reads
	 * it; an empty country matches no map key, so every lookup there yields null.
	 */
	public static String localecountry = "";
	private ViewPager viewPager;
	private TabsPagerAdapter mAdapter;
	/**
	 * Assigned in onCreate and then read by the page-change listener to move the tab selection.
	 */
	public static ActionBar actionBar;
	private String[] tabs = { "BABYFEED", "BABYSLEEP", "BABYTRAVEL",
			"BABYPLAYTIME", "BABYBOOKS", "BABYCLEAN", "BABYCLOTHING",
			"HOSPITALBAG", "MOTHER", "BABYSAFETY" };
	/**
	 * Updated on every page selection, so it holds the position of the page last shown.
	 */
	public static int tabindex;
	public AdView adViewMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Get tracker.
		Tracker t = ((AnalyticsHelper) this.getApplication())
				.getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
		// Screen name must be set before send so the hit is recorded against "MainScreen".
		t.setScreenName("MainScreen");
		t.send(new HitBuilders.AppViewBuilder().build());
		// Window features must be requested before setContentView, because Android
		// rejects feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		Locale locale = Locale.getDefault();
		localecountry = locale.getCountry();
		// Must run after localecountry is assigned, because all three of its lookups key on that
		// field.
		setebayglobalid();
		// assigning navbar for user
		actionBar = getActionBar();
		// navbar bar color
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#00FFFFFF")));
		actionBar.setStackedBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#90FFFFFF")));

		mAdapter = new TabsPagerAdapter(getSupportFragmentManager());
		// The content view must be set before addAD and findViewById(R.id.pager), since both look
		// up views in this layout.
		setContentView(R.layout.activity_main);
		addAD();
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(mAdapter);

		actionBar.setHomeButtonEnabled(false);

		// Tab navigation mode is required before tabs added with addTab are shown as tabs.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// tabs get icons except on large and xlarge screens
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_LARGE
				&& (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE)
		{
			// Only small, normal or undefined screen sizes reach this branch, where each tab also
			// gets an icon; tab order fixes its position, which is used directly as the ViewPager
			// page index.
			ActionBar.Tab tab1 = actionBar.newTab().setText("BABYSLEEP")
					.setIcon(R.drawable.babysleep1).setTabListener(this);
			actionBar.addTab(tab1);

			ActionBar.Tab tab2 = actionBar.newTab().setText("BABYFEED")
					.setIcon(R.drawable.babyfeed1).setTabListener(this);
			actionBar.addTab(tab2);

			ActionBar.Tab tab3 = actionBar.newTab().setText("BABYTRAVEL")
					.setIcon(R.drawable.travel).setTabListener(this);
			actionBar.addTab(tab3);

			ActionBar.Tab tab4 = actionBar.newTab().setText("BABYPLAYTIME")
					.setIcon(R.drawable.babytoy).setTabListener(this);
			actionBar.addTab(tab4);

			ActionBar.Tab tab5 = actionBar.newTab().setText("BABYBOOKS")
					.setIcon(R.drawable.books).setTabListener(this);
			actionBar.addTab(tab5);

			ActionBar.Tab tab6 = actionBar.newTab().setText("BABYCLEAN")
					.setIcon(R.drawable.babyclean).setTabListener(this);
			actionBar.addTab(tab6);

			ActionBar.Tab tab7 = actionBar.newTab().setText("BABYCLOTHING")
					.setIcon(R.drawable.babycloth).setTabListener(this);
			actionBar.addTab(tab7);
			ActionBar.Tab tab8 = actionBar.newTab().setText("HOSPITALBAG")
					.setIcon(R.drawable.hosptialbagicon).setTabListener(this);
			actionBar.addTab(tab8);

			ActionBar.Tab tab9 = actionBar.newTab().setText("MOTHER")
					.setIcon(R.drawable.mothercorrect).setTabListener(this);
			actionBar.addTab(tab9);
			ActionBar.Tab tab10 = actionBar.newTab().setText("BABYSAFETY")
					.setIcon(R.drawable.babysafety).setTabListener(this);
			actionBar.addTab(tab10);
			// The eleventh tab has text only, even on the icon branch.
			ActionBar.Tab tab11 = actionBar.newTab().setText("PREGNANCY Q&A")
					.setTabListener(this);
			actionBar.addTab(tab11);
		} else {
			// Large and xlarge screens get the same eleven labels in the same order without icons,
			// so tab positions map to the same pages as in the other branch.
			ActionBar.Tab tab1 = actionBar.newTab().setText("BABYSLEEP")
					.setTabListener(this);
			actionBar.addTab(tab1);

			ActionBar.Tab tab2 = actionBar.newTab().setText("BABYFEED")
					.setTabListener(this);
			actionBar.addTab(tab2);

			ActionBar.Tab tab3 = actionBar.newTab().setText("BABYTRAVEL")
					.setTabListener(this);
			actionBar.addTab(tab3);

			ActionBar.Tab tab4 = actionBar.newTab().setText("BABYPLAYTIME")
					.setTabListener(this);
			actionBar.addTab(tab4);

			ActionBar.Tab tab5 = actionBar.newTab().setText("BABYBOOKS")
					.setTabListener(this);
			actionBar.addTab(tab5);

			ActionBar.Tab tab6 = actionBar.newTab().setText("BABYCLEAN")
					.setTabListener(this);
			actionBar.addTab(tab6);

			ActionBar.Tab tab7 = actionBar.newTab().setText("BABYCLOTHING")
					.setTabListener(this);
			actionBar.addTab(tab7);

			ActionBar.Tab tab8 = actionBar.newTab().setText("HOSPITALBAG")
					.setTabListener(this);
			actionBar.addTab(tab8);

			ActionBar.Tab tab9 = actionBar.newTab().setText("MOTHER")
					.setTabListener(this);
			actionBar.addTab(tab9);

			ActionBar.Tab tab10 = actionBar.newTab().setText("BABYSAFETY")
					.setTabListener(this);
			actionBar.addTab(tab10);
			ActionBar.Tab tab11 = actionBar.newTab().setText("PREGNANCY Q&A")
					.setTabListener(this);
			actionBar.addTab(tab11);

		}

		// Swiping selects the matching tab, which calls onTabSelected and then setCurrentItem with
		// the page already shown; ViewPager does not report an unchanged page again, so the two
		// listeners do not loop.
		viewPager
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						actionBar.setSelectedNavigationItem(position);
						tabindex = position;
					}

					@Override
					public void onPageScrollStateChanged(int state) {
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}
				});

	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// The tab's position is used unchanged as the page index, so tab count and adapter page
		// order must agree.
		viewPager.setCurrentItem(tab.getPosition());

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button

		case android.R.id.home:
			// Up navigation needs a parent activity declared for this activity; true marks the
			// event as handled.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.coffee, menu);
		// Get the menu item.
		MenuItem item = menu.findItem(R.id.menu_item_share);

		// Get the provider and hold onto it to set/change the share intent.
		ShareActionProvider myShareActionProvider = (ShareActionProvider) item
				.getActionProvider();

		// Set the share Intent.
		Intent myIntent = new Intent();
		myIntent.setAction(Intent.ACTION_SEND);
		myIntent.putExtra(Intent.EXTRA_TEXT,
				"Link to download baby checklist app - " + "https://play.google.com/store/apps/details?id=brateto.babychecklist");
		myIntent.setType("text/plain");
		myShareActionProvider.setShareIntent(myIntent);

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// This runs each time the menu is shown, so clearing before re-inflating prevents
		// duplicate items and lets the register item's visibility be recomputed from the current
		// row count.
		menu.clear();
		getMenuInflater().inflate(R.menu.coffee, menu);
		// A count of 0 hides the register item; any other count leaves it visible as inflated.
		int registerrows = CardCursorProvider.selectregister("dummy");
		MenuItem reg = menu.findItem(R.id.register);

		if (registerrows == 0) {
			reg.setVisible(false);
		}

		// called whenever you invalidate (or open) the option menu
		return super.onPrepareOptionsMenu(menu);

	}

	/**
	 * Looks up the banner view, so it only works after setContentView has installed the layout.
	 */
	public void addAD() {
		adViewMain = (AdView) this.findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adViewMain.loadAd(adRequest);

	}

	/**
	 * The single MenuItem parameter is the signature Android requires for a handler named in a
	 * menu item's onClick attribute; doregister and feedback follow the same form.
	 */
	public void dothis(MenuItem item) {
		// RegisterActivity is shown as a dialog fragment under the tag "dialog" through the
		// framework fragment manager, not the support one.
		RegisterActivity dialog = new RegisterActivity();
		dialog.show(this.getFragmentManager(), "dialog");
	}
	public void feedback(MenuItem item){
		Intent i = new Intent(this,ForumActivityStart.class);
		startActivity(i);
	}
	public void doregister(MenuItem item) {
		EmailActivity dialog = new EmailActivity();
		dialog.show(this.getFragmentManager(), "dialog");
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread around doInBackground, which runs on a
	 * worker thread, so the dialog is only touched from the UI thread.
	 */
	class MyTask2 extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(CopyOfMainActivity.this);
			pDialog.setMessage("Baby Stuff Loading...");
			// Touches outside do not dismiss the dialog, so it stays up until onPostExecute closes
			// it.
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(String... params) {
			try {
				// Both catch blocks only print the trace, so on failure arrayOfList keeps its
				// earlier value, null on a first run.
				arrayOfList = new NamesParserShopCards().getebayitems();
			} catch (final UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (final Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Guarded because the dialog may already have been dismissed, for example by the back
			// key.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// A null list and an empty list are both logged as "nothing found"; otherwise the
			// whole list is logged through toString.
			if (arrayOfList == null || arrayOfList.size() == 0) {
				Log.i("nothing", "nothing found");

			} else {
				Log.i("arraylistdatamain", arrayOfList.toString());
			}

		}

	}
	/**
	 * Looks up the same country key in two 19-entry maps and in the locale's currency. For "DE" it
	 * sets "EBAY-DE" and "de-DE"; a country missing from the maps, such as "JP", sets both fields
	 * to null.
	 */
	public void setebayglobalid(){
		
		
		HashMap<String,String> ebaycountrymap = new HashMap<String, String>();
		ebaycountrymap.put("US", "EBAY-US");
		ebaycountrymap.put("GB", "EBAY-GB");
		ebaycountrymap.put("IN", "EBAY-IN");
		ebaycountrymap.put("DE", "EBAY-DE");
		ebaycountrymap.put("IT", "EBAY-IT");
		ebaycountrymap.put("AU", "EBAY-AU");
		ebaycountrymap.put("AT", "EBAY-AT");
		ebaycountrymap.put("CH", "EBAY-CH");
		// Canada maps to the English Canadian site id "EBAY-ENCA", and Belgium to "EBAY-FRBE", so
		// the ids are not always "EBAY-" plus the country code.
		ebaycountrymap.put("CA", "EBAY-ENCA");
		ebaycountrymap.put("ES", "EBAY-ES");
		ebaycountrymap.put("FR", "EBAY-FR");
		ebaycountrymap.put("BE", "EBAY-FRBE");
		ebaycountrymap.put("HK", "EBAY-HK");
		ebaycountrymap.put("IE", "EBAY-IE");
		ebaycountrymap.put("MY", "EBAY-MY");
		ebaycountrymap.put("NL", "EBAY-NL");
		ebaycountrymap.put("PH", "EBAY-PH");
		ebaycountrymap.put("PL", "EBAY-PL");
		ebaycountrymap.put("SG", "EBAY-SG");
		EbayDriver.GLOBAL_ID =ebaycountrymap.get(localecountry);
		
		// A default locale with no country (IllegalArgumentException) or a country with no currency
		// (null) leaves the symbol unset.
		Currency cc = null;
		try { cc = Currency.getInstance(Locale.getDefault()); } catch (IllegalArgumentException e) { }
		// The symbol follows the default locale; for example, en_US gives "$".
		String c = cc == null ? null : cc.getSymbol();
		EbayDriver.currency = c;
		
		HashMap<String,String> bingcountrymap = new HashMap<String, String>();
		bingcountrymap.put("US", "en-US");
		bingcountrymap.put("GB", "en-GB");
		bingcountrymap.put("IN", "en-IN");
		bingcountrymap.put("DE", "de-DE");
		bingcountrymap.put("AU", "en-AU");
		bingcountrymap.put("IT", "it-IT");
		bingcountrymap.put("AT", "de-AT");
		bingcountrymap.put("CH", "de-CH");
		bingcountrymap.put("CA", "en-CA");
		bingcountrymap.put("ES", "es-ES");
		bingcountrymap.put("FR", "fr-FR");
		bingcountrymap.put("BE", "fr-BE");
		bingcountrymap.put("HK", "zh-HK");
		bingcountrymap.put("IE", "en-IE");
		bingcountrymap.put("MY", "en-MY");
		bingcountrymap.put("NL", "nl-NL");
		bingcountrymap.put("PH", "en-PH");
		bingcountrymap.put("PL", "pl-PL");
		bingcountrymap.put("SG", "en-SG");

		
		// Keys match the eBay map entry for entry, so a supported country gets both values and an
		// unsupported one gets neither.
		EbayDriver.bingmarket = bingcountrymap.get(localecountry);
		    

				
	}


}
