/*
 * Shows a RecipeMessage as an item inflated from recipe_provider_layout, with read state shown.
 * newView binds a ViewHolder through ButterKnife, which fills its fields using the ViewBinder for
 * that holder class, then stores the holder as the tag. A tap opens TzElectronicRecipeActivity and
 * passes the message's content and extra as prescriptionId and orderId. The summary is a fixed
 * label that does not depend on the message.
 */
package io.rong.app.message.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.TzElectronicRecipeActivity;

import io.rong.app.message.RecipeMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = RecipeMessage.class, showReadState = true)
public class RecipeMessageProvider extends IContainerItemProvider.MessageProvider<RecipeMessage> {
    /**
     * The fields are not private, so the binder in this package can assign them directly.
     */
    public class ViewHolder {

        @Bind(R.id.recipeprovider_top_tv)
        TextView recipeproviderTopTv;
        @Bind(R.id.recipeprovider_bottom_tv)
        TextView recipeproviderBottomTv;
        @Bind(R.id.recipeprovider_img)
        ImageView recipeproviderImg;
    }

    @Override
    public void bindView(final View v, int position, final RecipeMessage content, final UIMessage message) {
        Object tag = v.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
        } else {
        }
    }

    @Override
    public Spannable getContentSummary(RecipeMessage data) {
        // Every recipe message gets the same bracketed label, even when data is null, since data
        // is never read.
        return new SpannableString("[处方消息]");
    }

    @Override
    public void onItemClick(View view, int position, RecipeMessage content, UIMessage message) {
        // The activity is started from the clicked view's context, so no separate Context needs to
        // be kept.
        Intent intent = new Intent(view.getContext(), TzElectronicRecipeActivity.class);
        // The content string is sent as the prescription id and the extra as the order id, so the
        // message must carry them in that order.
        intent.putExtra("prescriptionId", content.getContent());
        intent.putExtra("orderId", content.getExtra());
        view.getContext().startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position, RecipeMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.recipe_provider_layout, null);
        ViewHolder holder = new ViewHolder();
        // Binding fills the three @Bind fields from this view before the holder is tagged on it.
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        return view;
    }


}
