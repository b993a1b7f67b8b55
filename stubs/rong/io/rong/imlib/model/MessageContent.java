// Stand-in for the RongCloud IM SDK's MessageContent (not served by any registry): base of every
// message body. A registered type is sent as encode() and rebuilt on receipt through its public
// constructor taking those bytes.
package io.rong.imlib.model;

public abstract class MessageContent {

    public abstract byte[] encode();
}
