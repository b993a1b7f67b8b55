package pickaddress.wheel.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel view the selector layouts declare. The screens pick their values with PickerUI, so
 * nothing is set on this view.
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
