/*
 * Input-bar plugin with an app icon and a fixed title stored as Unicode escapes. It opens no
 * activity of its own, which is why onActivityResult is left empty.
 */
package com.sylevo.cp365.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.fragment.MyConversationgFragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class MyReferralPugin implements IPluginModule {
    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(final Context context) {
        return context.getResources().getDrawable(R.drawable.chaticon_referral_bg);
    }

    @Override
    public String obtainTitle(final Context context) {
        return "\u8f6c\u8bca";
    }

    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
    }

    /**
     * Saves the conversation type and target id, then hands the extension to the hosting
     * MyConversationgFragment's listener with code 2. The sibling plugins pass 3, 4 and 5, so that
     * number alone identifies this button. Hosting it outside that fragment type breaks the cast.
     */
    @Override
    public void onClick(final Fragment fragment, final RongExtension rongExtension) {
        conversationType = rongExtension.getConversationType();
        targetId = rongExtension.getTargetId();
        ((MyConversationgFragment) fragment).getListener().doBack(rongExtension, 2);
    }
}
