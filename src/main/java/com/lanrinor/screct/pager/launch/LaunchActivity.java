/*
 * Hosts the guide flow: it loads GuidePageNewFragment as the root fragment in its container and
 * handles back the same way that fragment does.
 */
package com.lanrinor.screct.pager.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseActivity;
import com.valnono.haide.lib_common.util.PageManageUtil;

public class LaunchActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LaunchActivity.class);
        activity.startActivity(intent);
        // Finishing the caller keeps it out of the back stack, so back from the guide does not
        // return to it.
        activity.finish();
    }

    @Override
    public void onBackPressedSupport() {
        // From the guide, back exits the app; deeper fragments pop only while more than one back
        // stack entry exists.
        if (getTopFragment() instanceof GuidePageNewFragment) {
            PageManageUtil.exitApp(this);
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                pop();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container);
        // Skips loading when the fragment was already restored after recreation, so it is not
        // added twice.
        if (findFragment(GuidePageNewFragment.class) == null) {
            loadRootFragment(R.id.fl_container, GuidePageNewFragment.newInstance());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


}
