/*
 * Subclass of the kit's ImagePlugin that swaps in the app's icon and reuses the kit's image title
 * string while keeping the library's result handling. A click opens PictureSelectorActivity only
 * after the read-external-storage permission check passes, recording the conversation type and
 * target id first.
 */
package com.sylevo.cp365.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.sylevo.cp365.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

public class MyImagePlugin extends ImagePlugin {
    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.chaticon_image_bg);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugin_image);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Delegates wholly to ImagePlugin, so whatever the picker returns is processed by the
        // library code.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // When requestPermissions returns false, the click ends here without recording the
        // conversation or opening the picker.
        if (PermissionCheckUtil.requestPermissions(fragment, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
            this.conversationType = rongExtension.getConversationType();
            this.targetId = rongExtension.getTargetId();
            // Request code 23 is also used by MyRecipePlugin; the bar hands each result to the
            // plugin that started the activity.
            rongExtension.startActivityForPluginResult(new Intent(fragment.getActivity(), PictureSelectorActivity.class), 23, this);
        }

    }
}
