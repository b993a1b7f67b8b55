// Stand-in for the RongCloud IM SDK's RongIMClient (not served by any registry): the connection
// to the IM server (through ImTransport), the registered message types, and the messages of each
// private conversation: loaded from the server's history at each connect (standing in for the
// kit's local message store) and kept up to date while connected. The connection status listener
// hears each change: KICKED_OFFLINE_BY_OTHER_CLIENT when the server drops the connection because the
// user connected again from another client, NETWORK_UNAVAILABLE when the server cannot be reached.
// Every callback is delivered on the main looper.
package io.rong.imlib;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIMClient {
    private static final String TAG = "RongIMClient";

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        /**
         * The SDK's ConnectionStatus has further states, such as TOKEN_INCORRECT and
         * SERVER_INVALID. This stub has only these five, so a refused token shows here only as
         * DISCONNECTED together with ConnectCallback.onTokenIncorrect.
         */
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1), CONNECTED(0), CONNECTING(1), DISCONNECTED(2), KICKED_OFFLINE_BY_OTHER_CLIENT(3);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    public interface OnReceiveMessageListener {
        /** left: how many messages of the same batch are still to come. */
        boolean onReceived(Message message, int left);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    /**
     * The SDK's ErrorCode has many more codes, each with its own numeric value. This stub folds
     * every failure into one of these three.
     */
    public enum ErrorCode {
        /** Not connected to the IM server. */
        NOT_CONNECTED,
        /** The IM server could not be reached. */
        NETWORK_ERROR,
        /** The IM server refused the request or sent a reply that cannot be read. */
        SERVER_ERROR
    }

    private static RongIMClient sInstance;
    private static final Map<String, Class<? extends MessageContent>> sMessageTypes = new ConcurrentHashMap<String, Class<? extends MessageContent>>();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "rong-io");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final ImTransport mTransport = new ImTransport();
    private final Map<String, List<Message>> mConversations = new HashMap<String, List<Message>>();
    /** The server's uids of the messages in mConversations. */
    private final Set<String> mKnownUids = new HashSet<String>();
    private final DataSetObservable mMessageObservable = new DataSetObservable();
    private volatile ConnectionStatusListener.ConnectionStatus mStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    // Raised by every connect and disconnect; results and the receive loop of an older session are dropped.
    private volatile int mSession;
    private String mToken;
    private String mUserId;
    private int mLastMessageId;
    private OnReceiveMessageListener mReceiveListener;
    private ConnectionStatusListener mStatusListener;

    public static synchronized RongIMClient getInstance() {
        if (sInstance == null) {
            sInstance = new RongIMClient();
        }
        return sInstance;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        sMessageTypes.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        getInstance().mReceiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        getInstance().mStatusListener = listener;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return mStatus;
    }

    public String getCurrentUserId() {
        return mUserId;
    }

    /** Connecting again with the token of the live connection reports success at once. */
    public void connect(final String token, final ConnectCallback callback) {
        if (mStatus == ConnectionStatusListener.ConnectionStatus.CONNECTED && token.equals(mToken)) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(mUserId);
                }
            });
            return;
        }
        final int session = ++mSession;
        mTransport.drop();   // the last connection's long poll ends, as on disconnect
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String userId = null;
                JSONArray history = null;
                ErrorCode error = null;
                boolean tokenIncorrect = false;
                try {
                    userId = mTransport.connect(token);
                    history = mTransport.history();
                } catch (ImTransport.ServerException e) {
                    Log.e(TAG, "connect: " + e.getMessage());
                    tokenIncorrect = e.status == 401;
                    error = ErrorCode.SERVER_ERROR;
                } catch (java.io.IOException e) {
                    Log.e(TAG, "connect: " + e);
                    error = ErrorCode.NETWORK_ERROR;
                }
                final String connectedId = error == null ? userId : null;
                final JSONArray connectedHistory = history;
                final ErrorCode errorCode = error;
                final boolean badToken = tokenIncorrect;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (session != mSession) {
                            // A disconnect or another connect came in meanwhile.
                            callback.onError(ErrorCode.NOT_CONNECTED);
                        } else if (connectedId != null) {
                            mToken = token;
                            if (!connectedId.equals(mUserId)) {
                                // Another user: the last one's conversations are not theirs.
                                mConversations.clear();
                                mKnownUids.clear();
                            }
                            mUserId = connectedId;
                            restore(connectedHistory);
                            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                            startReceiving(session);
                            callback.onSuccess(connectedId);
                        } else {
                            setStatus(errorCode == ErrorCode.NETWORK_ERROR
                                    ? ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE : ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                            if (badToken) {
                                callback.onTokenIncorrect();
                            } else {
                                callback.onError(errorCode);
                            }
                        }
                    }
                });
            }
        });
    }

    public void disconnect() {
        mSession++;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        mTransport.drop();
    }

    /** Disconnects and forgets the user and this session's messages. */
    public void logout() {
        disconnect();
        mToken = null;
        mUserId = null;
        mConversations.clear();
        mKnownUids.clear();
        mMessageObservable.notifyChanged();
    }

    /**
     * Stores the message as sent by the current user, then hands it to the server. sender, when
     * not null, travels with the message so the other side can show name and portrait.
     */
    public void sendMessage(final Message message, String pushContent, String pushData, UserInfo sender, final IRongCallback.ISendMediaMessageCallback callback) {
        message.setSenderUserId(mUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        message.setMessageId(++mLastMessageId);
        store(message);
        if (callback != null) {
            callback.onAttached(message);
        }
        if (mStatus != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    finishSend(message, ErrorCode.NOT_CONNECTED, 0, callback);
                }
            });
            return;
        }
        final JSONObject envelope = new JSONObject();
        try {
            envelope.put("objectName", message.getObjectName());
            envelope.put("content", new String(message.getContent().encode(), "UTF-8"));
            envelope.put("extra", message.getExtra());
            envelope.put("conversationType", message.getConversationType().name());
            envelope.put("targetId", message.getTargetId());
            envelope.put("senderUserId", mUserId);
            envelope.put("sentTime", message.getSentTime());
            envelope.put("pushContent", pushContent);
            envelope.put("pushData", pushData);
            if (sender != null) {
                JSONObject user = new JSONObject();
                user.put("id", sender.getUserId());
                user.put("name", sender.getName());
                user.put("portrait", sender.getPortraitUri() == null ? null : sender.getPortraitUri().toString());
                envelope.put("user", user);
            }
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ErrorCode error = null;
                long sentTime = 0;
                String uid = null;
                try {
                    JSONObject reply = mTransport.send(envelope);
                    sentTime = reply.optLong("sentTime", message.getSentTime());
                    uid = reply.optString("uid", null);
                } catch (ImTransport.ServerException e) {
                    Log.e(TAG, "send: " + e.getMessage());
                    error = ErrorCode.SERVER_ERROR;
                } catch (java.io.IOException e) {
                    Log.e(TAG, "send: " + e);
                    error = ErrorCode.NETWORK_ERROR;
                }
                final ErrorCode errorCode = error;
                final long time = sentTime;
                final String sentUid = uid;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sentUid != null) {
                            mKnownUids.add(sentUid);
                        }
                        finishSend(message, errorCode, time, callback);
                    }
                });
            }
        });
    }

    private void finishSend(Message message, ErrorCode errorCode, long sentTime, IRongCallback.ISendMediaMessageCallback callback) {
        if (errorCode == null) {
            message.setSentTime(sentTime);
            message.setSentStatus(Message.SentStatus.SENT);
        } else {
            message.setSentStatus(Message.SentStatus.FAILED);
        }
        mMessageObservable.notifyChanged();
        if (callback != null) {
            if (errorCode == null) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, errorCode);
            }
        }
    }

    public void getDiscussion(final String discussionId, final ResultCallback<Discussion> callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Discussion discussion = null;
                ErrorCode error = null;
                try {
                    JSONObject reply = mTransport.getDiscussion(discussionId);
                    discussion = new Discussion(reply.optString("id", discussionId), reply.optString("name"));
                } catch (ImTransport.ServerException e) {
                    error = ErrorCode.SERVER_ERROR;
                } catch (java.io.IOException e) {
                    error = ErrorCode.NETWORK_ERROR;
                }
                final Discussion result = discussion;
                final ErrorCode errorCode = error;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(errorCode);
                        }
                    }
                });
            }
        });
    }

    /** The messages of the private conversation with targetId, oldest first. */
    public List<Message> getMessages(String targetId) {
        List<Message> messages = mConversations.get(targetId);
        return messages == null ? new ArrayList<Message>() : new ArrayList<Message>(messages);
    }

    /** The observer is told on the main looper whenever a message is added or changes state. */
    public void registerMessageObserver(DataSetObserver observer) {
        mMessageObservable.registerObserver(observer);
    }

    public void unregisterMessageObserver(DataSetObserver observer) {
        mMessageObservable.unregisterObserver(observer);
    }

    /** Adds the messages of the user's history that are not here yet, each conversation in time order. */
    private void restore(JSONArray history) {
        for (int i = 0; history != null && i < history.length(); i++) {
            Message message = toMessage(history.optJSONObject(i));
            if (message != null) {
                List<Message> messages = mConversations.get(message.getTargetId());
                if (messages == null) {
                    messages = new ArrayList<Message>();
                    mConversations.put(message.getTargetId(), messages);
                }
                messages.add(message);
            }
        }
        for (List<Message> messages : mConversations.values()) {
            Collections.sort(messages, new Comparator<Message>() {
                @Override
                public int compare(Message a, Message b) {
                    return Long.compare(a.getSentTime(), b.getSentTime());
                }
            });
        }
        mMessageObservable.notifyChanged();
    }

    /**
     * The message of an envelope of the current user's, or null when it is known already, of an
     * unregistered type or cannot be decoded.
     */
    private Message toMessage(JSONObject envelope) {
        String uid = envelope.optString("uid", null);
        if (uid != null && !mKnownUids.add(uid)) {
            return null;
        }
        Class<? extends MessageContent> type = sMessageTypes.get(envelope.optString("objectName"));
        if (type == null) {
            Log.e(TAG, "dropped a message of an unregistered type: " + envelope);
            return null;
        }
        Message message = new Message();
        try {
            message.setContent(type.getConstructor(byte[].class).newInstance((Object) envelope.optString("content").getBytes("UTF-8")));
        } catch (Exception e) {
            Log.e(TAG, "dropped a message that cannot be decoded: " + envelope, e);
            return null;
        }
        boolean sent = envelope.optString("senderUserId").equals(mUserId);
        // In a private conversation the conversation id on this side is the other user's id.
        message.setTargetId(sent ? envelope.optString("targetId") : envelope.optString("senderUserId"));
        message.setSenderUserId(envelope.optString("senderUserId"));
        // This stub files every restored or received message as PRIVATE and ignores the envelope's
        // conversationType. The SDK keeps group, discussion and the other conversation types
        // apart.
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        message.setExtra(envelope.isNull("extra") ? null : envelope.optString("extra", null));
        message.setSentTime(envelope.optLong("sentTime"));
        message.setMessageDirection(sent ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentStatus(sent ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED);
        message.setMessageId(++mLastMessageId);
        return message;
    }

    private void store(Message message) {
        List<Message> messages = mConversations.get(message.getTargetId());
        if (messages == null) {
            messages = new ArrayList<Message>();
            mConversations.put(message.getTargetId(), messages);
        }
        messages.add(message);
        mMessageObservable.notifyChanged();
    }

    private void startReceiving(final int session) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (session == mSession) {
                    try {
                        final JSONArray envelopes = mTransport.receive();
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (session == mSession && mStatus == ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
                                    setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);   // the server answers again
                                }
                                // An older connection's last poll may still bring this user's messages.
                                if (mStatus == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                                    deliver(envelopes);
                                }
                            }
                        });
                    } catch (ImTransport.ServerException | java.io.IOException e) {
                        if (session != mSession) {
                            return;
                        }
                        Log.e(TAG, "receive: " + e);
                        // 409: the user connected again from another client, which ends this connection.
                        final boolean kicked = e instanceof ImTransport.ServerException && ((ImTransport.ServerException) e).status == 409;
                        if (kicked || e instanceof java.io.IOException) {
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (session == mSession) {
                                        setStatus(kicked ? ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT
                                                : ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                                    }
                                }
                            });
                        }
                        if (kicked) {
                            return;
                        }
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException ignored) {
                            return;
                        }
                    }
                }
            }
        }, "rong-receive");
        thread.setDaemon(true);
        thread.start();
    }

    /** Sets the status; the listener hears it when it changes. */
    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        boolean changed = status != mStatus;
        mStatus = status;
        if (changed && mStatusListener != null) {
            mStatusListener.onChanged(status);
        }
    }

    private void deliver(JSONArray envelopes) {
        List<Message> received = new ArrayList<Message>();
        for (int i = 0; i < envelopes.length(); i++) {
            JSONObject envelope = envelopes.optJSONObject(i);
            // Only envelopes whose targetId is the current user's id are kept. Messages addressed
            // to a group or discussion therefore never reach the store or the receive listener in
            // this stub, whereas the SDK delivers those as well.
            Message message = envelope == null || !envelope.optString("targetId").equals(mUserId) ? null : toMessage(envelope);
            if (message != null) {
                store(message);
                received.add(message);
            }
        }
        for (int i = 0; i < received.size(); i++) {
            if (mReceiveListener != null) {
                mReceiveListener.onReceived(received.get(i), received.size() - 1 - i);
            }
        }
    }
}
