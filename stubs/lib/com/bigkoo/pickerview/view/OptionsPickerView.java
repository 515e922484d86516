// Stands in for Android-PickerView (com.bigkoo.pickerview, not served by any registry here):
// the linked option picker, shown as a dialog with a title, "取消"/"确定" and up to three
// NumberPicker columns; column 2 follows column 1 and column 3 follows both.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Dialog dialog;
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] columns = new NumberPicker[3];
    private final int[] selected;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             boolean[] cyclic, int[] selected) {
        this.listener = listener;
        this.selected = selected;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        final Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (OptionsPickerView.this.listener != null) {
                    OptionsPickerView.this.listener.onOptionsSelect(columns[0].getValue(),
                            columns[1].getValue(), columns[2].getValue(), confirm);
                }
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            columns[i] = new NumberPicker(context);
            columns[i].setWrapSelectorWheel(cyclic[i]);
            columns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refill(column + 1, 0, 0);
                }
            });
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        dialog.setContentView(root);
    }

    /**
     * Entries are shown by toString(); a null or short list leaves the later columns empty.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        fill(columns[0], options1, selected[0]);
        refill(1, selected[1], selected[2]);
    }

    /**
     * Fills the columns from the given one on from the entries chosen before it, selecting
     * select2 and select3 in them.
     */
    private void refill(int from, int select2, int select3) {
        int o1 = columns[0].getValue();
        if (from <= 1) {
            fill(columns[1], options2 == null || o1 >= options2.size() ? null : options2.get(o1), select2);
        }
        int o2 = columns[1].getValue();
        List<T> third = null;
        if (options3 != null && o1 < options3.size() && options3.get(o1) != null && o2 < options3.get(o1).size()) {
            third = options3.get(o1).get(o2);
        }
        if (from <= 2) {
            fill(columns[2], third, select3);
        }
    }

    private void fill(NumberPicker column, List<?> items, int select) {
        column.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            column.setMinValue(0);
            column.setMaxValue(0);
            column.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels here always come from String.valueOf; the library's wheel shows an entry that
            // implements IPickerViewData by its getPickerViewText() and only other entries by
            // toString().
            labels[i] = String.valueOf(items.get(i));
        }
        column.setMinValue(0);
        column.setMaxValue(labels.length - 1);
        column.setDisplayedValues(labels);
        column.setValue(Math.min(Math.max(select, 0), labels.length - 1));
        column.setVisibility(View.VISIBLE);
    }

    public void show() {
        dialog.show();
    }
}
