/*
 * Builds the prescription card in one of two ways: from its two strings when the app sends one, or
 * from received UTF-8 JSON bytes. encode writes the keys content and extra in both cases, so
 * either form travels the same way.
 */
package io.rong.app.message;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Prescription card: content is the prescription number, extra the order id. Travels as JSON
 * {"content", "extra"}.
 */
@MessageTag("CP:RecipeMsg")
public class RecipeMessage extends MessageContent {
    private String content;
    private String extra;

    public RecipeMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    /**
     * Missing keys become empty strings through optString, and malformed JSON is rethrown as
     * IllegalArgumentException.
     */
    public RecipeMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            content = json.optString("content");
            extra = json.optString("extra");
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * put drops a key whose value is null, so a card built with a null string goes out without
     * that key and is read back as an empty string.
     */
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
