// Stand-in for the RongCloud IM SDK's PhotoView (not served by any registry): the kit's picture
// view, here a plain ImageView that fits the picture into the view.
package io.rong.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
