/*
 * Hosts the main screen. It finishes the caller and loads MainFragment as the root fragment. When
 * state is restored, it rebuilds the common request parameters of the HTTP client from saved
 * preferences.
 */
package com.lanrinor.screct.pager.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseActivity;
import com.lanrinor.screct.http.HaidePayServiceApi;
import com.lanrinor.screct.signing.DeviceIdUtil;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.yeahka.android.retrofit.RxHttpUtils;

import java.util.HashMap;

public class MainActivity extends BaseActivity {
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            activity.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
        // Finishing the caller removes it from the back stack, so back on the main screen does not
        // return to the calling screen.
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container_nostatus);
        // Skipped when the fragment already exists after recreation, so it is not added twice.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 数据恢复
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Login name and merchant id are read back from preferences, and the device id is fetched
        // again, so requests made after restore carry the same session parameters.
        String loginName = SharedPreferencesUtil.getString(activity, "userLoginName");
        String merchantId = SharedPreferencesUtil.getString(activity, "merchantId");
        HashMap<String, String> map = new HashMap<>();
        map.put("loginName", loginName);
        map.put("merchantId", merchantId);
        //需要重新设置公共参数，重新加载
        map.put("deviceId", DeviceIdUtil.getDeviceId());
        RxHttpUtils.resetAllApiServices();
        RxHttpUtils.setCommonParameter(map, HaidePayServiceApi.class);

    }


}
