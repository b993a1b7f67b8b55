// Stand-in for the RongCloud IM SDK's ImagePlugin (not served by any registry): the "picture"
// button; sends the picture chosen in PictureSelectorActivity to the conversation whose input bar
// started the picker (also for an app's subclass with its own onClick).
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class ImagePlugin implements IPluginModule {
    private RongExtension mExtension;

    public ImagePlugin() {
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_gallery);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    /** Called by the input bar when this button starts the picker: the picture goes to its conversation. */
    public void attach(RongExtension extension) {
        mExtension = extension;
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        if (PermissionCheckUtil.requestPermissions(fragment, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
            extension.startActivityForPluginResult(new Intent(fragment.getActivity(), PictureSelectorActivity.class), 23, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Message message = new Message();
            message.setContent(ImageMessage.obtain(data.getData()));
            message.setTargetId(mExtension.getTargetId());
            message.setConversationType(mExtension.getConversationType());
            RongIM.getInstance().sendMessage(message, "[图片]", null, null);
        }
    }
}
