/*
 * Back navigation for the password screen's title bar: a left click finishes the activity when
 * this fragment is on top, or else pops one fragment.
 */
package com.lanrinor.screct.pager.mine;

import android.view.View;

import com.valnono.haide.lib_common.widget.titlebar.OnTitleBarListener;

class ModifyPasswordTitleBarListener implements OnTitleBarListener {

  final ModifyPasswordFragment fragment;

  ModifyPasswordTitleBarListener(ModifyPasswordFragment fragment) {
    this.fragment = fragment;
  }


  @Override
  public void onLeftClick(View v) {
    // Close the activity when this is the top fragment, otherwise go back one fragment
    if (fragment.getTopFragment() instanceof ModifyPasswordFragment) {
      fragment.getActivity().finish();
    } else {
      // If the back stack holds one entry or none, nothing is popped.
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
