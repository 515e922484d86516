/*
 * Copies the page's records into a new list in the order given, so the caller may keep or replace
 * it; a page without records yields an empty list, never null.
 */
package com.lanrinor.screct.pager.community.helper;

import android.content.Context;

import com.lanrinor.screct.bean.CommunityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a community/list page into CommunityAdapter's items, one per post.
 */
public class CommunityDataSource {

    public static List<CommunityEntity.RecordsBean> toItemList(Context context, CommunityEntity entity) {
        List<CommunityEntity.RecordsBean> items = new ArrayList<>();
        if (entity.getRecords() != null) {
            items.addAll(entity.getRecords());
        }
        return items;
    }
}
