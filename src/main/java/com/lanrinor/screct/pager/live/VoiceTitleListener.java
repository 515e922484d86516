/*
 * Back-button handling for VoiceListFragment's title bar; taps on the title and the right button
 * are ignored.
 */
package com.lanrinor.screct.pager.live;

import android.view.View;

import com.valnono.haide.lib_common.widget.titlebar.OnTitleBarListener;

class VoiceTitleListener implements OnTitleBarListener{
    final VoiceListFragment fragment;

    VoiceTitleListener(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View v) {
        // If the voice list is the top fragment, the activity finishes; if not, one fragment is
        // popped, but only while more than one back stack entry exists.
        if (fragment.getTopFragment() instanceof VoiceListFragment) {
            fragment.getActivity().finish();
        }else{
            if(fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1){
                fragment.pop();
            }
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }
}
