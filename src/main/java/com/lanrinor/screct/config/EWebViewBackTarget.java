/*
 * Declares eight constants and nothing more; only their names and order are defined.
 */
package com.lanrinor.screct.config;

public enum EWebViewBackTarget {
    normal,
    userlogin,//登录
    creditCard,
    replaceMent,
    loan,
    credit,
    quickpay,
    arguement
}
