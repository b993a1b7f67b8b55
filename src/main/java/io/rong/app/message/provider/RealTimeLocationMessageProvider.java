/*
 * Tells the IM kit how to draw the start of a real-time location share. newView builds a bare,
 * centred, grey 12sp text view, and bindView fills it with the fixed tag followed by the message's
 * own text. getContentSummary gives only the tag for conversation lists, and the ProviderTag hides
 * portraits and centres the item.
 */
package io.rong.app.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.RealTimeLocationStartMessage;

/**
 * Shows the start of a real-time location share as a centred grey notice.
 */
@ProviderTag(messageContent = RealTimeLocationStartMessage.class, showPortrait = false, centerInHorizontal = true)
public class RealTimeLocationMessageProvider extends IContainerItemProvider.MessageProvider<RealTimeLocationStartMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(12);
        view.setTextColor(0xFF888888);
        return view;
    }

    /**
     * When the message has no content text, an empty string is used, so the item then shows just
     * the tag.
     */
    @Override
    public void bindView(View v, int position, RealTimeLocationStartMessage content, UIMessage message) {
        ((TextView) v).setText("[位置共享] " + (content.getContent() == null ? "" : content.getContent()));
    }

    @Override
    public Spannable getContentSummary(RealTimeLocationStartMessage data) {
        return new SpannableString("[位置共享]");
    }

    /**
     * Taps and long presses on the notice do nothing.
     */
    @Override
    public void onItemClick(View view, int position, RealTimeLocationStartMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, RealTimeLocationStartMessage content, UIMessage message) {

    }
}
