/*
 * Routes taps on the mine list to screens: the item's name resource selects an entrance type,
 * which is passed to MineEntranceActivity in a bundle under KEY_ENTRANCE_TYPE.
 */
package com.lanrinor.screct.pager.mine;

import android.os.Bundle;

import com.lanrinor.screct.R;
import com.lanrinor.screct.adapter.MineListAdapter;
import com.lanrinor.screct.bean.MineItemBean;

class MineItemClickHandler implements MineListAdapter.OnMineItemSelectedListener {

  final MineFragment fragment;

  MineItemClickHandler(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(final MineItemBean bean) {
    Bundle bundle;
    // Switching on R.string ids compiles only while those ids are constant fields. For example, an
    // item named by R.string.about_us starts the activity with About_Us's type id, and any other
    // item does nothing.
    switch (bean.getMineNameRes()){
      case R.string.black_user :
        bundle = new Bundle();
        bundle.putInt("KEY_ENTRANCE_TYPE",MineEntranceType.User_Black.getTypeId());
        MineEntranceActivity.start(fragment.getActivity(),bundle);
        break;
      case R.string.user_mark :
        bundle = new Bundle();
        bundle.putInt("KEY_ENTRANCE_TYPE",MineEntranceType.User_Mark.getTypeId());
        MineEntranceActivity.start(fragment.getActivity(),bundle);
        break;
      case R.string.about_us :
        bundle = new Bundle();
        bundle.putInt("KEY_ENTRANCE_TYPE",MineEntranceType.About_Us.getTypeId());
        MineEntranceActivity.start(fragment.getActivity(),bundle);
        break;
      default :break;
    }

  }
}
