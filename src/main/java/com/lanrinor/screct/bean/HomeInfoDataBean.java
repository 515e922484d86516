/*
 * Getters only: the values come from parsing the answer, and InfoEntryClickListener hands the
 * SoulExpertsBean of a tapped expert row to InfoListAdapter's listener.
 */
package com.lanrinor.screct.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Home page data from index/list: banner image URLs, the bottom image URL and the expert row.
 */
public class HomeInfoDataBean implements Serializable {

    private List<String> bannerList;
    private String bottomImg;
    /**
     * The experts shown in InfoListAdapter's rows; a tap on one hands that entry to the adapter's
     * listener.
     */
    private List<SoulExpertsBean> soulExperts;

    public List<String> getBannerList() {
        return bannerList;
    }

    public String getBottomImg() {
        return bottomImg;
    }

    public List<SoulExpertsBean> getSoulExperts() {
        return soulExperts;
    }

    /**
     * One expert: the phone is the expert's chat id.
     */
    public static class SoulExpertsBean implements Serializable {
        private String phone;
        private String name;
        private String img;

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
