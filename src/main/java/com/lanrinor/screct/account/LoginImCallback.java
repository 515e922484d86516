/*
 * Callback for a TUIKit IM login: each outcome writes one fixed message under the TUIKit tag
 * through LogUtils.logE, leaving out the module, code, text or data it receives.
 */
package com.lanrinor.screct.account;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.valnono.haide.lib_common.util.log.LogUtils;

class LoginImCallback implements IUIKitCallBack {
    final LoginObserver observer;

    LoginImCallback(LoginObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        LogUtils.logE("TUIKit", "登录失败");
    }

    @Override
    public void onSuccess(Object data) {
        LogUtils.logE("TUIKit", "登录成功");
    }
}
