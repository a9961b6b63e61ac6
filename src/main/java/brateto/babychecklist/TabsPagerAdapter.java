package brateto.babychecklist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * The eleven checklist pages of CopyOfMainActivity, in the order of its tabs: BABYSLEEP, the
 * pages 1 to 9 of CopyOfTabsPagerAdapter, then the community page.
 */
public class TabsPagerAdapter extends CopyOfTabsPagerAdapter {

	public TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Sets the fragment's static sel before creating it, as CopyOfTabsPagerAdapter does.
	 */
	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			// sel is static and read when the loader is created, so it must be set before the
			// fragment starts loading.
			babysleepfragment.sel = "BABYSLEEP";
			return new babysleepfragment();
		case 10:
			return new ForumFragment();
		default:
			return super.getItem(index);
		}
	}

	@Override
	public int getCount() {
		// 11 pages: BABYSLEEP at 0, the parent's pages 1 to 9, and the community page at 10. Index
		// 10 never reaches super.
		return 11;
	}
}
