/*
 * Shows the current user's name and round avatar, taken from a UserCenterInfo stored in the
 * arguments under user_data. MineEntranceActivity passes its whole extras bundle as those
 * arguments, so the data MineFragment put in arrives here as sent. A StorePresenter is created
 * along with the view, and onPresenterResult adds nothing beyond the base behaviour. onClicks
 * replaces this page with the password page for the lin_modify_psw id.
 */
package com.lanrinor.screct.pager.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanrinor.screct.R;
import com.lanrinor.screct.account.StorePresenter;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.bean.UserCenterInfo;
import com.lanrinor.screct.contract.UserCenterPresenter;
import com.lanrinor.screct.contract.UserCenterView;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class UserInfoFragment extends BaseFragment implements UserCenterView {
    TitleBar titleBar;
    ImageView ivUserHead;
    TextView tvUserName;

    UserCenterPresenter presenter;

    /**
     * The given bundle becomes the arguments as is, so its other keys, such as KEY_ENTRANCE_TYPE,
     * come along.
     */
    public static UserInfoFragment newInstanceWithArgs(Bundle args){
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With empty arguments, initListener finds no user_data and leaves the layout's default name
     * and image.
     */
    public static UserInfoFragment newInstance() {
        Bundle args = new Bundle();
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        initPresenter();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both factories set arguments, so getArguments() is not null for fragments created
        // through them.
        if(getArguments().containsKey("user_data")){
            UserCenterInfo userInfo = (UserCenterInfo) getArguments().getSerializable("user_data");
            // the caller may pass the key before the user info has been loaded
            if(userInfo == null) return;
            tvUserName.setText(userInfo.getUserName());
            // Uses the same circle-cropped load as the MineFragment header, with icon_user_head as
            // the placeholder and full disk caching.
            com.bumptech.glide.Glide.with(activity)
                    .load(userInfo.getImg())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_user_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                    .into(this.ivUserHead);
        }
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarListener(new UserInfoTitleBarListener(this));
    }

    public void onClicks(View view){
        switch (view.getId()){
            case R.id.lin_modify_psw:
                // The password page gets fresh empty arguments; nothing from user_data is passed
                // on.
                replaceFragment(ModifyPasswordFragment.newInstance());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        ButterKnife.bind(this, view);
        presenter = new StorePresenter(this);

        return view;
    }

    @Override
    public void onPresenterResult(int action, int errorCode, Bundle resultData) {
        super.onPresenterResult(action, errorCode, resultData);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAll();
    }
}
