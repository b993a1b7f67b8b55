/*
 * Renders plain text messages for the IM kit. newView creates one padded text view per item.
 * bindView, run for each message shown in it, colours the background by message direction and sets
 * the text after AndroidEmoji.ensure has converted its emoji. getContentSummary gives the same
 * converted text for the conversation list.
 */
package io.rong.imkit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * The app's text bubble: green for the doctor's own messages, white for the patient's.
 */
@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class MyTextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Converts ten dp to pixels with the screen density: at density 2 this is 20 px on each
        // side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(16);
        view.setTextColor(0xFF222222);
        return view;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        TextView textView = (TextView) v;
        // The background is set on every bind, because a recycled view may last have shown a
        // message going the other way. Sent messages get green and received ones white.
        textView.setBackgroundColor(message.getMessageDirection() == Message.MessageDirection.SEND ? 0xFFA0E75A : 0xFFFFFFFF);
        textView.setText(AndroidEmoji.ensure(content.getContent()));
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(AndroidEmoji.ensure(data.getContent()));
    }

    /**
     * Clicks and long presses on a text bubble are ignored.
     */
    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, TextMessage content, UIMessage message) {

    }
}
