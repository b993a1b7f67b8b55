/*
 * Input-bar plugin that opens TzRecipeActivity from a chat and hands it the temp data held by the
 * hosting ConversationActivity. The activity is started through the extension, so its result is
 * routed back to this plugin, and this plugin's onActivityResult ignores it.
 */
package com.sylevo.cp365.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.WzDetailData;
import com.sylevo.cp365.ui.activity.TzRecipeActivity;

import io.rong.app.ui.activity.ConversationActivity;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class MyRecipePlugin implements IPluginModule {
    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(final Context context) {
        return context.getResources().getDrawable(R.drawable.chaticon_recipe_bg);
    }

    @Override
    public String obtainTitle(final Context context) {
        return "\u5f00\u5904\u65b9\u7b3a";
    }

    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension rongExtension) {
        conversationType = rongExtension.getConversationType();
        targetId = rongExtension.getTargetId();
        // The cast requires the fragment to live inside a ConversationActivity, else
        // ClassCastException. The temp data is forwarded unchanged under the key MyAskTempData,
        // which TzRecipeActivity must read with the same key. DataBean must be Parcelable or
        // Serializable for putExtra to accept it.
        WzDetailData.DataBean tempData = ((ConversationActivity) fragment.getActivity()).getTempData();
        Intent intent = new Intent(fragment.getActivity(), TzRecipeActivity.class);
        intent.putExtra("MyAskTempData", tempData);
        rongExtension.startActivityForPluginResult(intent, 23, this);
    }
}
