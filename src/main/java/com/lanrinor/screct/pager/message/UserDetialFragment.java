/*
 * Profile screen for another user, opened with a community record in its arguments. The record
 * fills in the name and avatar right away and starts a presenter request for view info. In
 * onPresenterResult, action 150 brings that view info: the follow and block flags, and the phone
 * used as the chat id. Actions 148 and 149 flip the block and follow labels on success. onClicks
 * dispatches by view id to send block or follow requests, to open MineEntranceActivity, or to
 * start ChartActivity.
 */
package com.lanrinor.screct.pager.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrinor.screct.R;
import com.lanrinor.screct.account.StorePresenter;
import com.lanrinor.screct.application.BaseApplication;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.bean.CommunityEntity;
import com.lanrinor.screct.bean.ViewUserInfoBean;
import com.lanrinor.screct.contract.UserCenterPresenter;
import com.lanrinor.screct.contract.UserCenterView;
import com.lanrinor.screct.pager.mine.MineEntranceActivity;
import com.lanrinor.screct.pager.mine.MineEntranceType;
import com.lanrinor.screct.widget.CommonBottomDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class UserDetialFragment extends BaseFragment implements UserCenterView {
    /**
     * Created as a StorePresenter in onCreateView, after the views are bound; it is null before
     * the view exists.
     */
    UserCenterPresenter presenter;
    TitleBar titleBar;
    ImageView ivUserHead;
    TextView tvUserName;
    TextView tvAttention;
    TextView tvBlack;
    /**
     * Replaced with a new CommonBottomDialog on each showConnectDialog call.
     */
    CommonBottomDialog dialog;
    /**
     * Null until initListener finds user_detial in the arguments.
     */
    CommunityEntity.RecordsBean record;
    /**
     * Set only from a successful action 150 reply that carries a bean, so it stays null until
     * then.
     */
    ViewUserInfoBean userInfo;

    public static UserDetialFragment createWithArguments(Bundle args){
        UserDetialFragment fragment = new UserDetialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With empty arguments, initListener finds no user_detial, so record stays null and no
     * view-info request is sent.
     */
    public static UserDetialFragment createDefault(){
        Bundle bundle = new Bundle();
        UserDetialFragment fragment = new UserDetialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_detial, container, false);
        ButterKnife.bind(this,view);
        presenter = new StorePresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Deferred until the bound views and the presenter exist, since they were set up in
        // onCreateView.
        initAll();
    }
    @Override
    public void showLoading() {
        super.showLoading();
    }
    @Override
    public void hideLoading() {
        super.hideLoading();
        dismissLoading();
    }

    @Override
    public void initListener() {
        super.initListener();
        // record is set only when the arguments hold "user_detial". The click actions that read it
        // do nothing without it.
        if(getArguments().containsKey("user_detial")){
            record = (CommunityEntity.RecordsBean) getArguments().getSerializable("user_detial");
            // The view-info request goes out using the record's user id. userInfo stays null until
            // the reply comes back as action 150.
            presenter.getViewUserInfo(activity,record.getUserInfoResp().getUserId());
            tvUserName.setText(record.getUserInfoResp().getUserName());
            // The avatar loads with a centre crop, a head-icon placeholder, full disk caching and
            // a circle-crop transform.
            com.bumptech.glide.Glide.with(activity)
                    .load(record.getUserInfoResp().getUserImg()).centerCrop().placeholder(R.mipmap.icon_user_head)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(ivUserHead);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Title-bar events go to UserDetailTitleBarListener, which is given this fragment.
        titleBar.setOnTitleBarListener(new UserDetailTitleBarListener(this));
    }

    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_black:
                if (record == null) break;
                presenter.getLaBlack(activity,record.getUserInfoResp().getUserId());
                break;
            case R.id.tv_attention:
                if (record == null) break;
                presenter.follow(activity,record.getUserInfoResp().getUserId());
                break;
            case R.id.tv_tz:
                // Opens MineEntranceActivity with the User_FT type id under KEY_ENTRANCE_TYPE.
                // This case does not read record.
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_ENTRANCE_TYPE", MineEntranceType.User_FT.getTypeId());
                MineEntranceActivity.start(getActivity(), bundle);
                break;
            case R.id.tv_mesg:
               // The chat id comes from userInfo, so the tap does nothing until the view-info reply
               // has arrived. The display name comes from record.
               if (userInfo == null) break;
               ChatInfo chatInfo = new ChatInfo();
               // Type 1 is the chat type for which ChartFragment attaches ChartRightClickListener
               // to the right title-bar button.
               chatInfo.setType(1);
               chatInfo.setId(userInfo.getPhone());
               // record is non-null here: userInfo is set only by the reply to the request that
               // initListener sends after it sets record.
               chatInfo.setChatName(record.getUserInfoResp().getUserName());
                Intent intent = new Intent(BaseApplication.getInstance(), ChartActivity.class);
                intent.putExtra("chart_info", chatInfo);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getInstance().startActivity(intent);
                break;
        }
    }

    /**
     * Builds a new bottom dialog with a ReportDialogListener for this fragment and shows it with
     * the dialog_connect_servicer layout.
     */
    final  void showConnectDialog() {
        dialog = new CommonBottomDialog(activity, new ReportDialogListener(this));
        dialog.showWithLayout(R.layout.dialog_connect_servicer);
    }

    private void updateButtonStates() {
        // Labels come from the flags: attention 0 shows 关注 and any other value 已关注; laBlack 0
        // shows 拉黑 and any other value 已拉黑.
        if(userInfo==null) return;
        tvAttention.setText(userInfo.getAttention()==0?"关注":"已关注");
        tvBlack.setText(userInfo.getLaBlack()==0?"拉黑":"已拉黑");
    }

    @Override
    public void onPresenterResult(int action, int errorCode, Bundle parmas) {
        super.onPresenterResult(action, errorCode, parmas);
        // Non-zero error codes are ignored, so a failed request leaves the labels as they were.
        if (errorCode == 0) {
            switch (action) {
                // The ViewUserInfoBean arrives under StorePresenter.BUNDLE_KEY. A missing bundle or key
                // leaves the labels unchanged.
                case 150:
                    if(parmas!=null&&parmas.containsKey(StorePresenter.BUNDLE_KEY)){
                        userInfo = (ViewUserInfoBean)parmas.getSerializable(StorePresenter.BUNDLE_KEY);
                        if(userInfo!=null) updateButtonStates();
                    }
                    break;
                case 148:
                    // Flips the block label by its current text: 拉黑 becomes 已拉黑, and any other
                    // text becomes 拉黑. It does not read userInfo again.
                    tvBlack.setText(tvBlack.getText().toString().equals("拉黑")?"已拉黑":"拉黑");
                    break;
                case 149:
                    // Flips the follow label the same way: 关注 becomes 已关注, and any other text
                    // becomes 关注.
                    tvAttention.setText(tvAttention.getText().toString().equals("关注")?"已关注":"关注");
                    break;
            }
        }
    }
}
