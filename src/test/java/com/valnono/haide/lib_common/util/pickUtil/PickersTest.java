/*
 * Opens the province picker dialog in a Robolectric activity and works it the way a user would.
 * parts() walks the dialog's view tree depth first and collects buttons and NumberPickers in
 * layout order. Indexes 0 and 1 are the cancel and confirm buttons, and 2 to 4 are the province,
 * city and area columns. scroll() sets a column and fires its change listener by hand, because
 * NumberPicker.setValue does not notify the listener. Each change must refill the columns below
 * it, and confirm must report the chosen names and ids.
 */
package com.valnono.haide.lib_common.util.pickUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickersTest {

    private AppCompatActivity activity;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void collect(View view, List<View> out) {
        // A NumberPicker is collected without descending into it; otherwise its internal child
        // views would be walked and could shift the indexes.
        if (view instanceof NumberPicker || view instanceof Button) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<View> parts(Dialog dialog) {
        List<View> parts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), parts);
        return parts;
    }

    /** What a user's scroll does: the column's value changes and its listener hears of it. */
    private static void scroll(NumberPicker column, int value) {
        int old = column.getValue();
        column.setValue(value);
        // The shadow exposes the listener the picker registered. Calling it with the previous and
        // new values stands in for a real scroll.
        shadowOf(column).getOnValueChangeListener().onValueChange(column, old, value);
    }

    private static String[] shown(View column) {
        return ((NumberPicker) column).getDisplayedValues();
    }

    @Test
    public void provincePickerOffersTheDataFileAndReportsTheChosenArea() {
        ProvinceUtils.getInstance().showProvincePicker(activity, new ProvinceUtils.ProvinceSelectListener() {
            @Override
            public void onSelectedSucc(String provinceName, String provinceId, String cityName, String cityId, String areaName, String areaIdId) {
                results.add(provinceName + provinceId + cityName + cityId + areaName + areaIdId);
            }

            @Override
            public void onError(String error) {
                results.add(error);
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> parts = parts(dialog); // 取消, 确定, three columns
        assertEquals("确定", ((Button) parts.get(1)).getText().toString());
        assertArrayEquals(new String[]{"北京市", "上海市", "广东省", "浙江省"}, shown(parts.get(2)));
        assertArrayEquals(new String[]{"东城区", "西城区", "朝阳区"}, shown(parts.get(4)));

        // Row 2 of the province column is 广东省, and choosing it refills the city column with its
        // two cities.
        scroll((NumberPicker) parts.get(2), 2);
        assertArrayEquals(new String[]{"广州市", "深圳市"}, shown(parts.get(3)));
        scroll((NumberPicker) parts.get(3), 1);
        assertArrayEquals(new String[]{"罗湖区", "福田区", "南山区"}, shown(parts.get(4)));
        // Row 2 of 深圳市's areas is 南山区, the area that confirm should report.
        scroll((NumberPicker) parts.get(4), 2);
        // Confirm closes the dialog and passes the province, city and area names, each with its
        // id, to onSelectedSucc.
        parts.get(1).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("广东省440000深圳市440300南山区440305"), results);
        // the choice is also logged, through the Logger's printer
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.DEBUG && "ProvinceUtils".equals(l.msg)));
    }
}
