/*
 * Serializable holder pairing a bank name with its allied bank code; toString returns only the
 * name, so list displays show the name and not the code.
 */
package com.valnono.haide.lib_common.bean;

import java.io.Serializable;

public class GetBranchBean implements Serializable {
    /**
     * 联行号
     */
    private String allied_bank_code;

    /**
     * 银行名称
     */
    private String name;

    public String getAllied_bank_code() {
        return allied_bank_code;
    }

    public String getName() {
        return name;
    }

    public void setAllied_bank_code(String allied_bank_code) {
        this.allied_bank_code = allied_bank_code;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
