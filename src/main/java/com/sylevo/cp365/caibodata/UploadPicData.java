/*
 * Holds the result of a picture upload: a url, a defaultUlr, a file name and an int leng, added to
 * whatever BaseData provides.
 */
package com.sylevo.cp365.caibodata;

public class UploadPicData extends BaseData {
    private String url;
    private String defaultUlr;
    private String fileName;
    /**
     * An int that reads 0 when never set.
     */
    private int leng;

    public String getUrl() {
        return url;
    }

    public String getDefaultUlr() {
        return defaultUlr;
    }

    public String getFileName() {
        return fileName;
    }

    public int getLeng() {
        return leng;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDefaultUlr(String defaultUlr) {
        this.defaultUlr = defaultUlr;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLeng(int leng) {
        this.leng = leng;
    }
}
