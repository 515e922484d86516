/*
 * Shared constants: two integer result codes, three key names for a result code, a message and a
 * server address, and SHP_-prefixed strings giving one root name and keys for login data, guide
 * flags, display options, update notices and store details.
 */
package com.valnono.haide.lib_common.base;

public interface BaseConst {
    /**
     * The two result codes are adjacent values; any new code needs an unused number, since callers
     * compare codes by value.
     */
    int RESULT_FAIL = 500;
    int RESULT_WATING = 501;

    /**
     * Each of these key strings is spelled the same as its constant name.
     */
    String RESULT_CODE = "RESULT_CODE";
    String RESULT_MSG = "RESULT_MSG";
    String SERVER_URL = "SERVER_URL";

    /**
     * Each key string below must stay unique so that one entry never overwrites another under the
     * same root.
     */
    String SHP_ROOT_USER_INFO = "settingInfo";
    String SHP_KEY_USER_LOGIN_SIGN = "userLoginSign";

    String SHP_KEY_USER_LOGIN_MOBILE = "userLoginMobile";
    String SHP_KEY_USER_LOGIN_PWD = "userLoginPwd";
    String SHP_KEY_USER_LOGIN_NAME = "userLoginName";
    String SHP_KEY_USER_TOKEN = "login_token";
    String SHP_KEY_USER_MERCHANTID = "merchantId";
    String SHP_KEY_SHOW_GUIDE = "showGuide";


    String SHP_KEY_SHOW_NEWS_MAIN_GUIDE = "news_main_guide";
    String SHP_KEY_SHOW_NEWS_HOT_GUIDE = "news_hot_guide";
    String SHP_KEY_SHOW_NEWS_DETIAL_GUIDE = "news_detial_guide";
    String SHP_KEY_SHOW_INTEREST_GUIDE = "interest_guide";
    String SHP_KEY_SHOW_INTEREST = "interest";
    String SHP_KEY_TEXT_SIZE = "text_size";
    String SHP_KEY_REFRESH_HOT = "refresh_hot";
    String SHP_KEY_DAY_NIGHT_MODE = "day_night_mode";

    String SHP_KEY_DEVICE_ID = "device_id";
    String SHP_KEY_UPDATE_FORCE = "update_force";
    String SHP_KEY_UPDATE_NO_NOTICE = "no_notice";
    //推广员聊天红点
    String SHP_KEY_RED_AGENT = "red_agent";

    String SHP_KEY_IS_BOSS = "is_boss";

    String SHP_KEY_STORE_MOBILE = "store_mobile";
    String SHP_KEY_STORE_ADDRESS = "store_address";
    String SHP_KEY_BANK_NUM = "store_bank_num";

    //指纹输入密码
    String SHP_KEY_INPUT_PSW = "input_psw";
}
