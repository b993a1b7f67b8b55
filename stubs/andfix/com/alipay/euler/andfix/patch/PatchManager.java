// Stand-in for AndFix's PatchManager (not served by any registry): the hot-patch loader. Patches
// would be .apatch files in the app's "apatch" folder; a() (the shortened name of the load call)
// lists them, and this stand-in cannot replace methods, so it applies none and only logs what it
// found (on this machine there are none). Nothing here throws: it runs unguarded in
// CaiboApp.onCreate.
package com.alipay.euler.andfix.patch;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class PatchManager {
    private final File patchDir;
    private String appVersion;

    public PatchManager(Context context) {
        patchDir = new File(context.getFilesDir(), "apatch");
    }

    public void init(String appVersion) {
        this.appVersion = appVersion;
    }

    public void a() {
        File[] patches = patchDir.listFiles();
        int count = patches == null ? 0 : patches.length;
        Log.i("PatchManager", "app version " + appVersion + ": " + count + " patch file(s) in " + patchDir + ", none applied");
    }
}
