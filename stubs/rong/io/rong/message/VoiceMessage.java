// Stand-in for the RongCloud IM SDK's VoiceMessage (not served by any registry): a voice clip
// known by its address. Travels as JSON.
package io.rong.message;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:VcMsg")
public class VoiceMessage extends MessageContent {
    private Uri uri;

    public VoiceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            uri = json.has("uri") ? Uri.parse(json.getString("uri")) : null;
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("uri", uri == null ? null : uri.toString());
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public Uri getUri() {
        return uri;
    }
}
