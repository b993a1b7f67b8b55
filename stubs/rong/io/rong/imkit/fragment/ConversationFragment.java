// Stand-in for the RongCloud IM SDK's ConversationFragment (not served by any registry): one
// private conversation, for the targetId in the hosting activity's intent data
// (rong://<package>/conversation/private?targetId=..). Shows the app's layout rc_fr_conversation:
// the list rc_list, whose rows are drawn by the registered message providers, and the input bar
// rc_extension (a RongExtension).
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends Fragment {
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private RongExtension mExtension;
    private final MessageAdapter mAdapter = new MessageAdapter();
    private final DataSetObserver mMessageObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        String packageName = context.getPackageName();
        View view = inflater.inflate(context.getResources().getIdentifier("rc_fr_conversation", "layout", packageName), container, false);
        Uri uri = getActivity().getIntent().getData();
        mTargetId = uri.getQueryParameter("targetId");
        // The intent's last path segment, upper-cased, picks the conversation type, so "private"
        // gives PRIVATE. The ConversationType stubbed here has only PRIVATE, so any other segment
        // makes valueOf throw IllegalArgumentException. In RongCloud's SDK the enum also has kinds
        // such as GROUP and DISCUSSION.
        mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        ListView list = (ListView) view.findViewById(context.getResources().getIdentifier("rc_list", "id", packageName));
        list.setAdapter(mAdapter);
        mExtension = (RongExtension) view.findViewById(context.getResources().getIdentifier("rc_extension", "id", packageName));
        mExtension.setFragment(this, mConversationType, mTargetId);
        RongIMClient.getInstance().registerMessageObserver(mMessageObserver);
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().unregisterMessageObserver(mMessageObserver);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mExtension.onActivityPluginResult(requestCode, resultCode, data);
    }

    // Hooks of the input bar; the bar itself opens or closes its board after calling them.

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
    }

    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
    }

    public void onSwitchToggleClick(View v, ViewGroup extensionBoard) {
    }

    private void refresh() {
        List<Message> shown = new ArrayList<Message>();
        for (Message message : RongIMClient.getInstance().getMessages(mTargetId)) {
            ProviderTag tag = tagOf(providerOf(message));
            if (tag == null || !tag.hide()) {
                shown.add(message);
            }
        }
        mAdapter.messages = shown;
        mAdapter.notifyDataSetChanged();
    }

    private static IContainerItemProvider.MessageProvider providerOf(Message message) {
        return RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
    }

    private static ProviderTag tagOf(IContainerItemProvider.MessageProvider provider) {
        return provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
    }

    /** One row: portraits on both sides, the sender's name, the provider's view, the send state. */
    private static class Row {
        IContainerItemProvider.MessageProvider provider;
        ImageView leftPortrait;
        ImageView rightPortrait;
        LinearLayout column;
        TextView name;
        View content;
        TextView status;
    }

    private class MessageAdapter extends BaseAdapter {
        List<Message> messages = new ArrayList<Message>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Message message = messages.get(position);
            final IContainerItemProvider.MessageProvider provider = providerOf(message);
            Row row = convertView == null ? null : (Row) convertView.getTag();
            if (row == null || row.provider != provider) {
                convertView = newRow(parent.getContext(), provider);
                row = (Row) convertView.getTag();
            }
            final UIMessage uiMessage = UIMessage.obtain(message);
            ProviderTag tag = tagOf(provider);
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            boolean center = tag != null && tag.centerInHorizontal();
            boolean portrait = !center && (tag == null || tag.showPortrait());
            final UserInfo sender = RongContext.getInstance().getUserInfoFromCache(message.getSenderUserId());

            row.column.setGravity(center ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
            row.leftPortrait.setVisibility(portrait && !sent ? View.VISIBLE : center ? View.GONE : View.INVISIBLE);
            row.rightPortrait.setVisibility(portrait && sent ? View.VISIBLE : center ? View.GONE : View.INVISIBLE);
            ImageView shownPortrait = sent ? row.rightPortrait : row.leftPortrait;
            if (portrait) {
                if (sender == null || sender.getPortraitUri() == null || sender.getPortraitUri().toString().isEmpty()) {
                    Glide.clear(shownPortrait);
                    shownPortrait.setImageResource(android.R.drawable.sym_def_app_icon);
                } else {
                    Glide.with(ConversationFragment.this).load(sender.getPortraitUri())
                            .placeholder(android.R.drawable.sym_def_app_icon).error(android.R.drawable.sym_def_app_icon).into(shownPortrait);
                }
                shownPortrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                        if (listener != null) {
                            listener.onUserPortraitClick(v.getContext(), message.getConversationType(), sender);
                        }
                    }
                });
                shownPortrait.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                        return listener != null && listener.onUserPortraitLongClick(v.getContext(), message.getConversationType(), sender);
                    }
                });
            }
            row.name.setVisibility(center || sent || sender == null ? View.GONE : View.VISIBLE);
            row.name.setText(sender == null ? null : sender.getName());

            if (provider != null) {
                provider.bindView(row.content, position, message.getContent(), uiMessage);
            }
            final View content = row.content;
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                    if ((listener == null || !listener.onMessageClick(v.getContext(), content, message)) && provider != null) {
                        provider.onItemClick(content, position, message.getContent(), uiMessage);
                    }
                }
            });
            content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                    if ((listener == null || !listener.onMessageLongClick(v.getContext(), content, message)) && provider != null) {
                        provider.onItemLongClick(content, position, message.getContent(), uiMessage);
                    }
                    return true;
                }
            });

            String status = null;
            if (sent && message.getSentStatus() == Message.SentStatus.SENDING) {
                status = "发送中";
            } else if (sent && message.getSentStatus() == Message.SentStatus.FAILED) {
                status = "发送失败";
            } else if (sent && tag != null && tag.showReadState() && message.getSentStatus() == Message.SentStatus.SENT) {
                status = "已发送";
            }
            row.status.setVisibility(status == null ? View.GONE : View.VISIBLE);
            row.status.setText(status);
            return convertView;
        }

        private View newRow(Context context, IContainerItemProvider.MessageProvider provider) {
            float density = context.getResources().getDisplayMetrics().density;
            int portraitSize = (int) (40 * density);
            int gap = (int) (8 * density);
            Row row = new Row();
            row.provider = provider;
            LinearLayout rowView = new LinearLayout(context);
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            rowView.setPadding(gap, gap, gap, gap);
            row.leftPortrait = new ImageView(context);
            rowView.addView(row.leftPortrait, new LinearLayout.LayoutParams(portraitSize, portraitSize));
            row.column = new LinearLayout(context);
            row.column.setOrientation(LinearLayout.VERTICAL);
            row.column.setPadding(gap, 0, gap, 0);
            rowView.addView(row.column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.name = new TextView(context);
            row.name.setTextSize(12);
            row.name.setTextColor(0xFF888888);
            row.column.addView(row.name);
            if (provider != null) {
                row.content = provider.newView(context, row.column);
            } else {
                TextView unknown = new TextView(context);
                unknown.setText("[暂不支持显示此消息]");
                unknown.setTextColor(0xFF888888);
                row.content = unknown;
            }
            row.column.addView(row.content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.status = new TextView(context);
            row.status.setTextSize(11);
            row.status.setTextColor(0xFF888888);
            row.column.addView(row.status);
            row.rightPortrait = new ImageView(context);
            rowView.addView(row.rightPortrait, new LinearLayout.LayoutParams(portraitSize, portraitSize));
            rowView.setTag(row);
            return rowView;
        }
    }
}
