package com.lanrinor.screct.bean;

/**
 * data of the register and reset answers; the app reads none of it.
 */
public class RegisterSuccessBean {
}
