// Stand-in for the RongCloud IM SDK's RongExtension (not served by any registry): the input bar
// under a conversation (text box, send, emoji, "+" and switch toggles) with its board below. It
// is laid out in the app's layout rc_fr_conversation, whose child ids it looks up by name. Text
// changes and toggle clicks are first handed to the conversation fragment's hooks.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private static final int BOARD_NONE = 0;
    private static final int BOARD_EMOTICON = 1;
    private static final int BOARD_PLUGIN = 2;
    private static final int[] EMOJI = {0x1F600, 0x1F601, 0x1F602, 0x1F60A, 0x1F60D, 0x1F618, 0x1F61C, 0x1F60E,
            0x1F62D, 0x1F621, 0x1F637, 0x1F912, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F,
            0x1F4AA, 0x1F44C, 0x2764, 0x1F339, 0x2615, 0x1F389, 0x1F48A, 0x1F3E5};

    private ConversationFragment mFragment;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private EditText mEditText;
    private View mSendToggle;
    private View mPluginToggle;
    private ViewGroup mBoard;
    private int mBoardKind = BOARD_NONE;
    private IPluginModule mPendingPlugin;
    private int mPendingRequestCode;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    /** Starts the intent from the conversation fragment; its result goes to plugin.onActivityResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // This stub passes requestCode to the fragment unchanged and remembers only the latest
        // plugin, so a second call before a result replaces the first. The SDK instead throws
        // IllegalArgumentException for a requestCode of 256 or more, and packs the plugin's board
        // position into the code it starts the activity with.
        mPendingPlugin = plugin;
        mPendingRequestCode = requestCode;
        if (plugin instanceof ImagePlugin) {
            ((ImagePlugin) plugin).attach(this);
        }
        mFragment.startActivityForResult(intent, requestCode);
    }

    /** Called by the conversation fragment with each activity result it gets. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (mPendingPlugin != null && requestCode == mPendingRequestCode) {
            IPluginModule plugin = mPendingPlugin;
            mPendingPlugin = null;
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Called by the conversation fragment once the bar is inflated. */
    public void setFragment(ConversationFragment fragment, Conversation.ConversationType conversationType, String targetId) {
        mFragment = fragment;
        mConversationType = conversationType;
        mTargetId = targetId;
        mEditText = (EditText) child("rc_edit_text");
        mSendToggle = child("rc_send_toggle");
        mPluginToggle = child("rc_plugin_toggle");
        mBoard = (ViewGroup) child("rc_ext_board");
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mFragment.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mFragment.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = s.length() > 0;
                mSendToggle.setVisibility(hasText ? VISIBLE : GONE);
                mPluginToggle.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showBoard(BOARD_NONE);
                }
            }
        });
        mSendToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        child("rc_emoticon_toggle").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.onEmoticonToggleClick(v, mBoard);
                showBoard(mBoardKind == BOARD_EMOTICON ? BOARD_NONE : BOARD_EMOTICON);
            }
        });
        mPluginToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.onPluginToggleClick(v, mBoard);
                showBoard(mBoardKind == BOARD_PLUGIN ? BOARD_NONE : BOARD_PLUGIN);
            }
        });
        child("rc_switch_toggle").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.onSwitchToggleClick(v, mBoard);
                showBoard(BOARD_NONE);
                mEditText.requestFocus();
            }
        });
    }

    private View child(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    private void sendText() {
        String text = mEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        Message message = new Message();
        message.setContent(TextMessage.obtain(text));
        message.setTargetId(mTargetId);
        message.setConversationType(mConversationType);
        RongIM.getInstance().sendMessage(message, text, null, null);
        mEditText.setText("");
    }

    private void showBoard(int kind) {
        mBoardKind = kind;
        mBoard.removeAllViews();
        if (kind == BOARD_NONE) {
            mBoard.setVisibility(GONE);
            return;
        }
        GridView grid = new GridView(getContext());
        grid.setGravity(Gravity.CENTER);
        if (kind == BOARD_EMOTICON) {
            final List<String> emoji = new ArrayList<String>();
            for (int codePoint : EMOJI) {
                emoji.add(new String(Character.toChars(codePoint)));
            }
            grid.setNumColumns(8);
            grid.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, emoji));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mEditText.getText().replace(mEditText.getSelectionStart(), mEditText.getSelectionEnd(), emoji.get(position));
                }
            });
        } else {
            final List<IPluginModule> plugins = new ArrayList<IPluginModule>();
            for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                plugins.addAll(module.getPluginModules(mConversationType));
            }
            grid.setNumColumns(4);
            grid.setAdapter(new PluginAdapter(plugins));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    plugins.get(position).onClick(mFragment, RongExtension.this);
                }
            });
        }
        mBoard.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBoard.setVisibility(VISIBLE);
    }

    private class PluginAdapter extends BaseAdapter {
        private final List<IPluginModule> plugins;

        PluginAdapter(List<IPluginModule> plugins) {
            this.plugins = plugins;
        }

        @Override
        public int getCount() {
            return plugins.size();
        }

        @Override
        public Object getItem(int position) {
            return plugins.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            int iconSize = (int) (48 * getResources().getDisplayMetrics().density);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(plugins.get(position).obtainDrawable(getContext()));
            cell.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(plugins.get(position).obtainTitle(getContext()));
            title.setTextSize(12);
            cell.addView(title);
            return cell;
        }
    }
}
