package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

/**
 * Stand-in for TUIKit's TitleBarLayout: the title bar of the conversation list and of the chat,
 * a left button, the title and a right button; a button without text is hidden.
 */
public class TitleBarLayout extends LinearLayout {
    private final TextView left;
    private final TextView middle;
    private final TextView right;

    public TitleBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.im_title_background));
        setMinimumHeight(ScreenUtil.getPxByDp(48));
        left = text(R.id.im_title_left, 0);
        middle = text(R.id.im_title_middle, 1);
        middle.setGravity(Gravity.CENTER);
        middle.setTextSize(18);
        right = text(R.id.im_title_right, 0);
    }

    private TextView text(int id, float weight) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setTextColor(getResources().getColor(R.color.im_title_text));
        view.setTextSize(16);
        int pad = ScreenUtil.getPxByDp(12);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /** Sets the three texts; an empty left or right text hides that button. */
    public void setTexts(CharSequence leftText, CharSequence title, CharSequence rightText) {
        left.setText(leftText);
        left.setVisibility(TextUtils.isEmpty(leftText) ? INVISIBLE : VISIBLE);
        middle.setText(title);
        right.setText(rightText);
        right.setVisibility(TextUtils.isEmpty(rightText) ? INVISIBLE : VISIBLE);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
