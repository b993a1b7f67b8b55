/*
 * Parses a service-selection JSON string with org.json and turns each element of data.title into a
 * small string map. Each map is stored in the instance map myData under that element's title_code.
 * The map lives on the instance and is never cleared, so repeated getData calls on one object add
 * to earlier entries and overwrite matching ones. The static helper only probes a JSON object for
 * three keys.
 */
package com.sylevo.cp365.caibodata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectServiceData {
    private String code;

    private String message;
    public boolean isDoctor=false;

    /**
     * Returns myData even when parsing fails. A JSONException from malformed text or from a
     * missing data object or title array is printed, and the map comes back holding whatever
     * entries were added before the failure.
     */
    public Map<String, HashMap<String, String>> getData(String data) {
        try {
            JSONObject jo = new JSONObject(data);

            JSONObject jo1 = jo.getJSONObject("data");
            jo1.optJSONObject("title");
            JSONArray jsonArray = jo1.getJSONArray("title");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each title element is read with optJSONObject and its fields with optString. A
                // missing key yields optString's default rather than null, so an element is still
                // stored even when it lacks some keys.
                JSONObject objectJsonObject = jsonArray.optJSONObject(i);
                // A fresh map per element, so entries never share state; an element whose
                // title_code repeats an earlier one replaces that earlier entry.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("code", objectJsonObject.optString("code"));
                hashMap.put("role_code", objectJsonObject.optString("role_code"));
                hashMap.put("role_name", objectJsonObject.optString("title_code"));
                hashMap.put("title_name", objectJsonObject.optString("title_name"));
                // One entry per title, under its title code.
                myData.put(objectJsonObject.optString("title_code"), hashMap);
            }
            jo1.optJSONArray("other");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myData;
    }
    public ArrayList<HashMap<String, String>> doctorTitle;
    /**
     * Initialized at declaration, so it exists before getData runs and getData never returns null.
     */
    public Map<String, HashMap<String, String>> myData = new HashMap<>();

    /**
     * Only checks that "title", "other" and "doctor" are present; logs a JSONException otherwise.
     */
    public static void getSelectServiceDataFromJson(String json) {

        try {
            JSONObject jo = new JSONObject(json);
            jo.getJSONObject("title");

            jo.getJSONArray("other");


            jo.getJSONObject("doctor");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
