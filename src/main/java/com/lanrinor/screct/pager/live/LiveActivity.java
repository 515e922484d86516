/*
 * Opens the live player screen. startWithExtras packs the caller's Bundle into an Intent, and
 * onCreate hands those extras to a new LiveFragment placed in fl_container.
 */
package com.lanrinor.screct.pager.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseActivity;

/**
 * Hosts the player: a LiveFragment whose arguments are this activity's extras.
 */
public class LiveActivity extends BaseActivity {

    public static void startWithExtras(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, LiveActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        // A restored state already holds the fragment.
        if (findFragment(LiveFragment.class) == null) {
            LiveFragment fragment = new LiveFragment();
            // The extras passed to startWithExtras become the fragment's arguments, so any key the
            // caller puts in that Bundle reaches LiveFragment.
            fragment.setArguments(getIntent().getExtras());
            loadRootFragment(R.id.fl_container, fragment);
        }
    }
}
