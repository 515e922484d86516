/*
 * Shows the signed-in user's profile screen: a fixed menu list, the name, a round avatar and four
 * counters, plus taps that open other user pages. onCreateView binds the views and creates a
 * StorePresenter. initListener then builds the list, shows the stored login name and asks the
 * presenter for user center data. The reply arrives in onPresenterResult, which stores it in
 * userInfo and repaints the header. That same userInfo is later handed to the user info page, and
 * each tap starts MineEntranceActivity with a MineEntranceType id.
 */
package com.lanrinor.screct.pager.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanrinor.screct.R;
import com.lanrinor.screct.account.StorePresenter;
import com.lanrinor.screct.adapter.MineListAdapter;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.bean.MineItemBean;
import com.lanrinor.screct.bean.UserCenterInfo;
import com.lanrinor.screct.contract.UserCenterPresenter;
import com.lanrinor.screct.contract.UserCenterView;
import com.lanrinor.screct.decoration.SpacingItemDecoration;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements UserCenterView {

    /**
     * Arguments are an empty bundle; nothing here reads them.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    RecyclerView re_mine_list;

    Button btn_login_out;

    RelativeLayout rl_user_state;

    TextView tv_user_name;

    TextView tv_identi_state;

    LinearLayout lin_identi_state;


    ImageView ivUserPhoto;
    TextView txtUserLever;
    LinearLayout linUserName;

    TextView tvFensi;
    TextView tvDz;
    TextView tvMark;
    TextView tvFt;
    /**
     * Created in onCreateView. It must be set before initListener runs, because initListener calls
     * getUserCenter on it.
     */
    UserCenterPresenter presenter;

    /**
     * Null until a successful presenter result arrives. onClicks passes it as user_data, and the
     * lin_dz case checks it before use.
     */
    UserCenterInfo userInfo;
    private Unbinder unbinder;

    /**
     * iconRes and titleRes are parallel arrays: index i gives the icon and title of row i, so both
     * must keep the same length and order. Index 0, for example, pairs ic_mark with user_mark.
     */
    public static final int iconRes[] = {R.mipmap.ic_mark,R.mipmap.icon_about_us,R.mipmap.ic_black_user};
    public static final int titleRes[] = {R.string.user_mark,R.string.about_us,R.string.black_user};

    @SuppressLint("WrongConstant")
    private void initMineList(){
        List<MineItemBean> mineItemBeanList = new ArrayList<>();
        // Builds one MineItemBean per index. A titleRes shorter than iconRes would throw
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < iconRes.length; i++) {
            MineItemBean itemBean = new MineItemBean();
            itemBean.setMineIconRes(iconRes[i]);
            itemBean.setMineNameRes(titleRes[i]);
            mineItemBeanList.add(itemBean);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        MineListAdapter adapter = new MineListAdapter(activity, mineItemBeanList);
        re_mine_list.setLayoutManager(layoutManager);
        re_mine_list.setAdapter(adapter);
        // Adds a decoration on every call, so running initMineList twice on the same view would
        // stack the spacing.
        re_mine_list.addItemDecoration(new SpacingItemDecoration(0, 2));
        re_mine_list.setNestedScrollingEnabled(false);
        // Row taps go to MineItemClickHandler, which is given this fragment.
        adapter.setOnItemClickListener(new MineItemClickHandler(this));
    }

    private void updateUserInfo() {
        // Does nothing until userInfo is set, so the stored login name stays visible until data
        // arrives.
        if(this.userInfo == null) return;
        tv_user_name.setText(this.userInfo.getUserName());
        // Crops the avatar to a circle and shows icon_user_head while it loads.
        // DiskCacheStrategy.ALL keeps both the source and the transformed image in the disk cache.
        com.bumptech.glide.Glide.with(activity)
                .load(this.userInfo.getImg())
                .centerCrop()
                .placeholder(R.mipmap.icon_user_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .into(this.ivUserPhoto);

        // Each count has "" appended so it is passed to setText as text. An int argument would be
        // read as a string resource id instead.
        this.tvFensi.setText(this.userInfo.getMyFansNumber()+"");
        this.tvDz.setText(this.userInfo.getMyFavoriteNumber()+"");
        // tvMark shows the attention count and tvFt the community count.
        this.tvMark.setText(this.userInfo.getMyAttentionNumber()+"");
        this.tvFt.setText(this.userInfo.getMyCommunityNumber()+"");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListener() {
        super.initListener();
        initMineList();
        // Shows the saved login name at once, or 注册用户 when none is stored, until a presenter
        // result overwrites it.
        String userName = SharedPreferencesUtil.getString(activity, "userLoginName", "注册用户");
        tv_user_name.setText(userName);
        // The reply is handled in onPresenterResult rather than returned here.
        presenter.getUserCenter(activity);
    }

    /**
     * Click target for the header, the logout button and the four counter areas. Every page except
     * the like toast opens in a new MineEntranceActivity chosen by KEY_ENTRANCE_TYPE.
     */
    public void onClicks(View view){

        switch (view.getId()){

            case R.id.btn_login_out:
                // Nothing is cleared here; the logout itself is left to LogoutConfirmListener.
                DialogUtil.showTwoBtnMsgDialog(activity, null, "您是否要退出登录？", "确定", "取消", new LogoutConfirmListener(this), new DialogDismissListener(this));
                break;

            case R.id.rl_user_state:
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_ENTRANCE_TYPE",MineEntranceType.USER_Info.getTypeId());
                // userInfo may still be null if the presenter has not answered yet.
                // UserInfoFragment then finds the key with a null value and returns early.
                bundle.putSerializable("user_data",userInfo);
                MineEntranceActivity.start(getActivity(),bundle);
                break;
            case R.id.lin_fans:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("KEY_ENTRANCE_TYPE",MineEntranceType.USER_FANS.getTypeId());
                MineEntranceActivity.start(getActivity(),bundle1);
                break;
            case R.id.lin_attention:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("KEY_ENTRANCE_TYPE",MineEntranceType.USER_ATTTENTION.getTypeId());
                MineEntranceActivity.start(getActivity(),bundle2);
                break;
            case R.id.lin_dz:
                // The like count comes only from loaded data, so a tap before the result arrives
                // shows nothing.
                if(userInfo != null)
                    showCustomToast("你的动态共获得" + userInfo.getMyFavoriteNumber()  + "个赞，继续加油！");
                break;
            case R.id.lin_ft:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("KEY_ENTRANCE_TYPE",MineEntranceType.User_FT.getTypeId());
                MineEntranceActivity.start(getActivity(),bundle3);
                break;

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // The Unbinder is kept because onDestroyView must release these bindings. A later view
        // needs a new bind and a new Unbinder.
        unbinder = ButterKnife.bind(this, view);
        presenter = new StorePresenter(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners. A second unbind throws, so this must pair
        // one-to-one with the bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onPresenterResult(int action, int errorCode, Bundle resultData) {
        super.onPresenterResult(action, errorCode, resultData);
        // a successful result of action 144 carries the user center info
        if(errorCode == 0){
            if(action == 144){
                // A key holding null still overwrites userInfo with null. The header then keeps
                // its old text, but later taps send no user data.
                if(resultData != null && resultData.containsKey(StorePresenter.BUNDLE_KEY)){
                    userInfo = (UserCenterInfo)resultData.getSerializable(StorePresenter.BUNDLE_KEY);
                    if(userInfo != null) updateUserInfo();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initAll runs only after onCreateView has bound the views and created the presenter.
        initAll();
    }
}
