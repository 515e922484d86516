package com.tencent.liteav.demo.liveroom.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.liveroom.R;

/**
 * Stand-in for the LiveRoom demo module's LiveRoomActivity (the go-live screen): a plain screen
 * with its title and the login sign it was started with (extra "sign"); no room is opened.
 */
public class LiveRoomActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sign = getIntent().getStringExtra("sign");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(R.string.im_live_room_title);
        title.setTextSize(20);
        root.addView(title);
        TextView signView = new TextView(this);
        signView.setId(R.id.im_live_room_sign);
        signView.setPadding(0, pad, 0, 0);
        signView.setText(TextUtils.isEmpty(sign) ? getString(R.string.im_live_room_no_sign) : getString(R.string.im_live_room_sign, sign));
        root.addView(signView);
        setContentView(root);
    }
}
