package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.rtmp.R;

/**
 * Stand-in for LiteAV's TXCloudVideoView, the surface a TXLivePlayer renders into. The stand-in
 * player decodes nothing, so the view stays black and shows the player's state as text.
 */
public class TXCloudVideoView extends FrameLayout {
    private final TextView state;

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        state = new TextView(context);
        state.setId(R.id.im_player_state);
        state.setTextColor(getResources().getColor(R.color.im_player_text));
        state.setTextSize(16);
        addView(state, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The player's state text, 0 for none. */
    public void showState(int textRes) {
        if (textRes == 0) {
            state.setText(null);
        } else {
            state.setText(textRes);
        }
    }
}
