package brateto.babychecklist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The eleven checklist pages of CopyOfMainActivity, in the order of its tabs.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

	FragmentManager fm;

	public TabsPagerAdapter(FragmentManager fm) {
		super(fm);
		this.fm = fm;
	}

	/**
	 * Each case sets the target fragment's static sel before creating it, as CopyOfTabsPagerAdapter
	 * does.
	 */
	@Override
	public Fragment getItem(int index) {
		Fragment fragment = null;
		switch (index) {
		case 0:
			babysleepfragment.sel = "BABYSLEEP";
			fragment = new babysleepfragment();
			break;
		case 1:
			PlaceDetailsActivity.sel = "BABYFEED";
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
		case 10:
			fragment = new ForumFragment();
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 11;
	}
}
