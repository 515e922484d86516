/*
 * Builds its three TextViews in code through addPart, all sharing this view as their click
 * listener, and reads the title and right text from layout attributes once in the constructor.
 * onClick sorts each click by the view it came from and forwards it to the single listener; with
 * no listener set, clicks do nothing. The nested interface of the same name lets a page leave out
 * the title callback.
 */
package com.valnono.haide.lib_common.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valnono.haide.lib_common.R;

/**
 * Title bar of a page: a left button "返回", the title in the middle and a right button that
 * shows only when the layout gives it a text. Layout attributes (TitleBar styleable): tb_title,
 * tb_rightTitle.
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    /**
     * Fully qualified because the nested interface below has the same simple name; either kind
     * fits here, as the nested one extends this one.
     */
    private com.valnono.haide.lib_common.widget.titlebar.OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        // A background given in the layout is kept; white is only the fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int padding = (int) (15 * density);
        int accent = ContextCompat.getColor(context, R.color.them_color);
        leftView = addPart(context, RelativeLayout.ALIGN_PARENT_LEFT, 15, accent, padding);
        titleView = addPart(context, RelativeLayout.CENTER_IN_PARENT, 18, Color.BLACK, 0);
        rightView = addPart(context, RelativeLayout.ALIGN_PARENT_RIGHT, 15, accent, padding);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the title at three fifths of the screen width, e.g. 432 px on a 720 px wide screen;
        // a longer title ends in an ellipsis.
        titleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        leftView.setText("返回");
        titleView.setText(a.getString(R.styleable.TitleBar_tb_title));
        String right = a.getString(R.styleable.TitleBar_tb_rightTitle);
        // Both strings are read before the array is recycled; a missing attribute gives null.
        a.recycle();
        rightView.setText(right);
        // Null or empty right text removes the right button from the layout, so it takes no space
        // and gets no clicks.
        rightView.setVisibility(TextUtils.isEmpty(right) ? View.GONE : View.VISIBLE);
    }

    private TextView addPart(Context context, int rule, int textSp, int color, int padding) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
        view.setTextColor(color);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(this);
        // Full bar height makes the strip above and below the text clickable too; padding is only
        // at the sides.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    public void setOnTitleBarListener(com.valnono.haide.lib_common.widget.titlebar.OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public View getLeftView() {
        return leftView;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == rightView) {
            listener.onRightClick(v);
        } else {
            listener.onTitleClick(v);
        }
    }

    /**
     * The listener of a page that needs only the two buttons; title clicks do nothing.
     */
    public interface OnTitleBarListener extends com.valnono.haide.lib_common.widget.titlebar.OnTitleBarListener {
        @Override
        default void onTitleClick(View view) {
        }
    }
}
