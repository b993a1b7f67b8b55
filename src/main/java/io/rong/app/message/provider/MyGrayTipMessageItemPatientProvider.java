/*
 * Renders a GrayTipMessagePatient as a horizontally centered tip with no portrait or read state.
 * newView inflates the gray-tip layout and caches its text and icon views in a ViewHolder stored
 * as the view's tag. bindView relies on that tag to fill in the text, and getContentSummary builds
 * a summary of at most 100 characters. Taps and long presses are ignored.
 */
package io.rong.app.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;

import io.rong.app.message.GrayTipMessagePatient;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = GrayTipMessagePatient.class, showReadState = false, showPortrait = false, centerInHorizontal = true, hide = true)
public class MyGrayTipMessageItemPatientProvider extends IContainerItemProvider.MessageProvider<GrayTipMessagePatient> {

    @Override
    public void bindView(View v, int position, GrayTipMessagePatient content, UIMessage message) {
        // The tag is always a ViewHolder because newView sets it before any bind, so this cast
        // depends on both methods using the same holder class.
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.message.setText(content.getContent());
        // The icon is hidden on every bind, so this tip only ever shows its text.
        holder.tipimg.setVisibility(View.GONE);
    }

    @Override
    public Spannable getContentSummary(GrayTipMessagePatient data) {
        // A null message yields a null summary, as does a message whose content is null.
        if (data == null) {
            return null;
        }
        String content = data.getContent();
        if (content != null) {
            // Summaries are capped at 100 characters
            if (content.length() > 100) {
                // For example, 150 characters of content keep indices 0 to 99, so the summary is
                // 100 characters long.
                content = content.substring(0, 100);
            }
            // The cut happens before AndroidEmoji.ensure runs, so the limit counts characters of
            // the raw content.
            return new SpannableString(AndroidEmoji.ensure(content));
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int position, GrayTipMessagePatient content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, GrayTipMessagePatient content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // With a null parent, the root's layout params are not resolved against the list
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_graytip_message, null);
        ViewHolder holder = new ViewHolder();
        holder.message = (TextView) view.findViewById(R.id.graytip_tv);
        holder.tipimg = (ImageView) view.findViewById(R.id.graytip_img);
        view.setTag(holder);
        return view;
    }

    private static class ViewHolder {
        TextView message;
        ImageView tipimg;
    }
}
