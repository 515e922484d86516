/*
 * Handles the back button on LiveFragment's title bar. With more than one back stack entry it pops
 * this fragment, and otherwise it closes the activity; the other buttons do nothing.
 */
package com.lanrinor.screct.pager.live;

import android.view.View;

import com.valnono.haide.lib_common.widget.titlebar.OnTitleBarListener;

class LiveTitleListener implements OnTitleBarListener{
    final LiveFragment fragment;

    LiveTitleListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View v) {
        if(fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1){
            fragment.pop();
        }else{
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }
}
