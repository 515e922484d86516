/*
 * Declares the app's REST endpoints as a Retrofit interface, and Retrofit generates the
 * implementation. Every call returns an RxJava Observable of CommonRespBean, usually typed with
 * the bean that the payload is parsed into. FormUrlEncoded POST methods send each @Field as a form
 * field, GET methods put their arguments in the query string, and the list endpoints page with
 * pageNumber and pageSize. resetPassword and updatePassword post to the same path with different
 * field sets: mobile, newPassWord and smCode versus newPwd and oldPwd. communityList sends its int
 * argument as the viewUserId query parameter. findByMobile is the only path outside the /prod-api
 * prefix.
 */
package com.lanrinor.screct.http;

import com.lanrinor.screct.bean.AttentionListEntity;
import com.lanrinor.screct.bean.CommunityEntity;
import com.lanrinor.screct.bean.FansListEntity;
import com.lanrinor.screct.bean.HomeInfoDataBean;
import com.lanrinor.screct.bean.LiveInfoEntity;
import com.lanrinor.screct.bean.LoginDadaBean;
import com.lanrinor.screct.bean.MyLaBlackEntity;
import com.lanrinor.screct.bean.RegisterSuccessBean;
import com.lanrinor.screct.bean.UserCenterInfo;
import com.lanrinor.screct.bean.ViewUserInfoBean;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.bean.ImageCodeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each path begins with a slash, so Retrofit resolves it against the scheme and host of its base
 * URL and drops any path that base URL carries. Through the RxJava call adapter each Observable is
 * cold: no request is sent until something subscribes, and every new subscription sends the
 * request again.
 */
public interface HaidePayServiceApi {

    public static final String host = "";

    //注册
    @FormUrlEncoded
    @POST("/prod-api/app/user/register")
    Observable<CommonRespBean<RegisterSuccessBean>> register (
            @Field("mobile") String mobile,
            @Field("pwd") String pwd,
            @Field("code") String code,
            @Field("nickName") String nickName
    );

    //登录
    @FormUrlEncoded
    @POST("/prod-api/app/login")
    Observable<CommonRespBean<LoginDadaBean>> login (
            @Field("username") String username,
            @Field("password") String password,
            @Field("deviceId") String deviceId,
            @Field("appOs") String appOs,
            @Field("appType") String appType
    );

    //忘记密码
    @FormUrlEncoded
    @POST("/prod-api/app/user/updatePwd")
    Observable<CommonRespBean<RegisterSuccessBean>> resetPassword (
            @Field("mobile") String mobile,
            @Field("newPassWord") String newPwd,
            @Field("smCode") String smCode
    );

    //发送验证码
    @FormUrlEncoded
    @POST("/prod-api/app/sm/send")
    Observable<CommonRespBean> getCode (
            @Field("imgCode") String imgCode,
            @Field("mobile") String mobile,
            @Field("type") String type,
            @Field("uuid") String uuid
    );


    //获取图片验证码
    @POST("/prod-api/app/sm/getSmSendImg")
    Observable<CommonRespBean<ImageCodeBean>> getSmSendImg ();


    //是否已使用该号码
    @FormUrlEncoded
    @POST("/account/findByMobile")
    Observable<CommonRespBean<Boolean>> findByMobile (
            @Field("mobile") String mobile
    );

    //首页
    @GET("/prod-api/app/index/list")
    Observable<CommonRespBean<HomeInfoDataBean>> homeInfo ();


    //直播列表
    @GET("/prod-api/app/live/pageList")
    Observable<CommonRespBean<LiveInfoEntity>> liveList (
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("favorite") String favorite,
            @Query("mediaType") String mediaType,
            @Query("type") String type
    );


    //社区列表
    @GET("/prod-api/community/list")
    Observable<CommonRespBean<CommunityEntity>> communityList (
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("viewUserId") int userId
    );

    //修改密码
    @FormUrlEncoded
    @POST("/prod-api/app/user/updatePwd")
    Observable<CommonRespBean> updatePassword (
            @Field("newPwd") String newPwd,
            @Field("oldPwd") String oldPwd
    );

    //拉黑
    @FormUrlEncoded
    @POST("/prod-api/community/laBlack")
    Observable<CommonRespBean> laBlack (
            @Field("userId") int userId
    );


    //关注
    @FormUrlEncoded
    @POST("/prod-api/community/follow")
    Observable<CommonRespBean> follow (
            @Field("userId") int userId
    );


    //个人主页信息
    @GET("/prod-api/community/viewUserInfo")
    Observable<CommonRespBean<ViewUserInfoBean>> viewUserInfo (
            @Query("userId") int userId
    );

    //个人中心信息
    @GET("/prod-api/app/user/center")
    Observable<CommonRespBean<UserCenterInfo>> userCenter ();

    //我的关注
    @GET("/prod-api/app/user/myAttention")
    Observable<CommonRespBean<AttentionListEntity>> myAttention (
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize
    );

    //我的粉丝
    @GET("/prod-api/app/user/myFansList")
    Observable<CommonRespBean<FansListEntity>> myFansList (
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize
    );

    //进入拉黑列表
    @GET("/prod-api/app/user/myLaBlack")
    Observable<CommonRespBean<MyLaBlackEntity>> myLaBlack (
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize
    );



}
