// Stand-in for the RongCloud IM SDK's IContainerItemProvider (not served by any registry): makes
// the views of the conversation view's rows. A MessageProvider, registered through
// RongIM.registerMessageTemplate, draws the content type named by its @ProviderTag.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {

        public MessageProvider() {
        }

        /** v was made by this provider's newView. */
        public abstract void bindView(View v, int position, T content, UIMessage message);

        /** The one-line summary of the content; may be null. */
        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        public abstract void onItemLongClick(View view, int position, T content, UIMessage message);
    }
}
