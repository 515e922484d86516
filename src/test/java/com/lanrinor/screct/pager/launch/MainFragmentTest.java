/*
 * Checks the bottom tab bar of the main screen. MainFragment holds one fragment per tab in a fixed
 * order, and exactly one fragment is visible at a time. Clicking a tab shows its fragment and
 * hides the one shown before, and back on the main screen finishes the activity.
 */
package com.lanrinor.screct.pager.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanrinor.screct.R;
import com.lanrinor.screct.TestApp;
import com.lanrinor.screct.pager.community.CommunityFragment;
import com.lanrinor.screct.pager.home.HomeFragment;
import com.lanrinor.screct.pager.message.ConversationFragment;
import com.lanrinor.screct.pager.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainFragmentTest {

    @Test
    public void tabsShowTheirPageAndBackExits() {
        MainActivity main = TestApp.startLoggedIn("13800000001", "abc123456");
        MainFragment tabs = main.findFragment(MainFragment.class);
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        // These are the expected page types by tab index, matching the order of the bar's four
        // children.
        Class<?>[] pages = {HomeFragment.class, CommunityFragment.class, ConversationFragment.class, MineFragment.class};
        assertEquals(4, bar.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertTrue(pages[i].isInstance(tabs.fragments[i]));
            // Only tab 0, the home page, starts visible.
            assertEquals(i == 0, !((Fragment) tabs.fragments[i]).isHidden());
        }
        // The order 2, 1, 3, 0 leaves each tab from a different one (0 to 2, 2 to 1, 1 to 3, 3 to
        // 0) and ends back on home.
        for (int i : new int[]{2, 1, 3, 0}) {
            // before finds the page visible before the click. If none were visible it would stay
            // -1, and fragments[before] would throw.
            int before = -1;
            for (int j = 0; j < 4; j++) {
                if (!((Fragment) tabs.fragments[j]).isHidden()) before = j;
            }
            bar.getChildAt(i).performClick();
            TestApp.idleUntil(() -> true);
            assertFalse(((Fragment) tabs.fragments[i]).isHidden());
            assertTrue(((Fragment) tabs.fragments[before]).isHidden());
        }
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}
