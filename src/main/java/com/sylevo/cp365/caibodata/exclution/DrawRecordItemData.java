/*
 * Copies six keys of an org.json JSONObject into String fields. The one-argument parsebankInfo
 * creates a new instance and hands it to the two-argument overload, which fills it through the
 * setters. All other members only store and return values.
 */
package com.sylevo.cp365.caibodata.exclution;

import org.json.JSONObject;

public class DrawRecordItemData {

    private String draw_order_id;
    
    private String draw_type;
    
    private String end_cue;
    
    private String money;
    
    private String status;
    
    private String time;

    /**
     * Never returns null, because it always builds a fresh instance before filling it. A missing
     * key leaves that field as the overload decides: null for time and "" for the rest.
     */
    public static DrawRecordItemData parsebankInfo(JSONObject json) {
        DrawRecordItemData skDetail = new DrawRecordItemData();
        parsebankInfo(json, skDetail);
        return skDetail;
    }

    /**
     * Fills an existing instance in place, overwriting all six fields, so reusing one object
     * across records leaves no stale values.
     */
    public static void parsebankInfo(JSONObject json, DrawRecordItemData skDetail) {
        // A null target is skipped silently. json is only read inside this check, so json may be
        // null only when skDetail is null; otherwise the optString calls throw
        // NullPointerException.
        if (null != skDetail) {
            // time passes a null fallback, so a missing key leaves it null. The other five use
            // optString(key), which returns "" when the key is absent. Non-string values are
            // turned into text, for example a money of 12.5 becomes "12.5".
            skDetail.setTime(json.optString("time", null));
            skDetail.setDraw_order_id(json.optString("draw_order_id"));
            skDetail.setDraw_type(json.optString("draw_type"));
            skDetail.setEnd_cue(json.optString("end_cue"));
            skDetail.setMoney(json.optString("money"));
            skDetail.setStatus(json.optString("status"));
        }
    }

    public String getDraw_order_id() {
        return draw_order_id;
    }

    public String getDraw_type() {
        return draw_type;
    }

    public String getEnd_cue() {
        return end_cue;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }


    public void setDraw_order_id(String draw_order_id) {
        this.draw_order_id = draw_order_id;
    }

    public void setDraw_type(String draw_type) {
        this.draw_type = draw_type;
    }

    public void setEnd_cue(String end_cue) {
        this.end_cue = end_cue;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
