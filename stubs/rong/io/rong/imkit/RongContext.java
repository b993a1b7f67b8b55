// Stand-in for the RongCloud IM SDK's RongContext (not served by any registry): the kit's
// application context, holding the message templates, the user info cache and the app's
// listeners for the conversation view.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongContext extends ContextWrapper {
    private static RongContext sInstance;

    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> mTemplates = new HashMap<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider>();
    private final Map<String, UserInfo> mUserInfoCache = new HashMap<String, UserInfo>();
    RongIM.UserInfoProvider mUserInfoProvider;
    boolean mCacheUserInfo;
    RongIM.ConversationBehaviorListener mConversationBehaviorListener;
    RongIM.LocationProvider mLocationProvider;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        sInstance = new RongContext(context.getApplicationContext());
    }

    public static RongContext getInstance() {
        return sInstance;
    }

    void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        mTemplates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    /** The provider that draws this content type, or null. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return mTemplates.get(type);
    }

    void putUserInfo(UserInfo userInfo) {
        mUserInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /** From the cache, else from the app's UserInfoProvider (cached when the app asked for it). */
    public UserInfo getUserInfoFromCache(String userId) {
        UserInfo userInfo = mUserInfoCache.get(userId);
        if (userInfo == null && mUserInfoProvider != null) {
            userInfo = mUserInfoProvider.getUserInfo(userId);
            if (userInfo != null && mCacheUserInfo) {
                putUserInfo(userInfo);
            }
        }
        return userInfo;
    }

    public RongIM.ConversationBehaviorListener getConversationBehaviorListener() {
        return mConversationBehaviorListener;
    }
}
