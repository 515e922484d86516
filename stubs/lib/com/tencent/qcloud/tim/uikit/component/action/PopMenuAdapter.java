package com.tencent.qcloud.tim.uikit.component.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

/**
 * Stand-in for TUIKit's PopMenuAdapter: the rows of the title bar's "+" menu, each an action's
 * icon beside its text.
 */
public class PopMenuAdapter extends PopDialogAdapter {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getIconResId(), 0, 0, 0);
        row.setCompoundDrawablePadding(ScreenUtil.getPxByDp(8));
        return row;
    }
}
