/*
 * Renders a GrayTipMessage as a centered tip with no portrait, whose text color and icon depend on
 * the message's extra string. newView inflates the gray-tip layout and records the text view's
 * original colors and the icon's original background in the ViewHolder. bindView applies one of
 * three fixed styles, or restores those recorded defaults for any other extra, before setting the
 * text. A recycled view can therefore move between styles without carrying over the previous
 * message's look. The summary is truncated to 100 characters the same way as the patient variant.
 */
package io.rong.app.message.provider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;

import io.rong.app.message.GrayTipMessage;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = GrayTipMessage.class, showReadState = true, showPortrait = false, centerInHorizontal = true)
public class MyGrayTipMessageItemProvider extends IContainerItemProvider.MessageProvider<GrayTipMessage> {

    @Override
    public void bindView(View v, int position, GrayTipMessage content, UIMessage message) {
        // The holder and its saved defaults come from newView, and the tag is set there before any
        // bind.
        ViewHolder holder = (ViewHolder) v.getTag();

        // The extra field selects the tip's color and icon
        switch (content.getExtra()) {
            // "1" gets orange text and the end icon; "2" and "3" share text_188 and differ only in
            // icon. Any other value restores the color and icon the layout was inflated with.
            case "1":
                holder.message.setTextColor(v.getContext().getResources().getColor(R.color.text_orange));
                holder.tipimg.setBackgroundResource(R.drawable.icon_tip_end);
                break;
            case "2":
                holder.message.setTextColor(v.getContext().getResources().getColor(R.color.text_188));
                holder.tipimg.setBackgroundResource(R.drawable.icon_tip_start);
                break;
            case "3":
                holder.message.setTextColor(v.getContext().getResources().getColor(R.color.text_188));
                holder.tipimg.setBackgroundResource(R.drawable.icon_tip_wait);
                break;
            // This case is needed because views are reused. For example, a view last bound with
            // extra "1" keeps orange text until it is reset, so a later message with extra "4"
            // gets the inflated colors back here.
            default:
                holder.message.setTextColor(holder.defaultColors);
                // If the layout gave the icon no background, the saved value is null and the icon
                // is cleared.
                holder.tipimg.setBackgroundDrawable(holder.defaultBackground);
                break;
        }
        // The text is set after styling so every branch, including the default, ends with the
        // current message's content.
        holder.message.setText(content.getContent());

    }

    @Override
    public Spannable getContentSummary(GrayTipMessage data) {
        if (data == null) {
            return null;
        }
        String content = data.getContent();
        if (content != null) {
            // Summaries are capped at 100 characters
            if (content.length() > 100) {
                // For example, 250 characters of content become the first 100, indices 0 to 99.
                content = content.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(content));
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int position, GrayTipMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, GrayTipMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_graytip_message, null);
        ViewHolder holder = new ViewHolder();
        holder.message = (TextView) view.findViewById(R.id.graytip_tv);
        holder.tipimg = (ImageView) view.findViewById(R.id.graytip_img);
        // Both defaults are captured right after inflation, before any bind has changed them, so
        // they keep the layout's own styling.
        holder.defaultColors = holder.message.getTextColors();
        holder.defaultBackground = holder.tipimg.getBackground();
        view.setTag(holder);
        return view;
    }

    /**
     * Holds one item's views plus the styling they had when inflated, which bindView uses to undo
     * earlier colors.
     */
    private static class ViewHolder {
        TextView message;
        ImageView tipimg;
        ColorStateList defaultColors;
        Drawable defaultBackground;
    }
}
