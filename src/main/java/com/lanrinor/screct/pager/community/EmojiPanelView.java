/*
 * FrameLayout usable only from XML, since its only constructor takes an AttributeSet;
 * CommunityFragment calls dismiss when a post row is tapped.
 */
package com.lanrinor.screct.pager.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The emoji panel under a community list. It starts hidden; dismiss() hides it.
 */
public class EmojiPanelView extends FrameLayout {

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }
}
