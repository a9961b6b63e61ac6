/*
 * Drives the app's main screen. onCreate records an analytics screen view, reads the default
 * locale's country into the static localecountry and, through setebayglobalid, uses it to set the
 * eBay global ID, currency symbol and Bing market statics on EbayDriver. It then shows a ViewPager
 * fed by a CopyOfTabsPagerAdapter and keeps the static tabindex in step with swipes. The menu
 * offers sharing, feedback sent as an analytics event, and dialogs for registering and email.
 * MyTask2 loads items in the background into the static arrayOfList while a progress dialog is
 * shown.
 */
package brateto.babychecklist;

import APIinteraction.EbayDriver;
import APIinteraction.Item;
import APIinteraction.NamesParserShopCards;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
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

public class MainActivity extends FragmentActivity implements ActionBar.TabListener {

	/**
	 * Never assigned here: this activity has no action bar and so no tabs to keep in step.
	 */
	public static ActionBar actionBar;
	private TabsPagerAdapter mAdapter;
	public AdView adViewMain;
	private ViewPager viewPager;

	/**
	 * Index of the page last selected by swiping; starts at 0 and, being static, is read without
	 * an activity reference.
	 */
	public static  int tabindex;
	
	private String[] tabs = { "BABYFEED","BABYSLEEP","BABYTRAVEL","BABYPLAYTIME","BABYBOOKS","BABYCLEAN","BABYCLOTHING","HOSPITALBAG","MOTHER","BABYSAFETY" };
	private CopyOfTabsPagerAdapter mCopyAdapter;
	public static String textfromlist="baby";
	
	/**
	 * Stays null until MyTask2 assigns it, and keeps its previous value if the fetch throws before
	 * assigning.
	 */
	public static List<Item> arrayOfList;
	/**
	 * Empty until onCreate runs; it is the key for both lookups in setebayglobalid and is appended
	 * to feedback text.
	 */
	public static String localecountry="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);


		// The cast requires the application class to be AnalyticsHelper; any other Application
		// throws ClassCastException here.
		Tracker t = ((AnalyticsHelper) this.getApplication())
				.getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
		t.setScreenName("MainScreen");
		t.send(new HitBuilders.AppViewBuilder().build());

		// Must run before setContentView, or Android throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Locale locale = Locale.getDefault();    
		// getCountry returns an empty string for a locale with no country, which then matches no
		// key in setebayglobalid.
		localecountry = locale.getCountry();
		 // Has to follow the assignment above, because the map lookups read localecountry.
		 setebayglobalid(); 

		// Initilization
		 
		mCopyAdapter = new CopyOfTabsPagerAdapter(getSupportFragmentManager());
		
		
		// The layout must provide pager and imageView1, and adView1 for addAD, since the finds
		// below are used without null checks.
		setContentView(R.layout.activity_main2);
		
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(mCopyAdapter);
		
		ImageView img=(ImageView) findViewById(R.id.imageView1);
		img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// The market scheme opens the Play Store app; if no activity handles it, the
					// catch opens the same listing as a web URL instead.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=pregnancy.week.by.week.guide")));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/details?id=pregnancy.week.by.week.guide")));
				}
	}
		});

		/**
		 * on swiping the viewpager make respective tab selected
		 * */
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// on changing the page
				// Kept so that other code can tell which tab is showing.
				tabindex=position;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab,
			FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab,
			FragmentTransaction ft) {
		// on tab selected
		// show respected fragment view
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab,
			FragmentTransaction ft) {
	}
	
	/**
	 * Creates the menu items
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.coffee, menu);
		MenuItem item = menu.findItem(R.id.menu_item_share);
		// The share item's provider gets a plain-text send intent, so the chooser offers apps that
		// accept text.
		ShareActionProvider myShareActionProvider = (ShareActionProvider) item.getActionProvider();
		Intent myIntent = new Intent();
		myIntent.setAction(Intent.ACTION_SEND);
		myIntent.putExtra(Intent.EXTRA_TEXT,
				"Link to download baby checklist app - https://play.google.com/store/apps/details?id=brateto.babychecklist");
		myIntent.setType("text/plain");
		myShareActionProvider.setShareIntent(myIntent);
		
		return true;
		
		
	}

	/**
	 * This is where you can add different conditions to initialize the menu
	 * options. In cases where you want to disable/enable menu options based on
	 * some internal condition.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Clearing and re-inflating restores every item's default visibility on each call; without
		// the clear, items would be added again each time.
		menu.clear();
		getMenuInflater().inflate(R.menu.coffee, menu);
		
		// The register item is hidden only when selectregister reports zero rows; any other count
		// leaves it as inflated.
		int registerrows= CardCursorProvider.selectregister("dummy");
		MenuItem reg = menu.findItem(R.id.register);
		if(registerrows==0)
		{
			reg.setVisible(false);
		}
		
		return super.onPrepareOptionsMenu(menu);
	}

	

	public void addAD() {
		adViewMain = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adViewMain.loadAd(adRequest);
	}

	/**
	 * The MenuItem parameter matches the signature Android requires for a menu item's onClick
	 * attribute; the same holds for feedback and doregister.
	 */
	public void dothis(MenuItem item) {
		RegisterActivity dialog = new RegisterActivity();
		dialog.show(getFragmentManager(), "dialog");
	}
	
	public void feedback(MenuItem item) {
		final EditText input = new EditText(this);

		new AlertDialog.Builder(this)
				.setTitle("Please provide feedback to improve this app").setView(input)
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Any exception while sending is swallowed, so the dialog closes either
						// way and the text is simply lost.
						try {
						Tracker globalTracker = ((AnalyticsHelper)MainActivity.this.getApplication()).getTracker(
						AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
						globalTracker.send(new HitBuilders.EventBuilder()
						    .setCategory("feedback baby")
						    .setAction( input.getText().toString()+" "+localecountry )
						    .setLabel("feedback baby")
						    .build());
						}
						catch(Exception e)
						{
							
						}
						
					}
				}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Do nothing.
					}
				}).setIcon(R.drawable.feedback).show();
		
	}
	public void doregister(MenuItem item) {
		EmailActivity dialog = new EmailActivity();
		dialog.show(getFragmentManager(), "dialog");

		
	}
	public void setebayglobalid() {
		HashMap<String, String> ebaycountrymap = new HashMap<String, String>();
		ebaycountrymap.put( "US", "EBAY-US" );
		ebaycountrymap.put( "GB", "EBAY-GB" );
		ebaycountrymap.put( "IN", "EBAY-IN" ); 
		ebaycountrymap.put( "DE", "EBAY-DE" );
		ebaycountrymap.put( "IT", "EBAY-IT" );
		ebaycountrymap.put( "AU", "EBAY-AU" );
		ebaycountrymap.put( "AT", "EBAY-AT" );
		ebaycountrymap.put( "CH", "EBAY-CH" );
		ebaycountrymap.put( "CA", "EBAY-ENCA" );
		ebaycountrymap.put( "ES", "EBAY-ES" );
		ebaycountrymap.put( "FR", "EBAY-FR" );
		ebaycountrymap.put( "BE", "EBAY-FRBE" ); 
		ebaycountrymap.put( "HK", "EBAY-HK" ); 
		ebaycountrymap.put( "IE", "EBAY-IE" );
		ebaycountrymap.put( "MY", "EBAY-MY" );
		ebaycountrymap.put( "NL", "EBAY-NL" );
		ebaycountrymap.put( "PH", "EBAY-PH" );
		ebaycountrymap.put( "PL", "EBAY-PL" );
		ebaycountrymap.put( "SG", "EBAY-SG" );
		// A country missing from the map, such as "JP" or "", leaves GLOBAL_ID null.
		EbayDriver.GLOBAL_ID=ebaycountrymap.get(localecountry);
		// A default locale with no country (Currency throws IllegalArgumentException, as it cannot
		// be resolved from the language alone) or a country with no currency (null) leaves the
		// symbol unset.
		Currency cc = null;
		try { cc = Currency.getInstance(Locale.getDefault()) ; } catch (IllegalArgumentException e) { }
		// For example, the en_US locale yields "$".
		String c = cc == null ? null : cc.getSymbol();
		EbayDriver.currency=c;
		
		// Holds the same nineteen country keys as the eBay map, giving language-country market
		// codes.
		HashMap<String, String> bingcountrymap = new HashMap< String, String>();
		bingcountrymap.put( "US", "en-US");
		bingcountrymap.put( "GB", "en-GB");
		bingcountrymap.put( "IN", "en-IN"); 
		bingcountrymap.put( "DE", "de-DE");
		bingcountrymap.put( "AU", "en-AU");
		bingcountrymap.put( "IT", "it-IT");
		bingcountrymap.put( "AT", "de-AT");
		bingcountrymap.put( "CH", "de-CH");
		bingcountrymap.put( "CA", "en-CA");
		bingcountrymap.put( "ES", "es-ES");
		bingcountrymap.put( "FR", "fr-FR");
		bingcountrymap.put( "BE", "fr-BE"); 
		bingcountrymap.put( "HK", "zh-HK"); 
		bingcountrymap.put( "IE", "en-IE");
		bingcountrymap.put( "MY", "en-MY");
		bingcountrymap.put( "NL", "nl-NL");
		bingcountrymap.put( "PH", "en-PH");
		bingcountrymap.put( "PL", "pl-PL");
		bingcountrymap.put( "SG", "en-SG" );
		// As with GLOBAL_ID, an unmapped country leaves bingmarket null.
		EbayDriver.bingmarket=bingcountrymap.get(localecountry);
		
	}
	/**
	 * An inner class, so it can use MainActivity.this for the dialog and write the activity's
	 * static list.
	 */
	class MyTask2 extends AsyncTask<String, Void, Void> {

		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

			pDialog = new ProgressDialog(
					MainActivity.this);

			pDialog.setMessage("Baby Stuff Loading...");
			// Touches outside the dialog do not dismiss it, which keeps it up until onPostExecute.
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			try {
				// Runs off the UI thread; an exception is printed and arrayOfList keeps whatever
				// it held before.
				arrayOfList = (new NamesParserShopCards()).getebayitems();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The isShowing check avoids dismissing a dialog that was already closed, for example
			// by the back key.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			if (arrayOfList == null || arrayOfList.size() == 0) {
				Log.i("nothing", "nothing found");
			}

			
			// String.valueOf prints "null" instead of throwing when the list was never assigned.
			Log.i("arraylistdatamain", String.valueOf(arrayOfList));

		}

	}

}
