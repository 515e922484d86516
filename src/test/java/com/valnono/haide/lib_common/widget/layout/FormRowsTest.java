/*
 * Builds CustomNapeView and CustomSelectInputView from attribute sets made by Robolectric. It
 * checks which child views each combination of attributes shows, hides or disables, and how the
 * rows treat touches and clicks. No layout pass runs: every check reads view state right after
 * construction or after a single call.
 */
package com.valnono.haide.lib_common.widget.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnono.haide.lib_common.R;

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
public class FormRowsTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * A single ACTION_DOWN at (1, 1) with no meta state, which is enough to ask a row whether it
     * intercepts the start of a gesture.
     */
    private static MotionEvent touch() {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
    }

    @Test
    public void napeViewShowsWhatItsAttributesGive() {
        CustomNapeView input = new CustomNapeView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.uTextL, "姓名")
                .addAttribute(R.attr.uEditHint, "请输入姓名")
                .addAttribute(R.attr.uDividerBVisible, "true")
                .build());
        assertEquals("姓名", ((TextView) input.findViewById(R.id.tv_common_left)).getText().toString());
        EditText edit = input.findViewById(R.id.edit_common_center);
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals("请输入姓名", edit.getHint().toString());
        assertTrue(edit.isEnabled());
        assertEquals(View.GONE, input.findViewById(R.id.tv_common_renminbi).getVisibility());
        assertEquals(View.GONE, input.findViewById(R.id.tv_common_right).getVisibility());
        assertEquals(View.GONE, input.findViewById(R.id.iv_common_src).getVisibility());
        // INVISIBLE rather than GONE, so the hidden top divider still takes up its space.
        assertEquals(View.INVISIBLE, input.findViewById(R.id.view_driver_top).getVisibility());
        assertEquals(View.VISIBLE, input.findViewById(R.id.view_driver_bottom).getVisibility());
        edit.setText("  张三 ");
        // getEditText trims the field, so "  张三 " gives "张三".
        assertEquals("张三", input.getEditText());
        // An editable row lets touches through to its field.
        assertFalse(input.onInterceptTouchEvent(touch()));

        CustomNapeView display = new CustomNapeView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.uTextL, "金额")
                .addAttribute(R.attr.uTextC, "100.00")
                .addAttribute(R.attr.uEditHint, "不可改")
                .addAttribute(R.attr.uEditEnable, "false")
                .addAttribute(R.attr.uImgRSrc, "@android:drawable/star_on")
                .build());
        assertEquals("100.00", ((TextView) display.findViewById(R.id.tv_common_center)).getText().toString());
        // The currency label, GONE in the editable row above, shows in this one.
        assertEquals(View.VISIBLE, display.findViewById(R.id.tv_common_renminbi).getVisibility());
        assertEquals(View.VISIBLE, display.findViewById(R.id.iv_common_right).getVisibility());
        // uEditEnable false disables the field even though a hint is given.
        assertFalse(display.findViewById(R.id.edit_common_center).isEnabled());
        // A read-only row keeps the touch stream for itself, so its children don't receive the
        // gesture.
        assertTrue(display.onInterceptTouchEvent(touch()));
    }

    @Test
    public void selectInputViewShowsItsAttributesAndTakesRowClicks() {
        CustomSelectInputView view = new CustomSelectInputView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.csi_text_title, "开户银行")
                .addAttribute(R.attr.csi_text_hint_et, "请选择开户银行")
                .addAttribute(R.attr.csi_iv_right, "@android:drawable/star_on")
                .build());
        assertEquals("开户银行", ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("请选择开户银行", view.getEditTextContent().getHint().toString());
        assertEquals(View.VISIBLE, view.getImageViewRight().getVisibility());

        final List<View> clicks = new ArrayList<>();
        view.setLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add(v);
            }
        });
        // The listener goes on the row's root, so a click on the root reaches it exactly once.
        view.getLayoutRoot().performClick();
        assertEquals(1, clicks.size());
        // Clearing the listener also disables the root, so the row stops reacting to taps.
        view.setLayoutClickListener(null);
        assertFalse(view.getLayoutRoot().isEnabled());
    }

    @Test
    public void selectInputViewShowsTheLeftImageOnlyWhenGiven() {
        // Built without attributes, the left image stays hidden.
        assertEquals(View.GONE, new CustomSelectInputView(activity).getImageViewLeft().getVisibility());
        CustomSelectInputView view = new CustomSelectInputView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.csi_iv_left, "@android:drawable/star_on")
                .build());
        assertEquals(View.VISIBLE, view.getImageViewLeft().getVisibility());
        // Giving only the left image leaves the right one hidden, so the two images are set
        // independently.
        assertEquals(View.GONE, view.getImageViewRight().getVisibility());
    }
}
