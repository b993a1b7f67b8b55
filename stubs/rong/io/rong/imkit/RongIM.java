// Stand-in for the RongCloud IM SDK's RongIM (not served by any registry): the kit's entry point.
// Sets up the kit, connects through RongIMClient, sends messages with the app's send listener
// around them, and opens the app's conversation screen.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Locale;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.PublicServiceMultiRichContentMessage;
import io.rong.message.PublicServiceRichContentMessage;
import io.rong.message.RealTimeLocationStartMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class RongIM {

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        /** true: handled, the kit does nothing more. */
        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface LocationProvider {
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
        }
    }

    public interface OnSendMessageListener {
        /** Runs before the message leaves; returns the message to send. */
        Message onSend(Message message);

        /** Runs once the message is SENT or FAILED; errorCode names a refusal, else null. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public enum SentMessageErrorCode {
        NOT_IN_CHATROOM, NOT_IN_DISCUSSION, NOT_IN_GROUP, REJECTED_BY_BLACKLIST
    }

    // The app's conversation screen; it reads targetId and title from the intent's data
    // rong://<package>/conversation/private?targetId=..&title=..
    private static final String CONVERSATION_ACTIVITY = "io.rong.app.ui.activity.ConversationActivity";

    private static RongIM sInstance;
    private OnSendMessageListener mSendMessageListener;
    private UserInfo mCurrentUserInfo;
    private boolean mMessageAttachedUserInfo;

    private RongIM() {
    }

    public static void init(Context context) {
        RongContext.init(context);
        RongIMClient.registerMessageType(TextMessage.class);
        RongIMClient.registerMessageType(ImageMessage.class);
        RongIMClient.registerMessageType(VoiceMessage.class);
        RongIMClient.registerMessageType(RichContentMessage.class);
        RongIMClient.registerMessageType(InformationNotificationMessage.class);
        RongIMClient.registerMessageType(DiscussionNotificationMessage.class);
        RongIMClient.registerMessageType(ContactNotificationMessage.class);
        RongIMClient.registerMessageType(PublicServiceRichContentMessage.class);
        RongIMClient.registerMessageType(PublicServiceMultiRichContentMessage.class);
        RongIMClient.registerMessageType(RealTimeLocationStartMessage.class);
        sInstance = new RongIM();
    }

    /** null until init has run. */
    public static RongIM getInstance() {
        return sInstance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongContext.getInstance().mUserInfoProvider = provider;
        RongContext.getInstance().mCacheUserInfo = isCacheUserInfo;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        RongContext.getInstance().mConversationBehaviorListener = listener;
    }

    public static void setLocationProvider(LocationProvider provider) {
        RongContext.getInstance().mLocationProvider = provider;
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    /** When true, sent messages carry the current user's name and portrait. */
    public void setMessageAttachedUserInfo(boolean attach) {
        mMessageAttachedUserInfo = attach;
    }

    public void setCurrentUserInfo(UserInfo user) {
        mCurrentUserInfo = user;
        RongContext.getInstance().putUserInfo(user);
    }

    public void refreshUserInfoCache(UserInfo user) {
        RongContext.getInstance().putUserInfo(user);
    }

    /** Opens the conversation with targetUserId, unless the IM is DISCONNECTED. */
    public void startPrivateChat(Context context, String targetUserId, String title) {
        if (getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            return;
        }
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetUserId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setClassName(context.getPackageName(), CONVERSATION_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        mCurrentUserInfo = null;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        mSendMessageListener = listener;
    }

    /** The send listener's onSend runs first and onSent once the server has answered. */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMediaMessageCallback callback) {
        if (mSendMessageListener != null) {
            message = mSendMessageListener.onSend(message);
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, mMessageAttachedUserInfo ? mCurrentUserInfo : null,
                new IRongCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onProgress(Message message, int progress) {
                        if (callback != null) {
                            callback.onProgress(message, progress);
                        }
                    }

                    @Override
                    public void onCanceled(Message message) {
                        if (callback != null) {
                            callback.onCanceled(message);
                        }
                    }

                    @Override
                    public void onAttached(Message message) {
                        if (callback != null) {
                            callback.onAttached(message);
                        }
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (mSendMessageListener != null) {
                            mSendMessageListener.onSent(message, null);
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // On error this stub gives onSent a null errorCode even for a blacklist,
                        // group, discussion or chat room refusal. The SDK maps those error codes
                        // to the matching SentMessageErrorCode.
                        if (mSendMessageListener != null) {
                            mSendMessageListener.onSent(message, null);
                        }
                        if (callback != null) {
                            callback.onError(message, errorCode);
                        }
                    }
                });
    }
}
