/*
 * Hosts either the login page or the registration page in one container. The
 * GuidePageNewFragment.IS_LOGIN_KEY extra decides which: true loads the login fragment, false
 * loads the register fragment, and both receive the intent extras. A missing key loads the login
 * fragment with empty arguments. Both start helpers finish the calling activity, so Back does not
 * return to it.
 */
package com.lanrinor.screct.pager.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseActivity;
import com.lanrinor.screct.pager.launch.GuidePageNewFragment;

public class LoginActivity extends BaseActivity {
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        // Finishing the caller removes it from the back stack, so leaving the login screen does
        // not reveal the previous page.
        activity.finish();
    }

    public static void startWithExtras(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container_top);
        Intent intent = getIntent();
        // containsKey is checked first because getBoolean alone would treat a missing key as false
        // and open registration.
        if (intent.getExtras() != null && intent.getExtras().containsKey(GuidePageNewFragment.IS_LOGIN_KEY)) {
            if (intent.getExtras().getBoolean(GuidePageNewFragment.IS_LOGIN_KEY)) {
                // Each branch returns early when its fragment already exists, for example after a
                // configuration change restored it.
                if (findFragment(UserLoginFragment.class) != null) {
                    return;
                }
                loadRootFragment(R.id.fl_container, UserLoginFragment.newInstance(getIntent().getExtras()));

            } else {
                if (findFragment(UserRegisterFragment.class) != null) {
                    return;
                }
                loadRootFragment(R.id.fl_container, UserRegisterFragment.newInstance(getIntent().getExtras()));
            }
        } else {
            if (findFragment(UserLoginFragment.class) != null) {
                return;
            }
            loadRootFragment(R.id.fl_container, UserLoginFragment.newInstanceWithEmptyArgs());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
