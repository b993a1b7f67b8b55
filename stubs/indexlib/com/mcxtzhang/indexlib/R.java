// Stand-in for SuspensionIndexBar's resource class com.mcxtzhang.indexlib.R (the library is not
// served by any registry). Its IndexBar styleable (text size, pressed background) is mapped to the
// framework attributes android:textSize and android:colorPressedHighlight, in that order.
package com.mcxtzhang.indexlib;

public final class R {
    public static final class styleable {
        public static final int[] IndexBar = {android.R.attr.textSize, android.R.attr.colorPressedHighlight};
    }
}
