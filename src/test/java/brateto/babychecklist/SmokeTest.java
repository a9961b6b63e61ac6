package brateto.babychecklist;

import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager p = (ViewPager) a.findViewById(R.id.pager);
        p.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        CopyOfMainActivity c = Robolectric.buildActivity(CopyOfMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager p2 = (ViewPager) c.findViewById(R.id.pager);
        assertEquals(11, p2.getAdapter().getCount());
    }
}
