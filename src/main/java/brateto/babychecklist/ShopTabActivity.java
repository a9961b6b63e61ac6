/*
 * Runs a three-tab shop screen where the action bar tabs and a ViewPager track each other: picking
 * a tab moves the pager, and swiping the pager selects the tab and stores its position in the
 * static tabindex. The static tabchoice, read once in onCreate, picks the starting tab. The
 * options menu is rebuilt each time it is prepared, and the register item is hidden when
 * CardCursorProvider.selectregister returns zero. dothis and doregister open dialog fragments, and
 * addAD loads an ad into adView1.
 */
package brateto.babychecklist;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ShopTabActivity extends FragmentActivity implements ActionBar.TabListener {
	
	/**
	 * tabchoice has no default; callers set it before starting this activity, and without it the
	 * SHOP tab opens.
	 */
	public static String tabchoice, textfromlist="moses basket";
	
	public static int tabindex;
	
    public static ActionBar actionBar;
    
    private ViewPager viewPager;
    private ShopTabsPagerAdapter mAdapter; 
    
    private String[] tabs = { "SHOP", "INFO", "REVIEWS" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        
        actionBar = getActionBar();
        
        // Forces onPrepareOptionsMenu to run again, so the register item's visibility is worked
        // out when the screen opens.
        invalidateOptionsMenu();

        mAdapter = new ShopTabsPagerAdapter(getSupportFragmentManager());
        
        
        getActionBar().setDisplayHomeAsUpEnabled(true);
        
        setContentView(R.layout.activity_main);
        // The pager must exist before the tabs are added, because adding the first tab selects it
        // and calls onTabSelected, which uses viewPager.
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(mAdapter);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS); 
		
		// Tabs are added in the order SHOP, INFO, REVIEWS, so their positions 0, 1 and 2 match the
		// pages built by ShopTabsPagerAdapter.getItem.
		ActionBar.Tab shopTab = actionBar.newTab().setText("SHOP").setTabListener(this);
		actionBar.addTab(shopTab);

	        ActionBar.Tab infoTab =  actionBar.newTab().setText("INFO").setTabListener(this);
	        actionBar.addTab(infoTab);
	    	
	        ActionBar.Tab reviewsTab =  actionBar.newTab().setText("REVIEWS").setTabListener(this);
	        actionBar.addTab(reviewsTab);
	        
	        // Values other than "shop", "info" or "reviews", null included, leave the first added tab
	        // selected.
	        if("shop".equals(tabchoice)){actionBar.selectTab(shopTab);} 
	        if("info".equals(tabchoice)){actionBar.selectTab(infoTab);}
	        if("reviews".equals(tabchoice)){actionBar.selectTab(reviewsTab);}
	        
        /**
         * on swiping the viewpager make respective tab selected
         * */
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // on changing the page
                // make respected tab selected
                actionBar.setSelectedNavigationItem(position);
                // Only set when the page changes, so it keeps its last value until the user swipes
                // or picks a tab; for example, moving to REVIEWS stores 2.
                tabindex = position;
            }
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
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
        // on tab selected
        // show respected fragment view
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.shopmenu, menu);
        return true;
    }
    
    /**
     * The menu is cleared and inflated again so a register item hidden earlier is recomputed from
     * the current count and not left hidden.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
    	
		// clears the menu
    	menu.clear();
		
		// inflate the menu
		getMenuInflater().inflate(R.menu.shopmenu, menu);
		
		int registerrows = CardCursorProvider.selectregister("dummy");
		
		final MenuItem reg = menu.findItem(R.id.register);
		
		// Only a count of exactly zero hides the item; any other count leaves the visibility it
		// has from the inflated menu.
		if( registerrows == 0) {reg.setVisible(false);}
		
		return super.onPrepareOptionsMenu(menu);
	}
    
    /**
     * Shows RegisterActivity as a dialog through the framework fragment manager, not the support
     * one used by the pager.
     */
    public void dothis(MenuItem item) {
    	RegisterActivity newFragment = new RegisterActivity();
    	newFragment.show(getFragmentManager(), "dialog");
    	}
    
    public void addAD(){
    	
    	// The ad view must be part of the current layout, otherwise the cast result is null and
    	// loadAd fails.
    	AdView adViewMain = (AdView) findViewById(R.id.adView1);
          
        // Request an Ad
        AdRequest adRequest = new AdRequest.Builder()
        	    .build();
        
    adViewMain.loadAd(adRequest);
    }
    
    public void doregister(MenuItem item) {
    	EmailActivity newFragment = new EmailActivity();
    	newFragment.show(getFragmentManager(), "dialog");
    	}
    
    public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle presses on the action bar items
	    switch (item.getItemId()) {
 
	    // The action bar home button, enabled in onCreate, navigates up from this task.
	    case android.R.id.home:
            NavUtils.navigateUpFromSameTask(this);
            return true;
	    
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
}
