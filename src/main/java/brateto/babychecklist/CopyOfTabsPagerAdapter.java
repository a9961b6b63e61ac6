/*
 * Maps tab positions 0 to 9 to a new fragment each. Before creating each fragment, it sets that
 * class's static sel to the grouping the fragment should list. Positions 0 and 1 both use
 * BABYFEED.
 */
package brateto.babychecklist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CopyOfTabsPagerAdapter extends FragmentPagerAdapter {

	FragmentManager fm;
	
	public CopyOfTabsPagerAdapter(FragmentManager fm) {
		super(fm);
		this.fm = fm;
	
	}

	/**
	 * sel is static, so a fragment reads whichever value was set last for its class. Any position
	 * outside 0 to 9 returns null.
	 */
	@Override
	public Fragment getItem(int index) {
		Fragment fragment = null;
		switch (index) {
		case 0:
			StartActivity.sel = "BABYFEED";
			fragment = new StartActivity();
			break;
		case 1:
			PlaceDetailsActivity.sel="BABYFEED";	
			fragment = new PlaceDetailsActivity();
			break;
		case 2:
			babytravelfragment.sel = "BABYTRAVEL";
			fragment = new babytravelfragment();
			break;
		case 3:
			babyplaytimefragment.sel = "BABYPLAYTIME";
			fragment = new babyplaytimefragment();
			break;
		case 4:
			babybooksfragment.sel = "BABYBOOKS";
			fragment = new babybooksfragment();
			break;
		case 5:
			babycleanfragment.sel = "BABYCLEAN";
			fragment = new babycleanfragment();
			break;
		case 6:
			babyclothingfragment.sel = "CLOTHING";
			fragment = new babyclothingfragment();
			break;
		case 7:
			hospitalbagfragment.sel = "HOSPITALBAG";
			fragment = new hospitalbagfragment();
			break;
		case 8:
			motherfragment.sel = "MOTHER";
			fragment = new motherfragment();
			break;
		case 9:
			
			babysafetyfragment.sel = "BABYSAFETY";
			fragment = new babysafetyfragment();
			break;
		}
		
		return fragment;
	}

	@Override
	public int getCount() {
		// Must match the number of switch cases above.
		return 10;
	}

	
}
