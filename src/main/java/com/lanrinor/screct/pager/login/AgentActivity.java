/*
 * Shows one agreement page in a web-view fragment. The "isPravicy" boolean extra chooses the
 * privacy agreement; any other case shows the service agreement. start() copies the optional
 * bundle into the launching intent.
 */
package com.lanrinor.screct.pager.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseActivity;
import com.lanrinor.screct.config.EWebViewBackTarget;
import com.lanrinor.screct.webView.CommonWebViewFragment;

public class AgentActivity extends BaseActivity {
    public static void start(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, AgentActivity.class);
        // A null bundle starts the activity with no extras, so it falls through to the service
        // agreement.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container);
        applyStatusBar();
        CommonWebViewFragment webviewFragment = findFragment(CommonWebViewFragment.class);
        // A root fragment is loaded only when none is found, so a recreated activity keeps its
        // restored page instead of stacking a second one.
        if(webviewFragment == null) {
            // Bundle.getBoolean returns false for a missing key, so absent extras and a false flag
            // both pick the service agreement.
            if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("isPravicy")) {
                loadRootFragment(R.id.fl_container, CommonWebViewFragment.newInstance("http://203.0.113.10/heartAgreement.html", "用户隐私协议",
                        EWebViewBackTarget.normal, true));
            } else {
                loadRootFragment(R.id.fl_container, CommonWebViewFragment.newInstance("http://203.0.113.10/agreement.html", "用户服务协议",
                        EWebViewBackTarget.normal, true));
            }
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
