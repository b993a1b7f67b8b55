package com.sylevo.cp365.caibodata;

/**
 * Home banner pictures (filled on the client).
 */
public class IHBannerData {

    public static class BannerContent {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
