/*
 * Sends a login with the password MD5-hex encoded under the same fixed suffix that AccountApi
 * uses. Because of this, passwords set through register2, updatePassword2 or resetPassword2 match
 * at login.
 */
package com.lanrinor.screct.api;

import com.lanrinor.screct.bean.LoginDadaBean;
import com.lanrinor.screct.http.HaidePayServiceApi;
import com.lanrinor.screct.signing.PasswordEncoder;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.yeahka.android.retrofit.RxHttpUtils;

import io.reactivex.Observable;

public class LoginApi {
    public Observable<CommonRespBean<LoginDadaBean>> login2(String account, String pwd, String deviceId) {

        String pwdCode = PasswordEncoder.md5Hex(pwd + "YOUR_PASSWORD_SALT");
        return RxHttpUtils.createApi(HaidePayServiceApi.class).login(account, pwdCode, deviceId, "10.0", "1");
    }


}
