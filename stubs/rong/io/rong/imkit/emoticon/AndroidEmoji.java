// Stand-in for the RongCloud IM SDK's AndroidEmoji (not served by any registry): prepares text
// with emoji for display. The kit's emoji are plain Unicode characters, which the system font
// draws, so the text is returned as a span-able copy.
package io.rong.imkit.emoticon;

import android.text.SpannableStringBuilder;

public class AndroidEmoji {

    public static CharSequence ensure(String text) {
        return new SpannableStringBuilder(text);
    }
}
