// Stand-in for SuspensionIndexBar's IndexBar view (com.mcxtzhang.indexlib, not served by any
// registry): a vertical A-Z bar beside a list. It sorts the list it is given by pinyin index; touching
// a letter shows it in the hint view and scrolls the list to the first row with that letter.
// Shortened member names as the project calls them.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper;
import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexBar extends View {

    /** Told when a letter is pressed and when the touch ends. */
    public interface onIndexPressedListener {
        void a(String index);

        void a();
    }

    private static final List<String> LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IIndexBarDataHelper dataHelper = new IndexBarDataHelperImpl();
    private List<String> indexes = new ArrayList<>(LETTERS);
    private boolean realIndex;
    private List<? extends BaseIndexPinyinBean> sourceDatas;
    private TextView hintView;
    private LinearLayoutManager layoutManager;
    private final onIndexPressedListener pressedListener = new onIndexPressedListener() {
        @Override
        public void a(String index) {
            if (hintView != null) {
                hintView.setVisibility(VISIBLE);
                hintView.setText(index);
            }
            if (layoutManager != null && sourceDatas != null) {
                for (int i = 0; i < sourceDatas.size(); i++) {
                    if (index.equals(sourceDatas.get(i).getBaseIndexTag())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        }

        @Override
        public void a() {
            if (hintView != null) {
                hintView.setVisibility(GONE);
            }
        }
    };

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /** The view that shows the pressed letter. */
    public IndexBar a(TextView hintView) {
        this.hintView = hintView;
        return this;
    }

    /** Shows only the letters the data has, instead of all of A-Z and #. */
    public IndexBar b() {
        realIndex = true;
        return this;
    }

    public void a(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Takes the list the adapter shows and puts it in index order, in place. */
    public IndexBar a(List<? extends BaseIndexPinyinBean> data) {
        sourceDatas = data;
        dataHelper.c(data);
        return this;
    }

    /** Rebuilds the letters from the current data. */
    public IndexBar a() {
        if (realIndex && sourceDatas != null) {
            indexes = new ArrayList<>();
            dataHelper.a(sourceDatas, indexes);
        }
        requestLayout();
        return this;
    }

    private float itemHeight() {
        return indexes.isEmpty() ? 0 : (float) getHeight() / indexes.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        for (int i = 0; i < indexes.size(); i++) {
            String text = indexes.get(i);
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, h * i + (h + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float h = itemHeight();
                int i = h == 0 ? -1 : (int) (event.getY() / h);
                if (i >= 0 && i < indexes.size()) {
                    pressedListener.a(indexes.get(i));
                }
                break;
            default:
                pressedListener.a();
                break;
        }
        return true;
    }
}
