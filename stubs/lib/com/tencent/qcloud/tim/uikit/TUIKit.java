package com.tencent.qcloud.tim.uikit;

import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * Stand-in for TUIKit (Tencent IM UI kit) login. No Tencent service is reached: the user is
 * recorded as the one the in-process IM store (base.IMStore) serves, and the callback is answered
 * at once.
 */
public final class TUIKit {
    private static String loginUser;

    private TUIKit() {
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            callBack.onError("TUIKit", -1, "userId or userSig is empty");
            return;
        }
        synchronized (TUIKit.class) {
            loginUser = userId;
        }
        callBack.onSuccess(null);
    }

    /** The IM user of the last successful login, or null. */
    public static synchronized String getLoginUser() {
        return loginUser;
    }
}
