/*
 * Presenter for user-center data. Every method forwards its arguments to one UserApi call, moves
 * the stream onto Transformer's schedulers, and subscribes a per-request observer built with this
 * presenter, so results flow back to the UserCenterView in viewRef. The list calls pass pageNum
 * and pageSize through unchanged, which leaves the paging state with the caller. Read requests use
 * an empty hint, while follow and getLaBlack use the submitting hint.
 */
package com.lanrinor.screct.account;

import android.content.Context;

import com.lanrinor.screct.R;
import com.lanrinor.screct.api.UserApi;
import com.lanrinor.screct.contract.UserCenterPresenter;
import com.lanrinor.screct.contract.UserCenterView;
import com.yeahka.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;

public class StorePresenter implements UserCenterPresenter {

    /**
     * Public key constant that this class itself never reads.
     */
    public static final String BUNDLE_KEY = "com.lanrinor.screct.e.k";
    /**
     * The reference is weak so observers that outlive the screen do not hold on to the
     * UserCenterView. It is package-private so observers in this package can reach it.
     */
    WeakReference<UserCenterView> viewRef;
    private UserApi userApi;

    public StorePresenter(UserCenterView view) {
        this.viewRef = new WeakReference<>(view);
        this.userApi = new UserApi();
    }

    /**
     * 用户中心
     *
     * @param context
     */
    @Override
    public void getUserCenter(Context context) {
        // Uses an empty hint, like the other read requests.
        userApi.getUserCenter(context)
                .compose(Transformer.switchSchedulers())
                .subscribe(new UserCenterObserver(this, context, ""));
    }

    @Override
    public void follow(Context context, int userId) {
        // Uses the submitting hint, unlike the read requests around it.
        userApi.follow2(context, userId)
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
        // The page number and size are forwarded exactly as given.
        userApi.getMyAttention(context, pageNum, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribe(new AttentionListObserver(this, context, ""));
    }

    /**
     * @param context
     * @param pageNum
     * @param pageSize
     */
    @Override
    public void getCommunityList(Context context, int pageNum, int pageSize, int viewUserId) {
        // viewUserId is forwarded along with the paging values to UserApi.
        userApi.getCommunityList(context, pageNum, pageSize, viewUserId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommunityObserver(this, context, ""));
    }

    /**
     * @param context
     * @param pageNum
     * @param pageSize
     */
    @Override
    public void getLiveList(Context context, int pageNum, int pageSize, String favorite, String mediaType, String type) {
        // favorite, mediaType and type are passed through as strings with no checks in this class.
        userApi.getLiveList(context, pageNum, pageSize, favorite, mediaType, type)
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
        // Uses the submitting hint, the same as follow.
        userApi.getLaBlack(context, userId)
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
        // Page values are passed through, and FansListObserver receives the result.
        userApi.getMyFansList(context, pageNum, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribe(new FansListObserver(this, context, ""));
    }

    @Override
    public void getHomeInfo(Context context) {
        // A single request with no paging arguments besides the context.
        userApi.getHomeInfo(context)
                .compose(Transformer.switchSchedulers())
                .subscribe(new HomeInfoObserver(this, context, ""));
    }

    @Override
    public void getViewUserInfo(Context context, int userId) {
        // userId is passed through unchanged to UserApi.
        userApi.getViewUserInfo(context, userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ViewUserInfoObserver(this, context, ""));
    }

    @Override
    public void getMyLaBlack(Context context, int pageNum, int pageSize) {
        // Paged request with the same pageNum and pageSize handling as the other lists, and
        // MyLaBlackObserver receives the result.
        userApi.getMyLaBlack(context, pageNum, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyLaBlackObserver(this, context, ""));
    }
}
