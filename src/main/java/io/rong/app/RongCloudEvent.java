/*
 * Connects the app to RongIM by registering one instance, created through init, as its user-info,
 * message, send, connection, behavior and location listener. Before sending and again after, each
 * outgoing message gets the current order id from settings put into its extra. After a successful
 * send, text, image and recipe messages are packed into UpRongData and saved to the app server
 * through uploadOrderMsg and upmsg; images are uploaded through getImgUrl first so the saved
 * record holds a remote URL. A failed send reconnects with the stored token or posts a login
 * event, and a successful reconnect swaps in MyExtensionModule and reloads cached user info. init
 * must run before getInstance returns anything and before upmsg, which reads the singleton's
 * context.
 */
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
import com.sylevo.cp365.R;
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
  /**
   * Log tag shared with the anonymous callbacks, which reach it as RongCloudEvent.TAG.
   */
  static final String TAG = RongCloudEvent.class.getSimpleName();
  /**
   * Set once by init and returned by getInstance; it stays null until init runs.
   */
  private static RongCloudEvent mRongCloudInstance;
  /**
   * Client used for every server call: uploads and chat-record saves.
   */
  AppClient appClient = new AppClient();
  /**
   * Context given to the first init call, used for toasts, settings reads, sound playback and
   * starting activities.
   */
  private Context mContext;
  private Handler mHandler;
  /**
   * Held only through the getter and setter; onStartLocation does not store or use it.
   */
  private RongIM.LocationProvider.LocationCallback mLastLocationCallback;

  /**
   * Private so that init is the only way to create the instance; the constructor registers every
   * listener at once.
   */
  private RongCloudEvent(Context context)
  {
    this.mContext = context;
    initDefaultListener();
  }

  private Bitmap getAppIcon()
  {
    // Loads the application icon through RongContext and casts it to BitmapDrawable to get a
    // Bitmap.
    return ((BitmapDrawable)RongContext.getInstance().getApplicationInfo().loadIcon(RongContext.getInstance().getPackageManager())).getBitmap();
  }

  // Replaces "[/uXXXX]" tokens with the matching Unicode character.
  private String getEmotion(String text)
  {
    // The group takes the hex digits only, so "[/u1F600]" yields "1F600", which parses to the code
    // point 0x1F600 (128512); Character.toChars turns it into a two-char surrogate pair.
    Matcher matcher = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]").matcher(text);
    StringBuffer buffer = new StringBuffer();
    while (matcher.find())
    {
      // Hex beyond the int range makes parseInt throw NumberFormatException, and a value above
      // 0x10FFFF makes toChars throw IllegalArgumentException; either one reaches onSent's caller.
      matcher.appendReplacement(buffer, String.valueOf(Character.toChars(Integer.parseInt(matcher.group(1), 16))));
    }
    // Copies the text after the last token; with no tokens the result equals the input.
    matcher.appendTail(buffer);
    RLog.d("TextMessage", "getEmotion--" + buffer.toString());
    return buffer.toString();
  }

  /**
   * Uploads the local image, then swaps the content's image path for the returned URL and saves
   * the whole UpRongData as JSON. data must be an UpRongData. A null reply or null URL
   * saves nothing.
   */
  private void getImgUrl(final Object data, final String msgType, final String targetUserId, final String p4, final String description, final String code, final String orderId, final String senderUserId)
  {
    // The local path is read before the upload starts, and the same UpRongData object is changed
    // in the callback, so the caller's object ends up holding the URL.
    this.appClient.uploadImage(((UpRongData)data).getContent().getImagePath(), description, code).subscribe(new Action1<UploadPicData>()
    {
      public void call(UploadPicData uploaded)
      {
        // The path is swapped before serializing, so the JSON sent to upmsg carries the remote URL
        // and not the local file path.
        if ((uploaded != null) && (uploaded.getUrl() != null))
        {
          ((UpRongData)data).getContent().setImagePath(uploaded.getUrl());
          // The description argument is not passed on; upmsg receives only the JSON, the type, the
          // ids and p4.
          RongCloudEvent.this.upmsg(new Gson().toJson((UpRongData)data), msgType, targetUserId, p4, orderId, senderUserId);
        }
      }
    }
    , new Action1<Throwable>()
    {
      public void call(Throwable throwable)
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

  private void getVoiceUrl(String localPath, final String msgType, final String targetUserId, final String p4, String description, String code, final String orderId, final String senderUserId)
  {
    // Unlike getImgUrl, the saved payload is the returned URL string itself and not a JSON record.
    this.appClient.uploadFile(localPath, description, code).subscribe(new Action1<UploadPicData>()
    {
      public void call(UploadPicData uploaded)
      {
        if ((uploaded != null) && (uploaded.getUrl() != null))
          RongCloudEvent.this.upmsg(uploaded.getUrl(), msgType, targetUserId, p4, orderId, senderUserId);
      }
    }
    , new Action1<Throwable>()
    {
      public void call(Throwable throwable)
      {
      }
    });
  }

  /**
   * Double-checked creation: the second null check inside the lock stops two threads from each
   * building an instance. Later calls keep the first context and ignore their own.
   */
  public static void init(Context context)
  {
    if (mRongCloudInstance == null)
    {
      synchronized (RongCloudEvent.class)
      {
        if (mRongCloudInstance == null)
          mRongCloudInstance = new RongCloudEvent(context);
      }
    }
  }

  private void initDefaultListener()
  {
    // The true flag lets RongIM cache the user info that getUserInfo returns.
    RongIM.setUserInfoProvider(this, true);
    RongIM.setOnReceiveMessageListener(this);
    RongIM.setConnectionStatusListener(this);
    RongIM.setConversationBehaviorListener(this);
    RongIM.getInstance().setSendMessageListener(this);
    RongIM.setLocationProvider(this);
    // Makes RongIM attach the sender's user info to outgoing messages.
    RongIM.getInstance().setMessageAttachedUserInfo(true);
  }

  private void reconnect(String token)
  {
    // Called from onSent when a send fails and a token was saved.
    RongIM.connect(token, new RongIMClient.ConnectCallback()
    {
      public void onError(RongIMClient.ErrorCode errorCode)
      {
        Log.e(RongCloudEvent.TAG, "---onError--" + errorCode);
      }

      public void onSuccess(String userId)
      {
        Log.i(RongCloudEvent.TAG, "---onSuccess--" + userId);
        // After a successful reconnect, the default extension module is replaced again through
        // setOtherListener.
        if (RongCloudEvent.getInstance() != null)
          RongCloudEvent.getInstance().setOtherListener();
        // The cached user info is deleted before reloading, so stale entries don't survive the
        // reconnect.
        DemoContext.getInstance().deleteUserInfos();
        DemoContext.getInstance().loadAllUserInfos();
        // Saves the current account's user id under DEMO_USERID; apply writes it in the
        // background.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext()).edit();
        editor.putString("DEMO_USERID", CaiboApp.getInstance().getCurrentAccount().userId);
        editor.apply();
      }

      public void onTokenIncorrect()
      {
        Log.e(RongCloudEvent.TAG, "---onTokenIncorrect--");
      }
    });
  }

  private void setDiscussionName(String discussionId)
  {
    // Asks for the discussion only when both RongIM and its client exist; otherwise nothing
    // happens.
    if ((RongIM.getInstance() != null) && (RongIM.getInstance().getRongIMClient() != null))
      RongIM.getInstance().getRongIMClient().getDiscussion(discussionId, new RongIMClient.ResultCallback<Discussion>()
      {
        public void onError(RongIMClient.ErrorCode errorCode)
        {
        }

        public void onSuccess(Discussion discussion)
        {
        }
      });
  }

  // Type "1" is text, "3" is an image (uploaded first), "4" is a recipe.
  private void uploadOrderMsg(Object data, String msgType, String targetUserId, String orderId, String senderUserId)
  {
    // Text and recipe records are serialized as they are, with p4 fixed to "1".
    if ((msgType.equals("1")) || (msgType.equals("4")))
    {
      upmsg(new Gson().toJson(data), msgType, targetUserId, "1", orderId, senderUserId);
    }
    else if ((!msgType.equals("2")) && (msgType.equals("3")))
    {
      // Images go through getImgUrl, which saves the record only after the upload returns a URL.
      // Any other type, including "2", saves nothing.
      getImgUrl(data, msgType, targetUserId, "1", UpLoadServiceEnmu.UPLOADRONGVOICEANDPIC.getDescription(), UpLoadServiceEnmu.UPLOADRONGVOICEANDPIC.getCode(), orderId, senderUserId);
    }
  }

  /**
   * Saves one chat record. Arguments go to saveWzChatRecord as (extra/order id, sender id, target
   * id, p4, type, payload). A success reply is not acted on, and errors go to
   * ErrorAction built with the singleton's context, so init must have run.
   */
  final void upmsg(Object payload, String msgType, String targetUserId, String p4, String orderId, String senderUserId)
  {
    // orderId is the message extra that onSent stamped from the key_noworderid setting; it may be
    // an empty string when no order is set.
    this.appClient.saveWzChatRecord(orderId, senderUserId, targetUserId, p4, msgType, payload).subscribe(new Action1<BaseData>()
    {
      public void call(BaseData result)
      {
        if (result != null)
          if (result.getCode().equals("0000"));
      }
    }
    , new ErrorAction(getInstance().mContext)
    {
      public void call(Throwable throwable)
      {
        super.call(throwable);
      }
    });
  }

  public final RongIM.LocationProvider.LocationCallback getLastLocationCallback()
  {
    return this.mLastLocationCallback;
  }

  /**
   * Returns null when userId is null or DemoContext has no instance; otherwise the result comes
   * from DemoContext's cache.
   */
  public final UserInfo getUserInfo(String userId)
  {
    UserInfo userInfo = null;
    if ((userId != null) && (DemoContext.getInstance() != null))
    {
      // Called before the lookup on the next line; its result is not kept here.
      DemoContext.getInstance().getUserInfosById(userId);
      userInfo = DemoContext.getInstance().getUserInfoById(userId);
    }
    return userInfo;
  }

  public final void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status)
  {
    Log.d(TAG, "onChanged:" + status);
    // Only two statuses act: no network shows a toast, and a kick by another client forces a
    // logout; every other status is only logged.
    switch (status)
    {
    case NETWORK_UNAVAILABLE:
      WinToast.toast(this.mContext, "网络不可用");
      break;
    case KICKED_OFFLINE_BY_OTHER_CLIENT:
      // Plays the bundled ding sound, addressed as an android.resource URI built from the package
      // name and raw id.
      MediaPlayer.create(this.mContext, Uri.parse("android.resource://" + this.mContext.getPackageName() + "/" + R.raw.ding)).start();
      CaiboApp.getInstance().logout2();
      Intent intent = new Intent(this.mContext, KeepOneLoginActivity.class);
      // mContext may not be an Activity, and starting an activity from a non-Activity context
      // needs FLAG_ACTIVITY_NEW_TASK.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.mContext.startActivity(intent);
      break;
    default:
      break;
    }
  }

  public final boolean onMessageClick(Context context, View view, Message message)
  {
    Log.e(TAG, "----onMessageClick");
    if (!(message.getContent() instanceof RichContentMessage) && !(message.getContent() instanceof ImageMessage) && !(message.getContent() instanceof PublicServiceMultiRichContentMessage) && !(message.getContent() instanceof PublicServiceRichContentMessage))
      message.getContent();
    Log.d("Begavior", message.getObjectName() + ":" + message.getMessageId());
    // Returning false leaves the click to RongIM's default handling.
    return false;
  }

  public final boolean onMessageLinkClick(Context context, String link)
  {
    return false;
  }

  public final boolean onMessageLongClick(Context context, View view, Message message)
  {
    Log.e(TAG, "----onMessageLongClick");
    // Returning false leaves the long click to RongIM's default handling.
    return false;
  }

  /**
   * Logs each incoming message by its content type; only discussion notifications lead to a
   * further call. It always returns false.
   */
  public final boolean onReceived(Message message, int left)
  {
    MessageContent content = message.getContent();
    if ((content instanceof TextMessage))
    {
      TextMessage textMessage = (TextMessage)content;
      textMessage.getExtra();
      Log.d(TAG, "onReceived-TextMessage:" + textMessage.getContent());
    }
    else if (!(content instanceof RcRewardMessage))
    {
      if ((content instanceof ImageMessage))
      {
        ImageMessage imageMessage = (ImageMessage)content;
        Log.d(TAG, "onReceived-ImageMessage:" + imageMessage.getRemoteUri());
      }
      else if ((content instanceof VoiceMessage))
      {
        VoiceMessage voiceMessage = (VoiceMessage)content;
        Log.d(TAG, "onReceived-voiceMessage:" + voiceMessage.getUri().toString());
      }
      else if ((content instanceof RichContentMessage))
      {
        RichContentMessage richContentMessage = (RichContentMessage)content;
        Log.d(TAG, "onReceived-RichContentMessage:" + richContentMessage.getContent());
      }
      else if ((content instanceof InformationNotificationMessage))
      {
        InformationNotificationMessage informationMessage = (InformationNotificationMessage)content;
        Log.e(TAG, "onReceived-informationNotificationMessage:" + informationMessage.getMessage());
      }
      else if ((!(content instanceof AgreedFriendRequestMessage)) && (!(content instanceof ContactNotificationMessage)))
      {
        if ((content instanceof DiscussionNotificationMessage))
        {
          DiscussionNotificationMessage discussionMessage = (DiscussionNotificationMessage)content;
          Log.d(TAG, "onReceived-discussionNotificationMessage:getExtra;" + discussionMessage.getOperator());
          // For discussion notifications the target id is the discussion id, which is passed on to
          // fetch the discussion.
          setDiscussionName(message.getTargetId());
        }
        else
        {
          Log.d(TAG, "onReceived-其他消息，自己来判断处理");
        }
      }
    }
    return false;
  }

  public final Message onSend(Message message)
  {
    MessageContent content = message.getContent();
    // Every outgoing message gets the order id saved under key_noworderid, or "" when none is set,
    // before RongIM sends it.
    message.setExtra(CaiboSetting.getString2(this.mContext, "key_noworderid", ""));
    if ((content instanceof TextMessage))
    {
      TextMessage textMessage = (TextMessage)content;
      Log.e("devuser", "--onSend:" + textMessage.getContent() + ", extra=" + message.getExtra());
    }
    // Returns the same message object, now with the extra set, to RongIM.
    return message;
  }

  public final boolean onSent(Message message, RongIM.SentMessageErrorCode errorCode)
  {
    // The extra is written again here and read back as orderId below, so the saved record uses the
    // order id stored when this callback runs.
    message.setExtra(CaiboSetting.getString2(this.mContext, "key_noworderid", ""));
    Log.e("devuser", "onSent:" + message.getObjectName() + ", extra=" + message.getExtra());
    // The toast shows only for a failed send whose error is REJECTED_BY_BLACKLIST.
    if ((message.getSentStatus() == Message.SentStatus.FAILED) && (errorCode != RongIM.SentMessageErrorCode.NOT_IN_CHATROOM) && (errorCode != RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION) && (errorCode != RongIM.SentMessageErrorCode.NOT_IN_GROUP) && (errorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST))
      WinToast.toast(this.mContext, "你在对方的黑名单中");
    MessageContent content = message.getContent();
    String orderId = message.getExtra();
    String senderUserId = message.getSenderUserId();
    // Only FAILED and SENT act: FAILED takes the reconnect branch, SENT saves a record, and any
    // other status does nothing.
    if (message.getSentStatus() != Message.SentStatus.FAILED)
    {
      if (message.getSentStatus() == Message.SentStatus.SENT)
      {
        if ((content instanceof TextMessage))
        {
          TextMessage textMessage = (TextMessage)content;
          UpRongData upRongData = new UpRongData();
          UpRongData.ContentBean contentBean = new UpRongData.ContentBean();
          upRongData.setMessageId("" + message.getMessageId());
          upRongData.setSenderUserId(message.getSenderUserId());
          upRongData.setSentTime("" + message.getSentTime());
          upRongData.setTargetId(message.getTargetId());
          upRongData.setSentStatus("" + message.getSentStatus().getValue());
          // Emoji tokens are converted to real characters before the text is saved.
          String text = getEmotion(textMessage.getContent());
          contentBean.setExtra(orderId);
          contentBean.setText(text);
          upRongData.setContent(contentBean);
          // Type "1" saves the record as JSON straight away.
          uploadOrderMsg(upRongData, "1", message.getTargetId(), orderId, senderUserId);
          Log.e(TAG, "onSent-TextMessage:" + textMessage.getContent());
        }
        else if ((content instanceof RcRewardMessage))
        {
          RcRewardMessage rewardMessage = (RcRewardMessage)content;
          message.getContent().getClass().getAnnotation(MessageTag.class);
          new String(rewardMessage.encode());
        }
        else if ((content instanceof ImageMessage))
        {
          // The local file path is saved first and swapped for the uploaded URL inside getImgUrl.
          String imagePath = ((ImageMessage)content).getLocalUri().getPath();
          UpRongData upRongData = new UpRongData();
          UpRongData.ContentBean contentBean = new UpRongData.ContentBean();
          upRongData.setMessageId("" + message.getMessageId());
          upRongData.setSenderUserId(message.getSenderUserId());
          upRongData.setSentTime("" + message.getSentTime());
          upRongData.setTargetId(message.getTargetId());
          upRongData.setSentStatus("" + message.getSentStatus().getValue());
          contentBean.setExtra(orderId);
          contentBean.setImagePath(imagePath);
          upRongData.setContent(contentBean);
          // Type "3" sends the record through the image upload before it is saved.
          uploadOrderMsg(upRongData, "3", message.getTargetId(), orderId, senderUserId);
        }
        else if (!(content instanceof VoiceMessage))
        {
          if ((content instanceof RichContentMessage))
          {
            RichContentMessage richContentMessage = (RichContentMessage)content;
            Log.d(TAG, "onSent-RichContentMessage:" + richContentMessage.getContent());
          }
          else if ((content instanceof RecipeMessage))
          {
            RecipeMessage recipeMessage = (RecipeMessage)content;
            // The recipe's content string is stored as the prescription code.
            String prescriptionCode = recipeMessage.getContent();
            UpRongData upRongData = new UpRongData();
            UpRongData.ContentBean contentBean = new UpRongData.ContentBean();
            upRongData.setMessageId("" + message.getMessageId());
            upRongData.setSenderUserId(message.getSenderUserId());
            upRongData.setSentTime("" + message.getSentTime());
            upRongData.setTargetId(message.getTargetId());
            upRongData.setSentStatus("" + message.getSentStatus().getValue());
            contentBean.setExtra(orderId);
            contentBean.setPrescriptionCode(prescriptionCode);
            upRongData.setContent(contentBean);
            // Type "4" is saved as JSON straight away, like text.
            uploadOrderMsg(upRongData, "4", message.getTargetId(), orderId, senderUserId);
            Log.d(TAG, "onSent-RichContentMessage:" + recipeMessage.getContent());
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
      String token = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext()).getString("DEMO_TOKEN", "default");
      // "default" is the fallback passed to getString, so it means no token was saved; the user is
      // sent to log in again instead of reconnecting.
      if (token.equals("default"))
      {
        EventBus.getDefault().post(new JumpLoginEvent("请重新登录"));
      }
      else
      {
        reconnect(token);
      }
    }
    // Always returns false, whatever branch ran.
    return false;
  }

  public final void onStartLocation(Context context, RongIM.LocationProvider.LocationCallback callback)
  {
  }

  public final boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user)
  {
    return false;
  }

  public final boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user)
  {
    Log.e(TAG, "----onUserPortraitLongClick");
    // Returning true consumes the portrait long click, so RongIM does nothing more with it.
    return true;
  }

  public final void setLastLocationCallback(RongIM.LocationProvider.LocationCallback callback)
  {
    this.mLastLocationCallback = callback;
  }

  // Replaces the default extension module with MyExtensionModule.
  public final void setMyExtensionModule()
  {
    // A null module list leaves the modules unchanged.
    List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
    if (modules != null)
    {
      Iterator<IExtensionModule> iterator = modules.iterator();
      IExtensionModule module;
      // Walks the list until it finds the first DefaultExtensionModule; when the iterator runs out
      // first, module is null.
      do
      {
        if (!iterator.hasNext())
        {
          module = null;
          break;
        }
        module = iterator.next();
      }
      while (!(module instanceof DefaultExtensionModule));
      // With no DefaultExtensionModule in the list, MyExtensionModule is not registered; when one
      // is found, it is removed before MyExtensionModule is added.
      if (module != null)
      {
        RongExtensionManager.getInstance().unregisterExtensionModule(module);
        RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
      }
    }
  }

  /**
   * Called by reconnect's success callback; its only step is the module swap.
   */
  public final void setOtherListener()
  {
    setMyExtensionModule();
  }
}
