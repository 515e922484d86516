/*
 * Back navigation for the community user screen's title bar: a left click finishes the activity
 * when this fragment is on top, or else pops one fragment.
 */
package com.lanrinor.screct.pager.mine;

import android.view.View;

import com.valnono.haide.lib_common.widget.titlebar.OnTitleBarListener;

class CommunityUserTitleBarListener implements OnTitleBarListener {

  final CommunityUserFragment fragment;

  CommunityUserTitleBarListener(CommunityUserFragment fragment) {
    this.fragment = fragment;
  }



  @Override
  public void onLeftClick(View v) {
    // Close the activity when this is the top fragment, otherwise go back one fragment
    if (fragment.getTopFragment() instanceof CommunityUserFragment) {
      fragment.getActivity().finish();
    } else {
      // If the back stack holds one entry or none, nothing is popped and the click is ignored.
      if(fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount()>1){
        fragment.pop();
      }
    }
  }

  /**
   * Right-button and title clicks take no action.
   */
  @Override
  public void onRightClick(View v) {

  }

  @Override
  public void onTitleClick(View v) {

  }
}
