/*
 * Serializable holder for one bank branch with three string fields (a branch code, a branch name
 * and a branch number), each set and read through plain accessors with no checks.
 */
package com.valnono.haide.lib_common.bean;

import java.io.Serializable;

public class BankBranchInfoBean implements Serializable {

    /**
     * 银行支行代码
     */
    private String branch_code;
    /**
     * 银行支行名称
     */
    private String branch_name;
    private String branch_no;

    public String getBranch_code() {
        return branch_code;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_code(String branch_code) {
        this.branch_code = branch_code;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    /**
     * Returns only the branch name, or null if it was never set, so any list that shows items by
     * toString displays the name.
     */
    @Override
    public String toString() {
        return branch_name;
    }
}
