/*
 * A mutable holder for one reading row, with a getter and a setter for each of its six string
 * fields except monitorId, which can be set but not read back here.
 */
package com.sylevo.cp365.caibodata;

/**
 * One reading row of the dossier monitor lists (built on the client).
 */
public class HealthMoitorItemData {
    private String id;
    /**
     * Write-only in this class: setMonitorId stores it, and nothing here returns it.
     */
    private String monitorId;
    private String monitorDate;
    private String titleStr;
    /**
     * dataIndex and dataValue are kept as strings, so any numeric use must parse them and handle
     * null first.
     */
    private String dataIndex;
    private String dataValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public String getMonitorDate() {
        return monitorDate;
    }

    public void setMonitorDate(String monitorDate) {
        this.monitorDate = monitorDate;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public String getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(String dataIndex) {
        this.dataIndex = dataIndex;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }
}
