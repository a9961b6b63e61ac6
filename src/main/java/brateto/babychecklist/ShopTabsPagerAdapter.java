/*
 * Builds the three pager pages in the same order as the tabs: index 0 is the shop fragment, 1 the
 * info fragment and 2 the reviews fragment.
 */
package brateto.babychecklist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ShopTabsPagerAdapter extends FragmentPagerAdapter {
   FragmentManager fm;
	public ShopTabsPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int index) {

        switch (index) {
        case 0:
            // Shop fragment
            return new shopFragment();
        case 1:
            // Info fragment
            return new InfoFragment();
        case 2:
            // Reviews fragment
            return new ReviewFragment();
        }

        // Only reached for an index outside 0 to 2, which the pager does not ask for while
        // getCount returns 3.
        return null;
    }

    @Override
    public int getCount() {
        // get item count - equal to number of tabs
        return 3;
    }

}
