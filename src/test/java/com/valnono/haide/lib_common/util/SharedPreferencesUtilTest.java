/*
 * Checks the preference keys that login and logout use and how SharedPreferencesUtil reads them
 * back, including each getter's defaults. saveUserData writes the login name, password hash,
 * merchant id and sign. The test reads them back under the key names the rest of the app uses.
 */
package com.valnono.haide.lib_common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.valnono.haide.lib_common.cache.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginIsStoredAndReadBackAsTheCallersReadIt() {
        CacheManager.saveUserData(context, "13800138000", "hash", 42, "token-1");

        assertEquals("13800138000", SharedPreferencesUtil.getString(context, "userLoginName"));
        assertEquals("hash", SharedPreferencesUtil.getString(context, "userLoginPwd", ""));
        assertEquals("token-1", SharedPreferencesUtil.getString(context, "userLoginSign"));
        // merchantId is written as int and read as int (CacheManager) and as String (MainActivity)
        assertEquals(42, SharedPreferencesUtil.getInt(context, "merchantId"));
        // getString on the int-stored 42 returns "42", so this read converts the value instead of
        // failing on the type mismatch.
        assertEquals("42", SharedPreferencesUtil.getString(context, "merchantId"));
        // The per-user cache key is the prefix followed by the merchant id: "yidiantong" plus 42.
        assertEquals("yidiantong42", CacheManager.buildKeyByUser(context, "yidiantong"));

        // logout writes it as an empty String
        SharedPreferencesUtil.putString(context, "merchantId", "");
        // An empty String read through getInt comes back as 0, the same as a missing key.
        assertEquals(0, SharedPreferencesUtil.getInt(context, "merchantId"));
        assertEquals("", SharedPreferencesUtil.getString(context, "merchantId"));
    }

    @Test
    public void missingKeysGiveTheDefaults() {
        // The two-argument getters default to "" for strings, 0 for ints and false for booleans.
        // The three-argument ones return the default they are given.
        assertEquals("注册用户", SharedPreferencesUtil.getString(context, "userLoginName", "注册用户"));
        assertEquals("", SharedPreferencesUtil.getString(context, "userLoginSign"));
        assertEquals(0, SharedPreferencesUtil.getInt(context, "merchantId"));
        assertTrue(SharedPreferencesUtil.getBoolean(context, "showGuide", true));
        assertFalse(SharedPreferencesUtil.getBoolean(context, "red_agent"));

        // Stored values override the defaults in both directions: red_agent goes from false to
        // true, and showGuide from true to false.
        SharedPreferencesUtil.putBoolean(context, "red_agent", true);
        SharedPreferencesUtil.putBoolean(context, "showGuide", false);
        assertTrue(SharedPreferencesUtil.getBoolean(context, "red_agent"));
        assertFalse(SharedPreferencesUtil.getBoolean(context, "showGuide", true));
    }
}
