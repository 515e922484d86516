/*
 * Wraps the account endpoints of HaidePayServiceApi. Each method builds the API through
 * RxHttpUtils.createApi and returns its Observable unchanged. Every password passed to register2,
 * updatePassword2 or resetPassword2 is MD5-hex encoded with the same fixed suffix before it leaves
 * this class, so the service only receives the encoded form. Only resetPassword2 also signs its
 * request, setting timestamp, nonce and sign headers before the call is built.
 */
package com.lanrinor.screct.api;

import com.lanrinor.screct.bean.RegisterSuccessBean;
import com.lanrinor.screct.http.HaidePayServiceApi;
import com.lanrinor.screct.signing.DeviceIdUtil;
import com.lanrinor.screct.signing.PasswordEncoder;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.bean.ImageCodeBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.yeahka.android.retrofit.RxHttpUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AccountApi {

    public Observable<CommonRespBean<ImageCodeBean>> getSmsImageCode() {

        return RxHttpUtils.createApi(HaidePayServiceApi.class).getSmSendImg();
    }

    /**
     * Each password is encoded separately, and the encoded new password goes first in the
     * updatePassword call, in the same order as this method's parameters.
     */
    public Observable<CommonRespBean> updatePassword2(String newPassword, String oldPassword) {
        String newPwdCode = PasswordEncoder.md5Hex(newPassword + "YOUR_PASSWORD_SALT");
        String oldPwdCode = PasswordEncoder.md5Hex(oldPassword + "YOUR_PASSWORD_SALT");
        return RxHttpUtils.createApi(HaidePayServiceApi.class).updatePassword(newPwdCode, oldPwdCode);
    }

    public Observable<CommonRespBean<RegisterSuccessBean>> resetPassword2(String mobile, String newPassWord, String smCode) {
        // Encoded with the same suffix as login2, register2 and updatePassword2 (or the new
        // password could never log in), before it goes into the signed map, so the signature
        // covers the same value that resetPassword is sent.
        newPassWord = PasswordEncoder.md5Hex(newPassWord + "YOUR_PASSWORD_SALT");
        Map<String, Object> paramsMapX = new HashMap<>();
        paramsMapX.put("mobile", mobile);
        paramsMapX.put("newPassWord", newPassWord);
        paramsMapX.put("smCode", smCode);
        // The headers carry exactly the timestamp and nonce that were passed to sign(). Generating
        // either value a second time would make the header and the signature disagree.
        String timestamp = DeviceIdUtil.getCurrentTime();
        String nonceStr = StringUtil.getRandomString(32);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("timestamp", timestamp);
        headers.put("nonce", nonceStr);
        headers.put("sign", DeviceIdUtil.sign(timestamp, nonceStr, "", paramsMapX));
        // The headers are registered with RxHttpUtils for HaidePayServiceApi before createApi
        // builds the proxy that is used on the next line.
        RxHttpUtils.setCommonParameter(headers, HaidePayServiceApi.class);
        return RxHttpUtils.createApi(HaidePayServiceApi.class).resetPassword(mobile, newPassWord, smCode);
    }

    /**
     * The arguments reach getCode in the order imgCode, mobile, type, uuid, with no encoding or
     * checks.
     */
    public Observable<CommonRespBean> getCode2(String imgCode, String mobile,String type,String uuid) {

        return RxHttpUtils.createApi(HaidePayServiceApi.class).getCode(imgCode, mobile,type,uuid);

    }

    /**
     * Only the password is encoded; mobile, smCode and nickName are sent as given.
     */
    public Observable<CommonRespBean<RegisterSuccessBean>> register2(String mobile, String password, String smCode, String nickName) {
        String pwdCode = PasswordEncoder.md5Hex(password + "YOUR_PASSWORD_SALT");
        return RxHttpUtils.createApi(HaidePayServiceApi.class).register(mobile, pwdCode, smCode, nickName);
    }
}
