/*
 * Activity that shows one ChartFragment in fl_container of layout_container. The fragment gets the
 * launching intent's extras when they contain chart_info, and an empty bundle otherwise.
 */
package com.lanrinor.screct.pager.message;

import android.os.Bundle;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseActivity;

public class ChartActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container);
        ChartFragment fragment;
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("chart_info")) {
            // If findFragment already returns a ChartFragment, the method returns before building
            // another, so at most one is loaded as the root.
            if (findFragment(ChartFragment.class) != null) {
                return;
            }
            fragment = ChartFragment.createWithArguments(getIntent().getExtras());
        } else {
            if (findFragment(ChartFragment.class) != null) {
                return;
            }
            // With no chart_info, ChartFragment.onResume reads a null ChatInfo and skips initView,
            // so the chat layout is not set up.
            fragment = ChartFragment.createDefault();
        }
        loadRootFragment(R.id.fl_container, fragment);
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
