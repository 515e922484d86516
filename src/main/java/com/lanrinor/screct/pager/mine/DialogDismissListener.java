/*
 * Dialog button listener for the mine fragment; its click handler takes no action of its own.
 */
package com.lanrinor.screct.pager.mine;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

  final MineFragment fragment;

  DialogDismissListener(MineFragment fragment) {
    this.fragment = fragment;
  }


  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
