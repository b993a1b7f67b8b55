package io.rong.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.UpRongData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.events.JumpLoginEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.plugin.MyExtensionModule;
import com.sylevo.cp365.ui.activity.KeepOneLoginActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import io.rong.app.message.AgreedFriendRequestMessage;
import io.rong.app.message.RcRewardMessage;
import io.rong.app.message.RecipeMessage;
import io.rong.app.ui.widget.WinToast;
import io.rong.common.RLog;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.PublicServiceMultiRichContentMessage;
import io.rong.message.PublicServiceRichContentMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * A single instance that receives the RongIM user info, message, send, connection status,
 * behavior and location callbacks. The constructor registers all of them.
 */
public final class RongCloudEvent
implements RongIM.ConversationBehaviorListener,RongIM.LocationProvider, RongIM.OnSendMessageListener, RongIM.UserInfoProvider, RongIMClient.ConnectionStatusListener, RongIMClient.OnReceiveMessageListener
{
  static final String TAG = RongCloudEvent.class.getSimpleName();
  private static RongCloudEvent mRongCloudInstance;
  AppClient appClient = new AppClient();
  private Context mContext;
  private Handler mHandler;
  private RongIM.LocationProvider.LocationCallback mLastLocationCallback;

  /**
   * Reached only through init, so the listeners are registered once.
   */
  private RongCloudEvent(Context paramContext)
  {
    this.mContext = paramContext;
    initDefaultListener();
  }

  private Bitmap getAppIcon()
  {
    return ((BitmapDrawable)RongContext.getInstance().getApplicationInfo().loadIcon(RongContext.getInstance().getPackageManager())).getBitmap();
  }

  // Replaces "[/uXXXX]" tokens with the matching Unicode character.
  private String getEmotion(String paramString)
  {
    // The hex digits are read in base 16. For example, "[/u1F600]" becomes code point 0x1F600,
    // which Character.toChars turns into a two-char surrogate pair. Values above 0x10FFFF make
    // toChars throw, and that exception leaves onSent.
    Matcher localMatcher = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]").matcher(paramString);
    // Matcher.appendReplacement takes a StringBuffer, not a StringBuilder.
    StringBuffer localStringBuffer = new StringBuffer();
    while (localMatcher.find())
    {
      localMatcher.appendReplacement(localStringBuffer, String.valueOf(Character.toChars(Integer.parseInt(localMatcher.group(1), 16))));
    }
    // Copies the text after the last match. Input with no tokens comes back unchanged.
    localMatcher.appendTail(localStringBuffer);
    RLog.d("TextMessage", "getEmotion--" + localStringBuffer.toString());
    return localStringBuffer.toString();
  }

  /**
   * Uploads the local image, then swaps the content's image path for the returned URL and saves
   * the whole UpRongData as JSON. paramObject must be an UpRongData. A null reply or null URL
   * saves nothing.
   */
  private void getImgUrl(final Object paramObject, final String paramString1, final String paramString2, final String paramString3, final String paramString4, final String paramString5, final String paramString6, final String paramString7)
  {
    this.appClient.uploadImage(((UpRongData)paramObject).getContent().getImagePath(), paramString4, paramString5).subscribe(new Action1<UploadPicData>()
    {
      public void call(UploadPicData paramUploadPicData)
      {
        if ((paramUploadPicData != null) && (paramUploadPicData.getUrl() != null))
        {
          ((UpRongData)paramObject).getContent().setImagePath(paramUploadPicData.getUrl());
          String str = new Gson().toJson((UpRongData)paramObject);
          RongCloudEvent.this.upmsg(str, paramString1, paramString2, paramString3, paramString6, paramString7);
        }
      }
    }
    , new Action1<Throwable>()
    {
      // Upload errors are swallowed, so a failed image upload leaves no chat record.
      public void call(Throwable paramThrowable)
      {
      }
    });
  }

  /**
   * Returns null until init has run.
   */
  public static RongCloudEvent getInstance()
  {
    return mRongCloudInstance;
  }

  /**
   * The saved payload is the uploaded file's URL string itself, not JSON. As with images, nothing
   * is saved when the upload fails or returns no URL.
   */
  private void getVoiceUrl(String paramString1, final String paramString2, final String paramString3, final String paramString4, String paramString5, String paramString6, final String paramString7, final String paramString8)
  {
    this.appClient.uploadFile(paramString1, paramString5, paramString6).subscribe(new Action1<UploadPicData>()
    {
      public void call(UploadPicData paramUploadPicData)
      {
        if ((paramUploadPicData != null) && (paramUploadPicData.getUrl() != null))
          RongCloudEvent.this.upmsg(paramUploadPicData.getUrl(), paramString2, paramString3, paramString4, paramString7, paramString8);
      }
    }
    , new Action1<Throwable>()
    {
      public void call(Throwable paramThrowable)
      {
      }
    });
  }

  /**
   * Only the first call creates the instance. Contexts passed to later calls are ignored.
   */
  public static void init(Context paramContext)
  {
    if (mRongCloudInstance == null)
    {
      synchronized (RongCloudEvent.class)
      {
        if (mRongCloudInstance == null)
          mRongCloudInstance = new RongCloudEvent(paramContext);
      }
    }
  }

  private void initDefaultListener()
  {
    RongIM.setUserInfoProvider(this, true);
    RongIM.setOnReceiveMessageListener(this);
    RongIM.setConnectionStatusListener(this);
    RongIM.setConversationBehaviorListener(this);
    RongIM.getInstance().setSendMessageListener(this);
    RongIM.setLocationProvider(this);
    RongIM.getInstance().setMessageAttachedUserInfo(true);
  }

  private void reconnect(String paramString)
  {
    RongIM.connect(paramString, new RongIMClient.ConnectCallback()
    {
      public void onError(RongIMClient.ErrorCode paramErrorCode)
      {
        Log.e(RongCloudEvent.TAG, "---onError--" + paramErrorCode);
      }

      // On success the extension module is swapped, cached user info is cleared and reloaded, and
      // the current account id is stored under "DEMO_USERID".
      public void onSuccess(String paramString)
      {
        Log.i(RongCloudEvent.TAG, "---onSuccess--" + paramString);
        if (RongCloudEvent.getInstance() != null)
          RongCloudEvent.getInstance().setOtherListener();
        // The delete comes before the load so stale entries do not survive the reload.
        DemoContext.getInstance().deleteUserInfos();
        DemoContext.getInstance().loadAllUserInfos();
        SharedPreferences.Editor localEditor = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext()).edit();
        localEditor.putString("DEMO_USERID", CaiboApp.getInstance().getCurrentAccount().userId);
        // apply writes the preference in the background without blocking the callback thread.
        localEditor.apply();
      }

      public void onTokenIncorrect()
      {
        Log.e(RongCloudEvent.TAG, "---onTokenIncorrect--");
      }
    });
  }

  private void setDiscussionName(String paramString)
  {
    if ((RongIM.getInstance() != null) && (RongIM.getInstance().getRongIMClient() != null))
      RongIM.getInstance().getRongIMClient().getDiscussion(paramString, new RongIMClient.ResultCallback<Discussion>()
      {
        public void onError(RongIMClient.ErrorCode paramErrorCode)
        {
        }

        public void onSuccess(Discussion paramDiscussion)
        {
        }
      });
  }

  // Type "1" is text, "3" is an image (uploaded first), "4" is a recipe.
  private void uploadOrderMsg(Object paramObject, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    String str;
    if ((paramString1.equals("1")) || (paramString1.equals("4")))
    {
      str = new Gson().toJson(paramObject);
      upmsg(str, paramString1, paramString2, "1", paramString3, paramString4);
    }
    else if ((!paramString1.equals("2")) && (paramString1.equals("3")))
    {
      getImgUrl(paramObject, paramString1, paramString2, "1", UpLoadServiceEnmu.UPLOADRONGVOICEANDPIC.getDescription(), UpLoadServiceEnmu.UPLOADRONGVOICEANDPIC.getCode(), paramString3, paramString4);
    }
  }

  /**
   * Saves one chat record. Arguments go to saveWzChatRecord as (extra/order id, sender id, target
   * id, paramString3, type, payload). A success reply is not acted on, and errors go to
   * ErrorAction built with the singleton's context, so init must have run.
   */
  final void upmsg(Object paramObject, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
  {
    this.appClient.saveWzChatRecord(paramString4, paramString5, paramString2, paramString3, paramString1, paramObject).subscribe(new Action1<BaseData>()
    {
      public void call(BaseData paramBaseData)
      {
        if (paramBaseData != null)
          if (paramBaseData.getCode().equals("0000"));
      }
    }
    , new ErrorAction(getInstance().mContext)
    {
      public void call(Throwable paramThrowable)
      {
        super.call(paramThrowable);
      }
    });
  }

  public final RongIM.LocationProvider.LocationCallback getLastLocationCallback()
  {
    return this.mLastLocationCallback;
  }

  /**
   * Returns null when the id is null or DemoContext is not available yet.
   */
  public final UserInfo getUserInfo(String paramString)
  {
    UserInfo localUserInfo = null;
    if ((paramString != null) && (DemoContext.getInstance() != null))
    {
      DemoContext.getInstance().getUserInfosById(paramString);
      localUserInfo = DemoContext.getInstance().getUserInfoById(paramString);
    }
    return localUserInfo;
  }

  public final void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus paramConnectionStatus)
  {
    Log.d(TAG, "onChanged:" + paramConnectionStatus);
    // Only these two statuses react. All others are just logged.
    switch (paramConnectionStatus)
    {
    case NETWORK_UNAVAILABLE:
      WinToast.toast(this.mContext, "网络不可用");
      break;
    case KICKED_OFFLINE_BY_OTHER_CLIENT:
      MediaPlayer.create(this.mContext, Uri.parse("android.resource://" + this.mContext.getPackageName() + "/" + 2131230732)).start();
      // On KICKED_OFFLINE_BY_OTHER_CLIENT the session is logged out before the re-login screen
      // opens.
      CaiboApp.getInstance().logout2();
      Intent localIntent = new Intent(this.mContext, KeepOneLoginActivity.class);
      localIntent.setFlags(268435456);
      this.mContext.startActivity(localIntent);
      break;
    default:
      break;
    }
  }

  public final boolean onMessageClick(Context paramContext, View paramView, Message paramMessage)
  {
    Log.e(TAG, "----onMessageClick");
    if (!(paramMessage.getContent() instanceof RichContentMessage) && !(paramMessage.getContent() instanceof ImageMessage) && !(paramMessage.getContent() instanceof PublicServiceMultiRichContentMessage) && !(paramMessage.getContent() instanceof PublicServiceRichContentMessage))
      paramMessage.getContent();
    Log.d("Begavior", paramMessage.getObjectName() + ":" + paramMessage.getMessageId());
    // Returning false leaves the click to the SDK's default handling.
    return false;
  }

  public final boolean onMessageLinkClick(Context paramContext, String paramString)
  {
    return false;
  }

  public final boolean onMessageLongClick(Context paramContext, View paramView, Message paramMessage)
  {
    Log.e(TAG, "----onMessageLongClick");
    return false;
  }

  /**
   * Received messages are only logged. The only content type that triggers further work is a
   * discussion notification, which fetches the discussion.
   */
  public final boolean onReceived(Message paramMessage, int paramInt)
  {
    MessageContent localMessageContent = paramMessage.getContent();
    if ((localMessageContent instanceof TextMessage))
    {
      TextMessage localTextMessage = (TextMessage)localMessageContent;
      localTextMessage.getExtra();
      Log.d(TAG, "onReceived-TextMessage:" + localTextMessage.getContent());
    }
    else if (!(localMessageContent instanceof RcRewardMessage))
    {
      if ((localMessageContent instanceof ImageMessage))
      {
        ImageMessage localImageMessage = (ImageMessage)localMessageContent;
        Log.d(TAG, "onReceived-ImageMessage:" + localImageMessage.getRemoteUri());
      }
      else if ((localMessageContent instanceof VoiceMessage))
      {
        VoiceMessage localVoiceMessage = (VoiceMessage)localMessageContent;
        Log.d(TAG, "onReceived-voiceMessage:" + localVoiceMessage.getUri().toString());
      }
      else if ((localMessageContent instanceof RichContentMessage))
      {
        RichContentMessage localRichContentMessage = (RichContentMessage)localMessageContent;
        Log.d(TAG, "onReceived-RichContentMessage:" + localRichContentMessage.getContent());
      }
      else if ((localMessageContent instanceof InformationNotificationMessage))
      {
        InformationNotificationMessage localInformationNotificationMessage2 = (InformationNotificationMessage)localMessageContent;
        Log.e(TAG, "onReceived-informationNotificationMessage:" + localInformationNotificationMessage2.getMessage());
      }
      else if ((!(localMessageContent instanceof AgreedFriendRequestMessage)) && (!(localMessageContent instanceof ContactNotificationMessage)))
      {
        if ((localMessageContent instanceof DiscussionNotificationMessage))
        {
          DiscussionNotificationMessage localDiscussionNotificationMessage = (DiscussionNotificationMessage)localMessageContent;
          Log.d(TAG, "onReceived-discussionNotificationMessage:getExtra;" + localDiscussionNotificationMessage.getOperator());
          setDiscussionName(paramMessage.getTargetId());
        }
        else
        {
          Log.d(TAG, "onReceived-其他消息，自己来判断处理");
        }
      }
    }
    return false;
  }

  public final Message onSend(Message paramMessage)
  {
    MessageContent localMessageContent = paramMessage.getContent();
    // Every outgoing message is stamped with the order id stored under "key_noworderid" (empty
    // when none is set), so each chat message is tied to an order on the server.
    paramMessage.setExtra(CaiboSetting.getString2(this.mContext, "key_noworderid", ""));
    if ((localMessageContent instanceof TextMessage))
    {
      TextMessage localTextMessage = (TextMessage)localMessageContent;
      Log.e("devuser", "--onSend:" + localTextMessage.getContent() + ", extra=" + paramMessage.getExtra());
    }
    return paramMessage;
  }

  public final boolean onSent(Message paramMessage, RongIM.SentMessageErrorCode paramSentMessageErrorCode)
  {
    // This overwrites the extra with the order id stored at this moment, so the record saved below
    // carries the current order id, not necessarily the one onSend attached.
    paramMessage.setExtra(CaiboSetting.getString2(this.mContext, "key_noworderid", ""));
    Log.e("devuser", "onSent:" + paramMessage.getObjectName() + ", extra=" + paramMessage.getExtra());
    // The toast appears only for a failed send rejected by the blacklist.
    if ((paramMessage.getSentStatus() == Message.SentStatus.FAILED) && (paramSentMessageErrorCode != RongIM.SentMessageErrorCode.NOT_IN_CHATROOM) && (paramSentMessageErrorCode != RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION) && (paramSentMessageErrorCode != RongIM.SentMessageErrorCode.NOT_IN_GROUP) && (paramSentMessageErrorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST))
      WinToast.toast(this.mContext, "你在对方的黑名单中");
    MessageContent localMessageContent = paramMessage.getContent();
    String str1 = paramMessage.getExtra();
    String str2 = paramMessage.getSenderUserId();
    // Only messages with status SENT are recorded. Any other status that is not FAILED does
    // nothing.
    if (paramMessage.getSentStatus() != Message.SentStatus.FAILED)
    {
      if (paramMessage.getSentStatus() == Message.SentStatus.SENT)
      {
        if ((localMessageContent instanceof TextMessage))
        {
          TextMessage localTextMessage = (TextMessage)localMessageContent;
          UpRongData localUpRongData = new UpRongData();
          UpRongData.ContentBean localContentBean = new UpRongData.ContentBean();
          localUpRongData.setMessageId("" + paramMessage.getMessageId());
          localUpRongData.setSenderUserId(paramMessage.getSenderUserId());
          localUpRongData.setSentTime("" + paramMessage.getSentTime());
          localUpRongData.setTargetId(paramMessage.getTargetId());
          localUpRongData.setSentStatus("" + paramMessage.getSentStatus().getValue());
          // Emoji tokens are turned into real characters before upload, so the server stores the
          // text as displayed.
          String str3 = getEmotion(localTextMessage.getContent());
          localContentBean.setExtra(str1);
          localContentBean.setText(str3);
          localUpRongData.setContent(localContentBean);
          uploadOrderMsg(localUpRongData, "1", paramMessage.getTargetId(), str1, str2);
          Log.e(TAG, "onSent-TextMessage:" + localTextMessage.getContent());
        }
        else if ((localMessageContent instanceof RcRewardMessage))
        {
          RcRewardMessage localRcRewardMessage = (RcRewardMessage)localMessageContent;
          paramMessage.getContent().getClass().getAnnotation(MessageTag.class);
          new String(localRcRewardMessage.encode());
        }
        else if ((localMessageContent instanceof ImageMessage))
        {
          // This is the local file path. getImgUrl uploads it before the record is saved.
          String str8 = ((ImageMessage)localMessageContent).getLocalUri().getPath();
          UpRongData localUpRongData4 = new UpRongData();
          UpRongData.ContentBean localContentBean4 = new UpRongData.ContentBean();
          localUpRongData4.setMessageId("" + paramMessage.getMessageId());
          localUpRongData4.setSenderUserId(paramMessage.getSenderUserId());
          localUpRongData4.setSentTime("" + paramMessage.getSentTime());
          localUpRongData4.setTargetId(paramMessage.getTargetId());
          localUpRongData4.setSentStatus("" + paramMessage.getSentStatus().getValue());
          localContentBean4.setExtra(str1);
          localContentBean4.setImagePath(str8);
          localUpRongData4.setContent(localContentBean4);
          uploadOrderMsg(localUpRongData4, "3", paramMessage.getTargetId(), str1, str2);
        }
        else if (!(localMessageContent instanceof VoiceMessage))
        {
          if ((localMessageContent instanceof RichContentMessage))
          {
            RichContentMessage localRichContentMessage = (RichContentMessage)localMessageContent;
            Log.d(TAG, "onSent-RichContentMessage:" + localRichContentMessage.getContent());
          }
          else if ((localMessageContent instanceof RecipeMessage))
          {
            RecipeMessage localRecipeMessage = (RecipeMessage)localMessageContent;
            String str7 = localRecipeMessage.getContent();
            UpRongData localUpRongData3 = new UpRongData();
            UpRongData.ContentBean localContentBean3 = new UpRongData.ContentBean();
            localUpRongData3.setMessageId("" + paramMessage.getMessageId());
            localUpRongData3.setSenderUserId(paramMessage.getSenderUserId());
            localUpRongData3.setSentTime("" + paramMessage.getSentTime());
            localUpRongData3.setTargetId(paramMessage.getTargetId());
            localUpRongData3.setSentStatus("" + paramMessage.getSentStatus().getValue());
            localContentBean3.setExtra(str1);
            // The recipe's content is saved as the prescription code.
            localContentBean3.setPrescriptionCode(str7);
            localUpRongData3.setContent(localContentBean3);
            uploadOrderMsg(localUpRongData3, "4", paramMessage.getTargetId(), str1, str2);
            Log.d(TAG, "onSent-RichContentMessage:" + localRecipeMessage.getContent());
          }
          else
          {
            Log.d(TAG, "onSent-其他消息，自己来判断处理");
          }
        }
      }
    }
    else
    {
      // Sending failed: reconnect with the saved token, or ask the user to log in again.
      String str5 = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext()).getString("DEMO_TOKEN", "default");
      // "default" is the fallback read above and means no token was saved. Any failed send,
      // including a blacklist rejection, ends up here.
      if (str5.equals("default"))
      {
        JumpLoginEvent localJumpLoginEvent = new JumpLoginEvent("请重新登录");
        EventBus.getDefault().post(localJumpLoginEvent);
      }
      else
      {
        reconnect(str5);
      }
    }
    // Always returns false, whatever the outcome.
    return false;
  }

  public final void onStartLocation(Context paramContext, RongIM.LocationProvider.LocationCallback paramLocationCallback)
  {
  }

  public final boolean onUserPortraitClick(Context paramContext, Conversation.ConversationType paramConversationType, UserInfo paramUserInfo)
  {
    return false;
  }

  public final boolean onUserPortraitLongClick(Context paramContext, Conversation.ConversationType paramConversationType, UserInfo paramUserInfo)
  {
    Log.e(TAG, "----onUserPortraitLongClick");
    // Returning true consumes the long press, so the SDK's default action does not run.
    return true;
  }

  public final void setLastLocationCallback(RongIM.LocationProvider.LocationCallback paramLocationCallback)
  {
    this.mLastLocationCallback = paramLocationCallback;
  }

  // Replaces the default extension module with MyExtensionModule.
  public final void setMyExtensionModule()
  {
    List<IExtensionModule> localList = RongExtensionManager.getInstance().getExtensionModules();
    if (localList != null)
    {
      // Stops at the first DefaultExtensionModule and leaves the variable null if none is found.
      Iterator<IExtensionModule> localIterator = localList.iterator();
      IExtensionModule localIExtensionModule;
      do
      {
        if (!localIterator.hasNext())
        {
          localIExtensionModule = null;
          break;
        }
        localIExtensionModule = localIterator.next();
      }
      while (!(localIExtensionModule instanceof DefaultExtensionModule));
      // The swap happens after iteration ends, so the list is not changed while it is iterated.
      // With no default module registered, nothing changes.
      if (localIExtensionModule != null)
      {
        RongExtensionManager.getInstance().unregisterExtensionModule(localIExtensionModule);
        MyExtensionModule localMyExtensionModule = new MyExtensionModule();
        RongExtensionManager.getInstance().registerExtensionModule(localMyExtensionModule);
      }
    }
  }

  /**
   * Called after a successful reconnect so the custom extension module replaces the default one.
   */
  public final void setOtherListener()
  {
    setMyExtensionModule();
  }
}
