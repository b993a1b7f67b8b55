/*
 * Decodes and encodes the patient-side tip as UTF-8 JSON holding only a content key. The byte
 * constructor and encode mirror each other, so the text survives a round trip.
 */
package io.rong.app.message;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Tip meant for the patient's side of the chat; the doctor's chat keeps it hidden. Travels as JSON
 * {"content"}.
 */
@MessageTag("CP:GrayTipPatientMsg")
public class GrayTipMessagePatient extends MessageContent {
    private String content;

    /**
     * A body without content yields an empty string through optString, and a body that is not JSON
     * throws IllegalArgumentException.
     */
    public GrayTipMessagePatient(byte[] data) {
        try {
            content = new JSONObject(new String(data, "UTF-8")).optString("content");
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("content", content);
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getContent() {
        return content;
    }
}
