/*
 * Uses the same static pattern as CacheManager, but over its own LeCache in the folder named by
 * this class's DEFAULT_CACHE_UNIQUE, so its entries are stored apart from CacheManager's. Reads
 * run under the class lock. Writes run later on the ThreadManager pool, where a null value deletes
 * the key. Per-user keys take the stored login name as their suffix rather than a merchant id.
 */
package com.valnono.haide.lib_common.cache;

import android.content.Context;
import android.text.TextUtils;

import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.ThreadManager;

public class CacheManagerSetting {

    private static LeCache sLeCache;
    public static final String DEFAULT_CACHE_UNIQUE = "yidiantongSetting";

    public CacheManagerSetting() {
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
        // The try covers only building the key and scheduling the task; an exception thrown inside
        // run happens later on the pool thread and is not caught here.
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            final String keyEx = buildKey(context, key);
            ThreadManager.getThreadPollProxy().execute(new Runnable() {
                @Override
                public void run() {
                    // Lazy creation is guarded by the same class monitor that getCache and
                    // closeDiskCache hold, so only one instance is ever made.
                    synchronized (CacheManagerSetting.class) {
                        if (sLeCache == null) {
                            sLeCache = new LeCache(context, DEFAULT_CACHE_UNIQUE);
                        }
                    }
                    if (data == null) {
                        sLeCache.deleteCache(key);
                        return;
                    }
                    sLeCache.put(key, data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    public static String buildKeyByUser(Context context, String key) {

        // The suffix defaults to "" when no login name is stored, so "theme" stays "theme"; with a
        // stored name of "u1" it becomes "themeu1".
        return key + SharedPreferencesUtil.getString(context, "userLoginName", "");
    }

    /**
     * 保存用户登录信息
     *
     * @param context  上下文
     * @param username 用户名
     * @param password 密码
     */
    public static void saveUserData(Context context, String username, String password) {
        // Stores only the name and the password; buildKeyByUser reads the name back as its key
        // suffix.
        SharedPreferencesUtil.putString(context, "userLoginName", username);
        SharedPreferencesUtil.putString(context, "userLoginPwd", password);

    }

}
