/*
 * Carries code and msg as public fields and a private entry list read through getData.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getHomeNotices (NewHomeFragment).
 */
public class HomeNoticeData {
    public String code;
    public String msg;
    /**
     * Reuses HomeAdvertisement's entry type, so both replies share one row shape.
     */
    private List<HomeAdvertisement.DataEntity> data;

    public List<HomeAdvertisement.DataEntity> getData() {
        return data;
    }
}
