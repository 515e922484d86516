/*
 * Connects MineFragment to its layout. It finds each view by id, casts it to the field's type,
 * stores it on the fragment, and routes taps on six views to the single onClicks method. Views
 * that carry listeners are also kept in private fields so unbind can detach them later. unbind
 * clears every fragment field it set and then removes the listeners. It may run once per binding:
 * target is nulled first, so a second call throws.
 */
package com.lanrinor.screct.pager.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null target marks the binding as
   * already cleared.
   */
  private MineFragment target;

  /**
   * These six references exist only so unbind can remove click listeners. lin_fans, lin_attention,
   * lin_dz and lin_ft have no field on the fragment, so these are the only handles to them.
   */
  private View viewBtnLoginOut;

  private View viewRlUserState;

  private View viewLinFans;

  private View viewLinAttention;

  private View viewLinDz;

  private View viewLinFt;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. A missing id makes the find call throw, and the
    // description text passed with it names the field or method that needed the view.
    View view;
    target.re_mine_list = Utils.findRequiredViewAsType(source, R.id.re_mine_list, "field 're_mine_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btn_login_out' and method 'onClicks'");
    target.btn_login_out = Utils.castView(view, R.id.btn_login_out, "field 'btn_login_out'", Button.class);
    viewBtnLoginOut = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap opens one logout dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_state, "field 'rl_user_state' and method 'onClicks'");
    target.rl_user_state = Utils.castView(view, R.id.rl_user_state, "field 'rl_user_state'", RelativeLayout.class);
    viewRlUserState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_identi_state = Utils.findRequiredViewAsType(source, R.id.tv_identi_state, "field 'tv_identi_state'", TextView.class);
    target.lin_identi_state = Utils.findRequiredViewAsType(source, R.id.lin_identi_state, "field 'lin_identi_state'", LinearLayout.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.txtUserLever = Utils.findRequiredViewAsType(source, R.id.txt_user_lever, "field 'txtUserLever'", TextView.class);
    target.linUserName = Utils.findRequiredViewAsType(source, R.id.lin_user_name, "field 'linUserName'", LinearLayout.class);
    target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tvFensi'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvFt = Utils.findRequiredViewAsType(source, R.id.tv_ft, "field 'tvFt'", TextView.class);
    // The description names only the method, because these containers are wired for clicks without
    // being stored on the fragment.
    view = Utils.findRequiredView(source, R.id.lin_fans, "method 'onClicks'");
    viewLinFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_attention, "method 'onClicks'");
    viewLinAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dz, "method 'onClicks'");
    viewLinDz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ft, "method 'onClicks'");
    viewLinFt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled so the fragment no longer holds the old view tree after its view
    // is destroyed.
    target.re_mine_list = null;
    target.btn_login_out = null;
    target.rl_user_state = null;
    target.tv_user_name = null;
    target.tv_identi_state = null;
    target.lin_identi_state = null;
    target.ivUserPhoto = null;
    target.txtUserLever = null;
    target.linUserName = null;
    target.tvFensi = null;
    target.tvDz = null;
    target.tvMark = null;
    target.tvFt = null;

    // The listeners capture target, so removing them stops the detached views from keeping the
    // fragment reachable.
    viewBtnLoginOut.setOnClickListener(null);
    viewBtnLoginOut = null;
    viewRlUserState.setOnClickListener(null);
    viewRlUserState = null;
    viewLinFans.setOnClickListener(null);
    viewLinFans = null;
    viewLinAttention.setOnClickListener(null);
    viewLinAttention = null;
    viewLinDz.setOnClickListener(null);
    viewLinDz = null;
    viewLinFt.setOnClickListener(null);
    viewLinFt = null;
  }
}
