/*
 * Page of fans; RecordsBean adds nothing to UserRecordBean, so each fan carries only a name and an
 * avatar URL.
 */
package com.lanrinor.screct.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of fans as the server sends it under data.records.
 */
public class FansListEntity implements Serializable {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean extends UserRecordBean {
    }
}
