/*
 * Carries a grey status tip through the IM library. The byte constructor parses the UTF-8 JSON
 * body into content and extra, and encode writes those same two keys back. A decoded tip therefore
 * re-encodes to an equivalent body.
 */
package io.rong.app.message;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Grey consultation-status tip in the chat. extra picks the look: "1" ended, "2" started, "3"
 * waiting. Travels as JSON {"content", "extra"}.
 */
@MessageTag("CP:GrayTipMsg")
public class GrayTipMessage extends MessageContent {
    private String content;
    private String extra;

    /**
     * optString turns a missing key into an empty string rather than null. A body that is not
     * valid JSON is rethrown as IllegalArgumentException, so the caller sees the decode fail
     * instead of getting a half-built tip.
     */
    public GrayTipMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            content = json.optString("content");
            extra = json.optString("extra");
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("content", content);
            json.put("extra", extra);
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }
}
