// Stand-in for the RongCloud IM SDK's Conversation (not served by any registry): only the
// conversation kind is used.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }
}
