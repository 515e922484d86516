/*
 * Switches MainFragment's visible child fragment when a bottom bar tab is chosen; unselect and
 * reselect do nothing.
 */
package com.lanrinor.screct.pager.launch;

import com.valnono.haide.lib_common.widget.bottombar.BottomBar;

class TabSelectedListener implements BottomBar.OnTabSelectedListener {
  final MainFragment owner;

  TabSelectedListener(MainFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onTabSelected(int position, int prePosition) {
    // Positions index the owner's fragments array; e.g. moving from tab 0 to tab 2 shows
    // fragments[2] and hides fragments[0].
    owner.showHideFragment(owner.fragments[position],
        owner.fragments[prePosition]);
  }

  @Override
  public void onTabUnselected(int position) {
  }

  @Override
  public void onTabReselected(int position) {
  }
}
