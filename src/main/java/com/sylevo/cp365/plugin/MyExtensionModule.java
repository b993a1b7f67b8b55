/*
 * Supplies the chat extension board with the app's plugins; getPluginModules ignores the
 * conversation type, so every conversation gets the same six.
 */
package com.sylevo.cp365.plugin;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * The chat's "+" board: the app's own six buttons in place of the kit's defaults.
 */
public class MyExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // A new list is built on each call, holding the plugins in the order they are added below.
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new MyImagePlugin());
        plugins.add(new MyRecipePlugin());
        plugins.add(new MyCommonUsePugin());
        plugins.add(new MyUserInfoPlugin());
        plugins.add(new MyReferralPugin());
        plugins.add(new MyEndAskPugin());
        return plugins;
    }
}
