/*
 * Page of live/pageList records; VideoListAdapter lists them with the title and cover (img) of
 * each, and a tapped record reaches the listener through VideoEntryClickListener.
 */
package com.lanrinor.screct.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of live/pageList: live (mediaType 1) or voice (mediaType 2) records.
 */
public class LiveInfoEntity implements Serializable {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Travels in a Bundle to LiveFragment under "key_live_data".
     */
    public static class RecordsBean implements Serializable {
        private String title;
        private String img;
        /**
         * Media URL of the record; the list rows do not show it.
         */
        private String videoUrl;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
