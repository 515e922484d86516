/*
 * Robolectric tests of the community tab; each starts logged in through TestApp, with the tab
 * opened and its first load done. One test checks the loaded rows, a pull refresh and the intent
 * an author's name starts. The other opens a post's picture full screen and checks how two back
 * presses are handled.
 */
package com.lanrinor.screct.pager.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanrinor.screct.R;
import com.lanrinor.screct.TestApp;
import com.lanrinor.screct.bean.CommunityEntity;
import com.lanrinor.screct.pager.launch.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CommunityFragmentTest {
    MainActivity main;
    CommunityFragment community;

    @Before
    public void openTheTab() {
        // Starts at MainActivity with the stored login; the second child of the bar is the
        // community tab.
        main = TestApp.startLoggedIn("13800000001", "abc123456");
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        community = main.findFragment(CommunityFragment.class);
        // Both conditions are needed, rows shown and the refresh spinner off, so the first load
        // has ended.
        TestApp.idleUntil(() -> community.recyclerView.getChildCount() > 0 && !community.swipeRefreshLayout.isRefreshing());
    }

    private String text(int row, int id) {
        return ((TextView) community.recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Any drawable that is not a BitmapDrawable, such as one still loading, counts as false.
     */
    private static boolean full(ViewGroup pages, int i) {
        Drawable shown = ((ImageView) pages.getChildAt(i)).getDrawable();
        return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 64;
    }

    @Test
    public void everyonesPostsNewestFirstAndPullLoadsThemAgain() {
        assertEquals(5, community.recyclerView.getAdapter().getItemCount());
        assertEquals("海风", text(0, R.id.tv_user_name));
        assertEquals("午饭后散步半小时，心情好多了。", text(0, R.id.tv_content));
        assertEquals("王老师", text(1, R.id.tv_user_name));
        assertEquals(1, ((ViewGroup) community.recyclerView.getChildAt(0).findViewById(R.id.ll_pictures)).getChildCount());
        assertEquals(0, ((ViewGroup) community.recyclerView.getChildAt(1).findViewById(R.id.ll_pictures)).getChildCount());
        // Waits for Glide to finish the first row's avatar before pulling.
        TestApp.idleUntil(() -> TestApp.loaded(community.recyclerView.getChildAt(0).findViewById(R.id.iv_user_head)));

        TestApp.pull(community.swipeRefreshLayout);
        TestApp.idleUntil(() -> !community.swipeRefreshLayout.isRefreshing());
        // Still 5 after the reload, so it replaced the rows; appending would give 10.
        assertEquals(5, community.recyclerView.getAdapter().getItemCount());

        // the author opens that user's profile
        community.recyclerView.getChildAt(1).findViewById(R.id.tv_user_name).performClick();
        // Only the intent is checked; the profile screen is never built.
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(11, profile.getIntExtra("KEY_ENTRANCE_TYPE", 0));
        CommunityEntity.RecordsBean post = (CommunityEntity.RecordsBean) profile.getSerializableExtra("user_detial");
        // The whole record travels as a Serializable extra, so the author id is read from it.
        assertEquals(1003, post.getUserInfoResp().getUserId());
    }

    @Test
    public void aPictureOpensFullScreenAndBackClosesIt() {
        // the second of the two pictures of 晴天's post
        View picture = ((ViewGroup) community.recyclerView.getChildAt(2).findViewById(R.id.ll_pictures)).getChildAt(1);
        picture.performClick();
        assertEquals(View.VISIBLE, community.imageWatcher.getVisibility());
        ViewPager pages = (ViewPager) community.imageWatcher.getChildAt(0);
        // The watcher opens at the clicked picture's index, 1, not at the first picture.
        assertEquals(1, pages.getCurrentItem());
        // the watcher's loader gives each page the picture at its full size (64 px), not the 80 dp thumbnail
        TestApp.idleUntil(() -> pages.getChildCount() == 2 && full(pages, 0) && full(pages, 1));
        main.getOnBackPressedDispatcher().onBackPressed();
        // The watcher takes the first back press and hides, so the activity keeps running; only
        // the second press finishes it.
        assertEquals(View.GONE, community.imageWatcher.getVisibility());
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}
