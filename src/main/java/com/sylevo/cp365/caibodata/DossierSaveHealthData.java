package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.saveDossierUserInfo; data is the health file id.
 */
public class DossierSaveHealthData {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
