/*
 * An activity that shows three swipeable web pages: community, info and reviews. A ViewPager holds
 * the pages and action bar tabs select them, and each side keeps the other in step. onCreate first
 * reads the device country. setebayglobalid then uses that country to fill EbayDriver's static
 * eBay site, Bing market and currency symbol. Menu handlers open the register and subscribe
 * dialogs, or a feedback box whose text goes to analytics. MyTask2 fills the shared static
 * arrayOfList from a background thread and logs the result.
 */
package brateto.babychecklist;

import APIinteraction.EbayDriver;
import APIinteraction.Item;
import APIinteraction.NamesParserShopCards;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.UnsupportedEncodingException;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ForumActivityStart extends FragmentActivity implements ActionBar.TabListener  {
	/**
	 * Static and shared: MyTask2 writes it on a worker thread, and onPostExecute reads it on the
	 * UI thread.
	 */
	public static List<Item> arrayOfList;
	 private ViewPager viewPager;
     private ForumTabsPagerAdapter mAdapter;
     public static ActionBar actionBar;
     /**
      * The tabs below are named for the pages, so these names are not used for tabs.
      */
     private String[] tabs = { "BABYFEED", "BABYSLEEP", "BABYTRAVEL","BABYPLAYTIME","BABYBOOKS", "BABYCLEAN",  "BABYCLOTHING", 
     		"HOSPITALBAG", "MOTHER", "BABYSAFETY"};
	/**
	 * Holds the index of the last page selected, set in onPageSelected.
	 */
	public static int tabindex;
    public static String textfromlist="baby";
    /**
     * Country code of the default locale, or empty if the locale has none. setebayglobalid uses it
     * as the key into both of its maps.
     */
    public static String localecountry="";

	public AdView adViewMain;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Tracker t = ((AnalyticsHelper)getApplication()).getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
        // Set screen name.
        t.setScreenName("MainScreen");

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

		// Window features must be requested before setContentView, which is called further down.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        Locale locale = Locale.getDefault();
        localecountry=locale.getCountry();
        setebayglobalid();
        actionBar = getActionBar();
        // Alpha 0x00 makes the bar fully clear; the tab strip below uses alpha 0x90, that is 144
        // of 255, about 56% opaque white.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00FFFFFF")));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(Color.parseColor("#90FFFFFF")));
        // Initialization
        mAdapter = new ForumTabsPagerAdapter(getSupportFragmentManager());


        // The layout must be set before addAD and the ViewPager lookup, because both call
        // findViewById.
        setContentView(R.layout.activity_main2);
        addAD();
        viewPager = (ViewPager) findViewById(R.id.pager);

        viewPager.setAdapter(mAdapter);
        actionBar.setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		// Tabs are added in the order 0, 1, 2. This order matches ForumTabsPagerAdapter.getItem:
		// community, info, reviews.
		ActionBar.Tab tab1 = actionBar
				.newTab()
				.setText("Pregnancy Q&A Community")
				.setTabListener(this);

        actionBar.addTab(tab1);
        actionBar.addTab(actionBar.newTab().setText("INFO").setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText("REVIEWS").setTabListener(this));


            
        /**
         * on swiping the viewpager make respective tab selected
         * */
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // on changing the page
                // make respected tab selected
                actionBar.setSelectedNavigationItem(position);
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
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Turns a tab choice into a page change, which then reaches onPageSelected. Selecting a
		// tab that is already selected goes to onTabReselected instead, which is empty, so the two
		// listeners do not loop.
		viewPager.setCurrentItem(tab.getPosition());
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId()) {
		case android.R.id.home:
			// This is called when the Home (Up) button is pressed
			// in the action bar.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true so a menu is displayed, but this method adds no items itself.
		return true;
	}
	class MyTask2 extends AsyncTask<String, Void, Void> {

        ProgressDialog pDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
            // The progress dialog cannot be dismissed by touching outside it. It stays up until
            // onPostExecute closes it.
            pDialog=new ProgressDialog(ForumActivityStart.this);
            pDialog.setMessage("Baby Stuff Loading...");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();

		}
		@Override
		protected Void doInBackground(String... params) {
			
			// Any exception is only printed, so arrayOfList keeps its earlier value, which may be
			// null.
			try {
				arrayOfList = new NamesParserShopCards().getebayitems();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
            // Guarded in case the dialog was never shown or is already gone.
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
			// Treats both null and empty as "nothing found"; the list is logged either way.
			if (arrayOfList == null || arrayOfList.size() == 0) {
				Log.i("nothing", "nothing found");
			}
			Log.i("arraylistdatamain", String.valueOf(arrayOfList));
		}
	}
    public void addAD()
    {
    	// Look up the AdView as a resource and load a request.
    	 adViewMain = (AdView) this.findViewById(R.id.adView1);
    	AdRequest adRequest = new AdRequest.Builder()
    	.build();
    		  	adViewMain.loadAd(adRequest);
    }
	/** for hamburger/options menu**/
	public void dothis(MenuItem item)
	{
		// Shown under the tag "dialog", the same tag doregister uses.
		RegisterActivity dialog=new RegisterActivity();
		dialog.show(getFragmentManager(), "dialog");
	}
	public void feedback(MenuItem item)
	{
		final EditText input = new EditText(this);
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Please provide feedback to improve this app")
				.setView(input)

	    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int whichButton) {
	            // The action holds the typed text, a space, then the country code. A failure while
	            // sending is swallowed, so the dialog still closes normally.
	            try {

                    //Google Analytics
                    Tracker t = ((AnalyticsHelper)getApplication()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                    // Build and send an Event.
                    t.send(new HitBuilders.EventBuilder()
                            .setCategory("feedback baby")
                            .setAction(input.getText().toString()+" "+ForumActivityStart.localecountry)
                            .setLabel("feedback baby")
                            .build());
	            } catch (Exception e) {
				}

	        }
	    }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() 
	    {
	        public void onClick(DialogInterface dialog, int whichButton) {
	            //Ignoring
	        }
	    })
	    .setIcon(R.drawable.feedback)
	     .show();
	}
	public void doregister(MenuItem item)
	{
		EmailActivity dialog=new EmailActivity();
		dialog.show(getFragmentManager(), "dialog");
	}
	/**
	 * Both maps share the same country keys. A country not listed gives null for GLOBAL_ID and
	 * bingmarket. For example, "CA" gives "EBAY-ENCA" and "en-CA", while "JP" gives null for both.
	 */
	public void setebayglobalid()
	{
		HashMap<String, String> ebaycountrymap=new HashMap<String, String>();
		ebaycountrymap.put("US", "EBAY-US");
		ebaycountrymap.put("GB", "EBAY-GB");
		ebaycountrymap.put("IN", "EBAY-IN");
		ebaycountrymap.put("DE", "EBAY-DE");
		ebaycountrymap.put("IT", "EBAY-IT");
		ebaycountrymap.put("AU", "EBAY-AU");
		ebaycountrymap.put("AT", "EBAY-AT");
		ebaycountrymap.put("CH", "EBAY-CH");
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

		EbayDriver.GLOBAL_ID=ebaycountrymap.get(localecountry);

		// A default locale with no country, or a country with no currency, leaves the symbol
		// unset; Currency throws IllegalArgumentException for the first and gives null for the
		// second.
		Currency currency = null;
		try { currency = Currency.getInstance(Locale.getDefault()); } catch (IllegalArgumentException e) { }
		String currencysymbol = currency == null ? null : currency.getSymbol();
		EbayDriver.currency=currencysymbol;

		HashMap<String, String> bingcountrymap=new HashMap<String, String>();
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
		EbayDriver.bingmarket=bingcountrymap.get(localecountry);
	}
}
