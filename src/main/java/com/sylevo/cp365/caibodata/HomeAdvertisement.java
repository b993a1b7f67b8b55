/*
 * Read-only holder of a banner and notice reply: a code plus a list of entries, each with a title,
 * two links, a picture address and notice text; nothing here sets the fields.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Home banner/notice list.
 */
public class HomeAdvertisement {
    private String code;
    /**
     * Null until filled, so callers should check it before iterating.
     */
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Also the entry type of HomeNoticeData's list, so a change here affects both replies.
     */
    public static class DataEntity {
        private String title;
        private String url;
        private String h5_url;
        private String pic_url;
        private String noticeContent;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getH5_url() {
            return h5_url;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getNoticeContent() {
            return noticeContent;
        }
    }
}
