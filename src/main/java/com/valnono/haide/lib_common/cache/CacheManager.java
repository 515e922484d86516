/*
 * Static front over one shared LeCache kept in the cache folder named by DEFAULT_CACHE_UNIQUE.
 * Reads run on the calling thread under the class lock. Writes are handed to the ThreadManager
 * pool, so a getCache made right after saveCache can still miss the new value. The LeCache is
 * created lazily by whichever call comes first. Login fields go to SharedPreferencesUtil, and the
 * merchantId stored there is what buildKeyByUser appends.
 */
package com.valnono.haide.lib_common.cache;

import android.content.Context;
import android.text.TextUtils;

import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.ThreadManager;

public class CacheManager {

    /**
     * Every creation of this field happens under the CacheManager class monitor, either in the
     * synchronized static methods or in the save task's block, so only one instance is made.
     */
    private static LeCache sLeCache;
    public static final String DEFAULT_CACHE_UNIQUE = "yidiantong";

    public CacheManager() {
    }

    public static synchronized <T> T getCache(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (sLeCache == null) {
            sLeCache = new LeCache(context, DEFAULT_CACHE_UNIQUE);
        }
        return sLeCache.getObject(buildKey(context, key));
    }

    public static void saveCache(final Context context, final String key, final Object data) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        final String keyEx = buildKey(context, key);
        ThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (CacheManager.class) {
                    if (sLeCache == null) {
                        sLeCache = new LeCache(context, DEFAULT_CACHE_UNIQUE);
                    }
                }
                // A null value removes the key from both cache levels instead of storing anything.
                if (data == null) {
                    sLeCache.deleteCache(key);
                    return;
                }
                sLeCache.put(key, data);
            }
        });
    }

    public static synchronized void closeDiskCache(Context context) {
        if (sLeCache == null) {
            sLeCache = new LeCache(context, DEFAULT_CACHE_UNIQUE);
        }
        sLeCache.flush();
    }

    private static String buildKey(Context context, String key) {
        return key;
    }

    /**
     * Appends the stored merchantId to the key; for example, key "order" with merchantId 12 gives
     * "order12".
     */
    public static String buildKeyByUser(Context context, String key) {
        return key + SharedPreferencesUtil.getInt(context, "merchantId");
    }

    /**
     * 保存用户登录信息
     *
     * @param context    上下文
     * @param username   用户名
     * @param password   密码
     * @param merchantId 商户Id
     * @param sign       登录的sign
     */
    public static void saveUserData(Context context, String username, String password, int merchantId, String sign) {
        // The merchantId written here is the value buildKeyByUser later appends to keys.
        SharedPreferencesUtil.putInt(context, "merchantId", merchantId);
        SharedPreferencesUtil.putString(context, "userLoginName", username);
        SharedPreferencesUtil.putString(context, "userLoginPwd", password);
        SharedPreferencesUtil.putString(context, "userLoginSign", sign);
    }
}
