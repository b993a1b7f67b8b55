// Stand-in for the RongCloud IM SDK's IRongCallback (not served by any registry): callbacks of a
// message send, delivered on the main looper.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMediaMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);

        /** The message is stored locally and about to leave. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
