/*
 * Update-check reply read only through getters; every field, isUpdate included, is a String, so
 * callers compare the update level as text ("0", "1", "2"), and info holds the text lines.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.checkUpdate; isUpdate 0 none, 1 optional, 2 forced; add is the package URL.
 */
public class UpdateData {
    private String code;
    private String isUpdate;
    private String version;
    private String title;
    private String add;
    private List<UpdateInfo> info;

    public String getCode() {
        return code;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getAdd() {
        return add;
    }

    public List<UpdateInfo> getInfo() {
        return info;
    }

    /**
     * One row of info; its only content is the line text.
     */
    public static class UpdateInfo {
        private String line;

        public String getLine() {
            return line;
        }
    }
}
