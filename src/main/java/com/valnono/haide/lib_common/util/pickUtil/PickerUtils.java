/*
 * Lets the user pick a server from a bundled JSON list. The raw resource is parsed with Gson into
 * HostConfigBean entries and shown in a one-column options picker, and the chosen entry's host URL
 * goes to the listener. Read failures and empty lists go to onError instead.
 */
package com.valnono.haide.lib_common.util.pickUtil;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnono.haide.lib_common.R;
import com.valnono.haide.lib_common.bean.HostConfigBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * @desc 服务器地址选择
 */
public class PickerUtils {

    /**
     * 从res/raw/host_config读取服务器列表并弹出选择器，选中后回调其地址；列表为空或读取失败回调onError
     */
    public static void showHostConfigPicker(Activity activity, final OnSelectListener listener) {
        final List<HostConfigBean> hosts;
        // try-with-resources closes the reader and the raw resource stream even when parsing
        // throws.
        try (Reader reader = new InputStreamReader(activity.getResources().openRawResource(R.raw.host_config), "UTF-8")) {
            hosts = new Gson().fromJson(reader, new TypeToken<List<HostConfigBean>>() {
            }.getType());
        } catch (Exception e) {
            // Any exception, including malformed JSON, is reported with the same message as an
            // empty list.
            listener.onError("未查询服务器配置信息!");
            return;
        }
        if (hosts == null || hosts.isEmpty()) {
            listener.onError("未查询服务器配置信息!");
            return;
        }
        OptionsPickerView<HostConfigBean> picker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index of the chosen entry in hosts. The same URL is passed as
                // both the shown and the saved address, and the remaining fields are empty.
                String url = hosts.get(options1).getHostUrl();
                listener.onSelectedSuc(url, url, "", "", "", "");
            }
        }).setTitleText("选择服务器").build();
        // Only the first column is filled; the null second and third lists leave a single wheel.
        picker.setPicker(hosts, null, null);
        picker.show();
    }

    public interface OnSelectListener {
        /**
         * @param url  显示的地址
         * @param host 保存的服务器地址
         */
        void onSelectedSuc(String url, String host, String account, String organization, String accountType, String subAccount);

        void onError(String message);
    }
}
