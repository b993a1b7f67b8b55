package com.sylevo.cp365.caibodata;

import java.io.Serializable;

/**
 * Reply of AppClient.getVersionInfo (NewHomeFragment); data goes to the update screen under UPDATE_DATA.
 */
public class CheckUpdateData {
    public String code;
    private DataBean data;
    public static final String UPDATE_DATA = "update_data";

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String versionCode;

        public String getVersionCode() {
            return versionCode;
        }
    }
}
