/*
 * Supplies the forum pager's three pages by position: 0 is ForumFragment, 1 is InfoFragment and 2
 * is ReviewFragment.
 */
package brateto.babychecklist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ForumTabsPagerAdapter extends FragmentPagerAdapter {
	FragmentManager fm;
    public ForumTabsPagerAdapter(FragmentManager fm)
    {
        super(fm);
        this.fm=fm;

    }
 
    @Override
    public Fragment getItem(int index) {
 
        // Any index outside 0 to 2 returns null. getCount keeps the pager within those three
        // positions.
        switch (index) {
        case 0:
            return new ForumFragment();
        case 1:
            return new InfoFragment();
        case 2:
        	return new ReviewFragment();
        }
 
        return null;
    }
 
    @Override
    public int getCount() {
        return 3;
    }
}
