/*
 * Maps title-bar taps on UserDetialFragment to navigation and to the connect dialog.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;

import com.valnono.haide.lib_common.widget.titlebar.OnTitleBarListener;

class UserDetailTitleBarListener implements OnTitleBarListener {
    final UserDetialFragment fragment;

    UserDetailTitleBarListener(UserDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View view) {
        // When this fragment is itself the top fragment, the whole activity is finished instead of
        // popping.
        if (fragment.getTopFragment() instanceof UserDetialFragment) {
            fragment.getActivity().finish();
        } else {
            // Pops only while more than one back-stack entry exists; with one or none, the tap
            // does nothing.
            if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                fragment.pop();
            }
        }
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {
        // The right-hand title-bar button opens the connect dialog; the title itself has no
        // action.
        fragment.showConnectDialog();
    }
}
