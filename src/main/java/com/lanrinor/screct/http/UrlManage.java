/*
 * Holds fixed web page links as string constants, with nothing computed or switched by
 * environment, unlike ServerHost.
 */
package com.lanrinor.screct.http;

public class UrlManage {


    //借款申请链接
    public final static String URL_LOAN = "https://loan.example/h5/carefreeFinance/index.html?source=1152";

    //信用卡申请链接
    public final static String URL_CREDIT_APPLY = "https://credit.example/h5/card-platform/index.html?source=18458&userid=demo_user";

    //产品详情
    public final static String URL_PRODUCT_DETIAL = "http://app.example/test-vh/introduce.html";

    //用户协议
    public final static String URL_USER_ARGUEMENT = "http://203.0.113.10/agreement.html";

    /**
     * Served from the same host as URL_USER_ARGUEMENT, so moving that host means changing both
     * constants.
     */
    public final static String URL_USER_ARGUEMENT_SECRET = "http://203.0.113.10/heartAgreement.html";

}
