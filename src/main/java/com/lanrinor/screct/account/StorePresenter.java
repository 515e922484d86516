package com.lanrinor.screct.account;

import android.content.Context;

import com.lanrinor.screct.R;
import com.lanrinor.screct.api.UserApi;
import com.lanrinor.screct.contract.UserCenterPresenter;
import com.lanrinor.screct.contract.UserCenterView;
import com.yeahka.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;

public class StorePresenter implements UserCenterPresenter {

    public static final String TAG = "com.lanrinor.screct.e.k";
    WeakReference<UserCenterView> viewRef;
    private UserApi storeModel;

    public StorePresenter(UserCenterView view) {
        this.viewRef = new WeakReference<>(view);
        this.storeModel = new UserApi();
    }

    /**
     * 用户中心
     *
     * @param context
     */
    @Override
    public void getHomeInfo(Context context) {
        storeModel.getUserCenter(context)
                .compose(Transformer.switchSchedulers())
                .subscribe(new UserCenterObserver(this, context, ""));
    }

    @Override
    public void follow(Context context, int userId) {
        storeModel.follow2(context, userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new FollowObserver(this, context, context.getString(R.string.process_submitting)));
    }

    /**
     * 我的关注
     *
     * @param context
     * @param pageNum
     * @param pageSize
     */

    @Override
    public void getMyAttention(Context context, int pageNum, int pageSize) {
        storeModel.getMyAttention(context, pageNum, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribe(new AttentionListObserver(this, context, ""));
    }

    /**
     * @param context
     * @param pageNum
     * @param pageSize
     */
    @Override
    public void getCommunityList(Context context, int hotId, int pageNum, int pageSize) {
        storeModel.getCommunityList(context, hotId, pageNum, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommunityObserver(this, context, ""));
    }

    /**
     * @param context
     * @param pageNum
     * @param pageSize
     */
    @Override
    public void createRecord(Context context, int pageNum, int pageSize, String type, String shopId, String userId) {
        storeModel.getLiveList(context, pageNum, pageSize, type, shopId, userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new LiveInfoObserver(this, context, ""));
    }

    /**
     * 拉黑
     *
     * @param context
     * @param userId
     */
    @Override
    public void getLaBlack(Context context, int userId) {
        storeModel.getLaBlack(context, userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new LaBlackObserver(this, context, context.getString(R.string.process_submitting)));
    }

    /**
     * 我的粉丝列表
     *
     * @param context
     * @param pageNum
     * @param pageSize
     */
    @Override
    public void getMyFansList(Context context, int pageNum, int pageSize) {
        storeModel.getMyFansList(context, pageNum, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribe(new FansListObserver(this, context, ""));
    }

    @Override
    public void getUserCenter(Context context) {
        storeModel.getHomeInfo(context)
                .compose(Transformer.switchSchedulers())
                .subscribe(new HomeInfoObserver(this, context, ""));
    }

    @Override
    public void getViewUserInfo(Context context, int userId) {
        storeModel.getViewUserInfo(context, userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ViewUserInfoObserver(this, context, ""));
    }

    @Override
    public void getMyLaBlack(Context context, int pageNum, int pageSize) {
        storeModel.getMyLaBlack(context, pageNum, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyLaBlackObserver(this, context, ""));
    }
}
