/*
 * Draws a vertical strip of index labels and turns touches on it into a selected label. The
 * selected label is shown in an optional hint view, and an optional LinearLayoutManager scrolls to
 * the first source item with the same index tag. Labels come from the fixed A–Z plus # list or, in
 * custom mode, from a list passed to the data helper together with the source data. The setters
 * return this so they can be chained; setCustomMode must come before setSourceList.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper;
import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CiciIndexBar extends View {

    /**
     * Default labels in draw order. Arrays.asList wraps this array, so a change to it shows in
     * every bar that is not in custom mode.
     */
    public static String[] indexLetters = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z", "#"};
    private List<String> indexList;

    private Paint paint;
    private int itemHeight;//单个index item的高度
    /**
     * In pixels, not density-independent units; calcItemHeight caps each slot at this value.
     */
    private int itemMaxHeight = 44;//每个item的最大高度
    private int viewWidth;
    private int viewHeight;
    /**
     * Top gap that centres the labels when slots are capped; it is 0 when the slots stretch to
     * fill the view.
     */
    private int offsetY = 0;//y轴的offset
    private IndexBar.onIndexPressedListener pressListener;
    TextView hintView;
    LinearLayoutManager layoutManager;
    List<? extends BaseIndexPinyinBean> sourceList;
    private IIndexBarDataHelper dataHelper;
    private int backgroundColor;
    /**
     * Selects which data helper steps are run on a new source list.
     */
    private boolean usePinyin;
    /**
     * Build the index list from the source data instead of the fixed letters.
     */
    private boolean customMode;
    /**
     * Added to the source list position when scrolling to a pressed index.
     */
    int scrollOffset = 0;


    public final CiciIndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public final CiciIndexBar setHintView(TextView hintView) {
        this.hintView = hintView;
        return this;
    }

    /**
     * Stores the list for findPosition, then runs helper steps on it: c alone when usePinyin is
     * false, and a then b otherwise. In custom mode indexList is also passed to the helper and the
     * slot height is recomputed, because the label count may have changed. A null or empty list is
     * stored, but nothing else runs.
     */
    public final CiciIndexBar setSourceList(List<? extends BaseIndexPinyinBean> sourceList) {
        this.sourceList = sourceList;
        if (sourceList != null && !sourceList.isEmpty()) {
            if (!usePinyin) {
                dataHelper.c(sourceList);
            } else {
                dataHelper.a(sourceList);
                dataHelper.b(sourceList);
            }
            if (customMode) {
                dataHelper.a(sourceList, indexList);
                calcItemHeight();
            }
        }
        return this;
    }

    public final CiciIndexBar resetScrollOffset() {
        this.scrollOffset = 0;
        return this;
    }

    /**
     * Discards the current labels. Until setSourceList runs, indexList stays empty.
     */
    public final CiciIndexBar setCustomMode() {
        customMode = true;
        initIndexList();
        return this;
    }

    public CiciIndexBar(Context context) {
        this(context, null);
    }

    public CiciIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CiciIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    /**
     * 自定义属性
     *
     * @param attrs
     * @param defStyleAttr
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        //textSize
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        // Black is the pressed background unless an attribute overrides it; the text paint is
        // black regardless.
        backgroundColor = Color.BLACK;

        // Reads the library's IndexBar styleable. Position 0 overrides the text size and position
        // 1 the pressed background; other attributes are ignored.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IndexBar, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == 0) {
                textSize = typedArray.getDimensionPixelSize(attr, textSize);
            } else if (attr == 1) {
                backgroundColor = typedArray.getColor(attr, backgroundColor);
            }
        }
        typedArray.recycle();

        initIndexList();

        //init pain
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(Color.BLACK);
        // On a label press, this shows the label in hintView and scrolls the matching item to the
        // top; on release it hides hintView. A null hintView or layoutManager just skips that
        // part.
        pressListener = new IndexBar.onIndexPressedListener() {
            @Override
            public void a(String index) {
                if (hintView != null) {
                    hintView.setVisibility(VISIBLE);
                    hintView.setText(index);
                }
                if (layoutManager != null) {
                    int position = findPosition(CiciIndexBar.this, index);
                    // A result of -1 means no source item carries that tag, so the list stays
                    // where it is.
                    if (position != -1)
                        layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void a() {
                if (hintView != null) {
                    hintView.setVisibility(GONE);
                }
            }
        };

        //init source data helper
        dataHelper = new IndexBarDataHelperImpl();
    }


    /**
     * Scans for the first item whose index tag equals the label and returns its position plus
     * scrollOffset. Example: the first C item at 5 with scrollOffset 1 gives 6. An empty label, a
     * null or empty list, or no match gives -1.
     */
    private static int findPosition(CiciIndexBar indexBar, String index) {
        if (indexBar.sourceList == null || indexBar.sourceList.isEmpty())
            return -1;
        if (!TextUtils.isEmpty(index)) {
            for (int i = 0; i < indexBar.sourceList.size(); i++) {
                if (index.equals(indexBar.sourceList.get(i).getBaseIndexTag()))
                    return i + indexBar.scrollOffset;
            }
        }
        return -1;
    }


    private void initIndexList() {
        if (customMode) {
            indexList = new ArrayList<>();
        } else {
            indexList = Arrays.asList(indexLetters);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        Rect bounds = new Rect();
        String measureText;
        int textWidth = 0;
        int textHeight = 0;
        // Keeps the widest and tallest label bounds. sideHeight allows one tallest label per
        // entry; for example, 27 labels 12 px tall need 324 px.
        for (int i = 0; i < indexList.size(); i++) {
            measureText = indexList.get(i);
            paint.getTextBounds(measureText, 0, measureText.length(), bounds);
            textWidth = Math.max(bounds.width(), textWidth);
            textHeight = Math.max(bounds.height(), textHeight);
        }
        int sideHeight = textHeight * indexList.size();
        int finalWidth;
        int finalHeight;
        // EXACTLY uses the parent's size. AT_MOST wraps to the labels but never exceeds the
        // parent's limit. Any other mode uses the label size as is.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                finalWidth = widthSize;
                break;

            case MeasureSpec.AT_MOST:
                finalWidth = Math.min(textWidth, widthSize);
                break;

            case MeasureSpec.UNSPECIFIED:
                finalWidth = textWidth;
                break;
            default:
                finalWidth = textWidth;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                finalHeight = heightSize;
                break;

            case MeasureSpec.AT_MOST:
                finalHeight = Math.min(sideHeight, heightSize);
                break;

            case MeasureSpec.UNSPECIFIED:
                finalHeight = sideHeight;
                break;
            default:
                finalHeight = sideHeight;
                break;
        }
        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Skipped when there are no labels, because calcItemHeight divides by their count.
        if (indexList != null && !indexList.isEmpty()) {
            calcItemHeight();
        }
    }

    /**
     * 计算每个index key 的高度，如果高度大于最大高度，把高度置为最大高度
     */
    private void calcItemHeight() {
        // Shares the padded height among the labels by integer division. Example: height 1500, no
        // padding and 27 labels give 55, above the 44 cap, so slots become 44 and offsetY = (1500
        // - 1188) / 2 = 156 centres the column. paddingTop is subtracted because onDraw adds it
        // back.
        itemHeight = (viewHeight - getPaddingTop() - getPaddingBottom()) / indexList.size();
        if (itemHeight > itemMaxHeight) {
            itemHeight = itemMaxHeight;
            offsetY = (viewHeight - itemHeight * indexList.size()) / 2 - getPaddingTop();
        } else {
            offsetY = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text;
        int top = offsetY + getPaddingTop();
        for (int i = 0; i < indexList.size(); i++) {

            text = indexList.get(i);

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // fontMetrics.top is negative, so this baseline offset centres the glyph box
            // vertically in its slot; x is centred using the measured text width.
            int offset = (int) ((itemHeight - fontMetrics.bottom - fontMetrics.top) / 2);
            canvas.drawText(text, viewWidth / 2 - paint.measureText(text) / 2, offset + (itemHeight * i + top), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // There is no break here, so a press also runs the MOVE code: the first touch sets the
            // pressed background and selects a label at once.
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(backgroundColor);
            case MotionEvent.ACTION_MOVE:
                // The cast truncates toward zero, so a touch less than one slot above the column
                // still maps to 0. Only positions a full slot or more outside the column become -1
                // and are ignored.
                int pressI = (int) ((event.getY() - getPaddingTop() - offsetY) / itemHeight);
                if (pressI < 0) {
                    pressI = -1;
                } else if (pressI >= indexList.size()) {
                    pressI = -1;
                }


                if (pressListener != null) {
                    if (pressI >= 0 && pressI < indexList.size()) {
                        pressListener.a(indexList.get(pressI));
                    }
                }
                break;
            default:
                // Any other action, such as up or cancel, clears the background and hides the
                // hint.
                setBackgroundResource(android.R.color.transparent);
                if (pressListener != null) {
                    pressListener.a();
                }
                break;

        }
        // Consumes every event so the bar keeps receiving the move and up events of a gesture.
        return true;
    }
}
