/*
 * Builds the two custom bars directly in a Robolectric activity and checks how their clicks reach
 * the listeners they expose. Each callback is recorded as text in calls, so the order can be
 * asserted in one comparison. BottomBar is filled with four tabs and checked for selection state
 * and for the select, unselect and reselect sequence. TitleBar is built from an attribute set and
 * checked for its default and given texts, for both listener interfaces, and for hiding the right
 * view when no right title is set.
 */
package com.valnono.haide.lib_common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnono.haide.lib_common.R;
import com.valnono.haide.lib_common.widget.bottombar.BottomBar;
import com.valnono.haide.lib_common.widget.bottombar.BottomBarTab;
import com.valnono.haide.lib_common.widget.titlebar.OnTitleBarListener;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarsTest {

    private AppCompatActivity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void bottomBarSelectsTabsAndReportsThePreviousOne() {
        BottomBar bar = new BottomBar(activity, null);
        String[] titles = {"首页", "社区", "消息", "我的"};
        for (String title : titles) {
            // The platform's star drawables serve as the tab's two icons, so the test needs no app
            // resources.
            bar.addItem(activity, new BottomBarTab(activity, android.R.drawable.star_off,
                    android.R.drawable.star_on, title));
        }
        bar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                calls.add("selected " + position + " from " + prePosition);
            }

            @Override
            public void onTabUnselected(int position) {
                calls.add("unselected " + position);
            }

            @Override
            public void onTabReselected(int position) {
                calls.add("reselected " + position);
            }
        });
        assertEquals(4, bar.getChildCount());
        // The first tab is already selected before any click.
        assertTrue(bar.getChildAt(0).isSelected());

        // Clicking a new tab fires onTabSelected with the old position, then onTabUnselected for
        // the old tab. Clicking the current tab fires only onTabReselected.
        bar.getChildAt(2).performClick();
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        bar.getChildAt(2).performClick();
        bar.getChildAt(3).performClick();
        assertEquals("[selected 2 from 0, unselected 0, reselected 2, selected 3 from 2, unselected 2]",
                calls.toString());
    }

    @Test
    public void titleBarSendsEachPartToItsListenerMethod() {
        // Only tb_title and tb_rightTitle are given. The left text is left unset, so it shows the
        // bar's default 返回.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tb_title, "忘记密码")
                .addAttribute(R.attr.tb_rightTitle, "联系客服")
                .build();
        TitleBar bar = new TitleBar(activity, attrs);
        TextView left = (TextView) bar.getLeftView();
        // Children are read by position: 1 is the title and 2 is the right view. The clicks below
        // rely on this order too.
        TextView title = (TextView) bar.getChildAt(1);
        TextView right = (TextView) bar.getChildAt(2);
        assertEquals("返回", left.getText().toString());
        assertEquals("忘记密码", title.getText().toString());
        assertEquals("联系客服", right.getText().toString());

        bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                calls.add("left");
            }

            @Override
            public void onTitleClick(View view) {
                calls.add("title");
            }

            @Override
            public void onRightClick(View view) {
                calls.add("right");
            }
        });
        left.performClick();
        title.performClick();
        right.performClick();
        assertEquals("[left, title, right]", calls.toString());

        // the two-button listener form: a title click does nothing
        bar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                calls.add("back");
            }

            @Override
            public void onRightClick(View view) {
                calls.add("service");
            }
        });
        title.performClick();
        right.performClick();
        left.performClick();
        assertEquals("[left, title, right, service, back]", calls.toString());

        bar.setTitle("关注列表");
        assertEquals("关注列表", title.getText().toString());
        TitleBar plain = new TitleBar(activity, null);
        // Without attributes no right title is set, so the right view is GONE.
        assertEquals(View.GONE, plain.getChildAt(2).getVisibility());
    }
}
