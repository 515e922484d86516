/*
 * Exposes the user-center endpoints of HaidePayServiceApi as Observables. Each method creates the
 * API through RxHttpUtils.createApi and forwards its arguments unchanged. Entity-typed responses
 * match the account-package observers that put that entity in a Bundle, for example
 * HomeInfoDataBean with HomeInfoObserver. follow2 and getLaBlack return a bare CommonRespBean,
 * matching FollowObserver and LaBlackObserver, which report success without data.
 */
package com.lanrinor.screct.api;

import android.content.Context;

import com.lanrinor.screct.bean.AttentionListEntity;
import com.lanrinor.screct.bean.CommunityEntity;
import com.lanrinor.screct.bean.FansListEntity;
import com.lanrinor.screct.bean.HomeInfoDataBean;
import com.lanrinor.screct.bean.LiveInfoEntity;
import com.lanrinor.screct.bean.MyLaBlackEntity;
import com.lanrinor.screct.bean.UserCenterInfo;
import com.lanrinor.screct.bean.ViewUserInfoBean;
import com.lanrinor.screct.http.HaidePayServiceApi;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.yeahka.android.retrofit.RxHttpUtils;

import io.reactivex.Observable;

public class UserApi {

    public Observable<CommonRespBean<HomeInfoDataBean>> getHomeInfo(Context mContext) {

        return RxHttpUtils.createApi(HaidePayServiceApi.class).homeInfo();
    }

    public Observable<CommonRespBean> follow2(Context mContext,int userId) {

        return RxHttpUtils.createApi(HaidePayServiceApi.class).follow(userId);
    }

    /**
     * The paging values are forwarded as given with no bounds check, so a zero or negative page or
     * size goes to the service unchanged.
     */
    public Observable<CommonRespBean<AttentionListEntity>> getMyAttention(Context mContext,int currentPage, int pageSize) {
        return RxHttpUtils.createApi(HaidePayServiceApi.class).myAttention(currentPage,pageSize);
    }
    /**
     * favorite, mediaType and type go to the service as given. No format is checked here.
     */
    public Observable<CommonRespBean<LiveInfoEntity>> getLiveList(Context mContext,int currentPage, int pageSize,String favorite,String mediaType,String type) {
        return RxHttpUtils.createApi(HaidePayServiceApi.class).liveList(currentPage,pageSize,favorite,mediaType,type);
    }

    /**
     * viewUserId is sent as the third argument, after currentPage and pageSize.
     */
    public Observable<CommonRespBean<CommunityEntity>> getCommunityList(Context mContext,int currentPage, int pageSize,int viewUserId) {
        return RxHttpUtils.createApi(HaidePayServiceApi.class).communityList(currentPage,pageSize,viewUserId);
    }
    public Observable<CommonRespBean<UserCenterInfo>> getUserCenter(Context mContext) {
        return RxHttpUtils.createApi(HaidePayServiceApi.class).userCenter();
    }

    /**
     * The success response carries no payload; LaBlackObserver reports it as code 148 with a null
     * bundle.
     */
    public Observable<CommonRespBean> getLaBlack(Context mContext, int userId) {
        return RxHttpUtils.createApi(HaidePayServiceApi.class).laBlack(userId);
    }

    public Observable<CommonRespBean<FansListEntity>> getMyFansList(Context mContext, int currentPage, int pageSize) {
        return RxHttpUtils.createApi(HaidePayServiceApi.class).myFansList(currentPage,pageSize);

    }
    /**
     * The ViewUserInfoBean in this response is what ViewUserInfoObserver stores under BUNDLE_KEY
     * for result code 150.
     */
    public Observable<CommonRespBean<ViewUserInfoBean>> getViewUserInfo(Context mContext, int userId) {
        return RxHttpUtils.createApi(HaidePayServiceApi.class).viewUserInfo(userId);
    }

    public Observable<CommonRespBean<MyLaBlackEntity>> getMyLaBlack(Context mContext, int currentPage, int pageSize) {
        return RxHttpUtils.createApi(HaidePayServiceApi.class).myLaBlack(currentPage,pageSize);
    }

}
