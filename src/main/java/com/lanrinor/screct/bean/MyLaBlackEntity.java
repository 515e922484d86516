/*
 * Page of blocked users listed by BlackListAdapter; RecordsBean adds nothing to UserRecordBean, so
 * each entry has only a name and an avatar URL.
 */
package com.lanrinor.screct.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of blocked users as the server sends it under data.records.
 */
public class MyLaBlackEntity implements Serializable {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean extends UserRecordBean {
    }
}
