/*
 * Extends the io.rong.imkit ConversationFragment so that input-bar clicks are reported to a
 * doBackView listener set by the host. onCreateView keeps the RongExtension from the inflated
 * layout and hooks its rc_voice_kedaxunfei button, which calls doBack(view, 1, extension). The
 * emoticon toggle calls doBack with the board and "EmoticonToggle", and the plugin toggle calls
 * doBack with the board only. setListener must be called before any of these clicks, because each
 * path calls the listener without a null check.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;

public class MyConversationgFragment extends ConversationFragment {

    public interface doBackView {
        void doBack(View workingView, int lines);

        void doBack(View workingView, int lines, RongExtension extension);

        void doBack(View workingView, ViewGroup layoutShared);

        void doBack(View workingView, ViewGroup layoutShared, String method);
    }

    RongExtension extension;

    public final doBackView getListener() {
        return listener;
    }

    public final void setListener(doBackView listener) {
        this.listener = listener;
    }

    doBackView listener;

    /**
     * This override and the text and switch overrides below only delegate to the library
     * behaviour.
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        super.beforeTextChanged(sequence, start, count, after);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Requires the library layout to contain rc_extension with rc_voice_kedaxunfei inside it;
        // super must run first to inflate that layout.
        extension = (RongExtension) view.findViewById(R.id.rc_extension);
        extension.findViewById(R.id.rc_voice_kedaxunfei).setOnClickListener(new VoiceButtonClickListener(this));
        return view;
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
        // The listener is told before super toggles the board, so it sees the board as it was
        // before the toggle.
        listener.doBack(v, extensionBoard, "EmoticonToggle");
        super.onEmoticonToggleClick(v, extensionBoard);
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
        listener.doBack(v, extensionBoard);
        super.onPluginToggleClick(v, extensionBoard);
    }

    @Override
    public void onSwitchToggleClick(View v, ViewGroup extensionBoard) {
        super.onSwitchToggleClick(v, extensionBoard);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        super.onTextChanged(sequence, start, before, count);
    }

    private static class VoiceButtonClickListener implements View.OnClickListener {
        final MyConversationgFragment fragment;

        VoiceButtonClickListener(MyConversationgFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            this.fragment.listener.doBack(v, 1, this.fragment.extension);
        }
    }
}
