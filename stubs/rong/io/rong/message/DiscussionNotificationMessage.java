// Stand-in for the RongCloud IM SDK's DiscussionNotificationMessage (not served by any registry): a change in a discussion group.
// Travels as JSON.
package io.rong.message;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:DizNtf")
public class DiscussionNotificationMessage extends MessageContent {
    private String operator;

    public DiscussionNotificationMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            // Only operator is read here; the SDK's DiscussionNotificationMessage also carries a
            // type and an extension.
            operator = json.optString("operator", null);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("operator", operator);
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOperator() {
        return operator;
    }
}
