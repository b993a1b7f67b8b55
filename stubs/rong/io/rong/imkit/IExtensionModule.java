// Stand-in for the RongCloud IM SDK's IExtensionModule (not served by any registry): a module that
// adds buttons to the conversation's "+" board.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
