/*
 * Shows a three-level province, city and district picker and reports the chosen names and ids
 * through ProvinceSelectListener. The region tree comes from CacheManager, or on a cache miss from
 * a raw UTF-8 JSON resource that is parsed with Gson and then cached. The tree is flattened into
 * three parallel lists indexed by province, then city, then district, and these lists feed both
 * the picker and the selection callback. Errors reach the listener's onError when a listener is
 * given.
 */
package com.valnono.haide.lib_common.util.pickUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valnono.haide.lib_common.R;
import com.valnono.haide.lib_common.bean.ChinaCityDataBean;
import com.valnono.haide.lib_common.cache.CacheManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 省市区
 */
public class ProvinceUtils {

    //单例
    private static ProvinceUtils instance = null;

    //单例模式
    public static ProvinceUtils getInstance() {
        // Lazily creates the single instance on the first call; later calls return the same
        // object.
        if (null == instance) {
            instance = new ProvinceUtils();
        }
        return instance;
    }

    private ProvinceUtils() {
    }



    /**
     * 省市区
     */
    public void showProvincePicker(Context context, ProvinceSelectListener provinceSelectListener) {
        //省
        final List<ChinaCityDataBean.ChinaCityBean> mProvinceDataList = new ArrayList<>();
        //市
        final List<ArrayList<ChinaCityDataBean.ChinaCityBean>> mCityDataList = new ArrayList<>();
        //区
        final List<ArrayList<ArrayList<ChinaCityDataBean.ChinaCityBean>>> mAreaDataList = new ArrayList<>();

        // Stays empty on a cache hit; it is only filled and checked on the raw-resource path.
        String JSON = "";
        InputStreamReader reader = null;
        InputStream inputStream = null;
        try {
            //缓存key
            String mFileName = ChinaCityDataBean.class.getSimpleName();
            //从缓存读取省市区数据
            ChinaCityDataBean mCodeBean = (ChinaCityDataBean) CacheManager.getCache(context, mFileName);
            // Cache miss: read the bundled resource, parse it, and save the result so later calls
            // load from the cache instead.
            if (null == mCodeBean) {
                //本地读取
                inputStream = context.getResources().openRawResource(R.raw.china_city_list);
                reader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader bf = new BufferedReader(reader);
                String line;
                StringBuilder result = new StringBuilder();
                while ((line = bf.readLine()) != null) {
                    // Lines are rejoined with newline separators, which Gson treats as whitespace.
                    result.append(line).append("\n");

                }
                JSON = result.toString();
                inputStream.close();
                reader.close();
                bf.close();

                // An empty resource ends the call with onError, so no picker is shown.
                if (TextUtils.isEmpty(JSON)) {
                    if (null != provinceSelectListener)
                        provinceSelectListener.onError("未获取到省市信息！");
                    return;
                }
                // The save key is the bean class's simple name, matching the key used for the
                // lookup above.
                mCodeBean = new Gson().fromJson(JSON, ChinaCityDataBean.class);
                //保存文件
                CacheManager.saveCache(context, mCodeBean.getClass()
                        .getSimpleName(), mCodeBean);
            }
            //省
            for (ChinaCityDataBean.ChinaCityBean codeBean : mCodeBean.getData()) {
                // Index i in all three lists belongs to the same province, so a picker position
                // maps straight to its data.
                mProvinceDataList.add(codeBean);
                //市
                ArrayList<ChinaCityDataBean.ChinaCityBean> cityList = codeBean.getChild();
                mCityDataList.add(cityList);
                //区
                ArrayList<ArrayList<ChinaCityDataBean.ChinaCityBean>> areaList = new ArrayList<>();
                // Each city's child list becomes its districts, giving areaList one entry per city
                // of this province.
                for (int k = 0; k < cityList.size(); k++) {
                    areaList.add(cityList.get(k).getChild());
                }
                mAreaDataList.add(areaList);
            }
        } catch (IOException e) {
            // On an I/O failure the stack trace is printed and the picker still opens with
            // whatever was filled in, possibly empty lists.
            e.printStackTrace();
        }

        try {
            // The callback runs later, when the user confirms, and reads the three final lists
            // built above.
            OptionsPickerBuilder optionsBuilder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    try {
                        //省
                        String provinceName = "";
                        String provinceId = "";
                        // Each level is read only if its list is non-empty and the entry is
                        // non-null, so a province without cities yields empty city and district
                        // strings.
                        if (mProvinceDataList.size() > 0) {
                            if(mProvinceDataList.get(options1)!=null){
                                provinceName = mProvinceDataList.get(options1).getName();
                                provinceId = mProvinceDataList.get(options1).getId();
                            }
                        }
                        //市
                        String cityName = "";
                        String cityId = "";
                        if (mCityDataList.size() > 0) {
                            if(mCityDataList.get(options1)!=null && mCityDataList.get(options1).size()>0){
                                if (mCityDataList.get(options1).get(option2)!=null) {
                                    cityName = mCityDataList.get(options1).get(option2).getName();
                                    cityId = mCityDataList.get(options1).get(option2).getId();
                                }
                            }
                        }
                        //区
                        String areaName = "";
                        String areaId = "";
                        if (mAreaDataList.size() > 0) {
                            if(mAreaDataList.get(options1)!=null && mAreaDataList.get(options1).size()>0 ){
                                // Example: options1=2, option2=0, options3=1 reads district 1 of
                                // city 0 of province 2.
                                if (mAreaDataList.get(options1).get(option2)!=null && mAreaDataList.get(options1).get(option2).size()>0){
                                    if (mAreaDataList.get(options1).get(option2).get(options3)!=null){
                                        areaName = mAreaDataList.get(options1).get(option2).get(options3).getName();
                                        areaId = mAreaDataList.get(options1).get(option2).get(options3).getId();
                                    }

                                }

                            }
                        }
                        // Null names or ids from the bean become empty strings, so the listener
                        // only ever receives non-null values.
                        if (null == provinceName) provinceName = "";
                        if (null == provinceId) provinceId = "";
                        if (null == cityName) cityName = "";
                        if (null == cityId) cityId = "";
                        if (null == areaName) areaName = "";
                        if (null == areaId) areaId = "";

                        if (null != provinceSelectListener) {
                            Logger.d("ProvinceUtils", provinceName + provinceId + cityName + cityId + areaName + areaId);
                            provinceSelectListener.onSelectedSucc(provinceName, provinceId, cityName, cityId, areaName, areaId);
                        }
                    } catch (Exception e) {
                        // An out-of-range index or other exception while reading the selection is
                        // reported through onError instead of escaping the click handler.
                        if (null != provinceSelectListener)
                            provinceSelectListener.onError("请重试1");
                    }
                }
            });
            optionsBuilder.setTitleText("选择所在省市区");
            // No wheel wraps around at its ends.
            optionsBuilder.setCyclic(false, false, false);
            // The picker opens on the first province, city and district.
            optionsBuilder.setSelectOptions(0, 0, 0);
            OptionsPickerView pvOptions = optionsBuilder.build();
            // Linked data: the city wheel shows mCityDataList at the chosen province, and the
            // district wheel shows mAreaDataList at the chosen province and city.
            pvOptions.setPicker(mProvinceDataList, mCityDataList, mAreaDataList);
            pvOptions.show();

        } catch (Exception e) {
            // Failures while building or showing the picker go to onError with a different message
            // from the selection handler's.
            if (null != provinceSelectListener)
                provinceSelectListener.onError("请重试2");
        }

    }


    /**
     * 选择省市区监听
     */
    public interface ProvinceSelectListener {
        /**
         * @param provinceName 省
         * @param provinceId   省Id
         * @param cityName     市
         * @param cityId       市Id
         * @param areaName     区
         * @param areaIdId     区Id
         */
        void onSelectedSucc(String provinceName, String provinceId, String cityName, String cityId, String areaName, String areaIdId);

        /**
         * 错误
         *
         * @param error 错误信息
         */
        void onError(String error);
    }

}
