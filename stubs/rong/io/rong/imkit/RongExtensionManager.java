// Stand-in for the RongCloud IM SDK's RongExtensionManager (not served by any registry): the
// extension modules whose buttons the conversation's "+" board shows; starts with the kit's
// DefaultExtensionModule.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static RongExtensionManager sInstance;
    private final List<IExtensionModule> mModules = new ArrayList<IExtensionModule>();

    private RongExtensionManager() {
        mModules.add(new DefaultExtensionModule());
    }

    public static synchronized RongExtensionManager getInstance() {
        if (sInstance == null) {
            sInstance = new RongExtensionManager();
        }
        return sInstance;
    }

    public List<IExtensionModule> getExtensionModules() {
        return mModules;
    }

    public void registerExtensionModule(IExtensionModule module) {
        mModules.add(module);
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        mModules.remove(module);
    }
}
