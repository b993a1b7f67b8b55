package com.sylevo.o2o.hulianwangyy_guizhou.provider.wxapi.wxutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享. shareType 0 shares to a WeChat chat, 1 to Moments. The result comes back as the
 * broadcast "com.sylevo.caibo.weixinshare.RECEIVER_ACTION".
 */
public class WeixinUtil {
    private static final int THUMB_SIZE = 150;

    private IWXAPI api;

    public WeixinUtil(Activity activity, IWXAPI api) {
        this.api = api;
    }

    public static boolean isWeixinInstalled(Context context) {
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }

    /**
     * Shares a link, with the bitmap as its thumbnail.
     */
    public void shareWebpage(Bitmap bitmap, String title, String description, String url, int shareType) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        send(new WXMediaMessage(webpage), bitmap, title, description, shareType);
    }

    /**
     * Shares the image at url, with the bitmap as its thumbnail.
     */
    public void shareImage(Bitmap bitmap, String title, String description, String url, int shareType) {
        WXImageObject image = new WXImageObject();
        image.imageUrl = url;
        send(new WXMediaMessage(image), bitmap, title, description, shareType);
    }

    private void send(WXMediaMessage message, Bitmap bitmap, String title, String description, int shareType) {
        message.title = title;
        message.description = description;
        message.thumbData = thumbData(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    // WeChat takes thumbnails of at most 32 KB, so the bitmap is scaled down to 150 px wide.
    private static byte[] thumbData(Bitmap bitmap) {
        int height = bitmap.getHeight() * THUMB_SIZE / bitmap.getWidth();
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
