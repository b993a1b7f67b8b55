/*
 * Experience picker dialog that shows a horizontal list of the numbers 1 to 60. It passes the
 * chosen number, as a string, to the single receiver it was built with. Each listener constructor
 * delegates to the ICallBack constructor with null and then stores its own listener, so at most
 * one receiver is non-null. Selection events on the list keep selectedValue current, and onClick
 * hands that value on when the confirm button is pressed.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.customview.HorizontalListView;

public class SelecteExperienceDialog extends BaseDialog implements View.OnClickListener {
    Button confirmButton;
    HorizontalListView listView;

    private DataAdapter adapter;
    private ICallBack callBack;
    /**
     * Set to the preselected value in the constructor and updated by each selection event.
     */
    String selectedValue = "";

    private EduMsgClick eduMsgClick;
    private OnSeletedListener onSeletedListener;
    private PriorityListener priorityListener;

    /**
     * Reports the confirmed value as the escort's years of experience.
     */
    public interface EduMsgClick {
        void eduRecommendClick(String services);
    }

    /**
     * Reports the confirmed value as the care worker's years of experience.
     */
    public interface OnSeletedListener {
        void onSeleted(String exper);
    }

    /**
     * Reports the confirmed value as the health worker's years of experience.
     */
    public interface PriorityListener {
        void refreshPriorityUI(String experienceNum);
    }

    /**
     * With one of the listener forms the dialog closes itself after reporting the value.
     */
    public SelecteExperienceDialog(Context context, EduMsgClick eduMsgClick) {
        this(context, (ICallBack) null);
        this.eduMsgClick = eduMsgClick;
    }

    public SelecteExperienceDialog(Context context, OnSeletedListener onSeletedListener) {
        this(context, (ICallBack) null);
        this.onSeletedListener = onSeletedListener;
    }

    public SelecteExperienceDialog(Context context, PriorityListener priorityListener) {
        this(context, (ICallBack) null);
        this.priorityListener = priorityListener;
    }

    /**
     * Builds the whole view; the listener constructors run this first and set their listener only
     * after the layout and adapter exist.
     */
    public SelecteExperienceDialog(Context context, ICallBack callBack) {
        super(context, R.style.MyDialogStyleBottom);
        setCanceledOnTouchOutside(false);
        inflateLayout(R.layout.experience_select);
        setContentView(getContentView());

        this.confirmButton = ((Button) findViewById(R.id.confirm_dialog_btn));
        this.listView = ((HorizontalListView) findViewById(R.id.list));
        this.confirmButton.setOnClickListener(this);
        this.adapter = new DataAdapter();
        this.listView.attachAdapter(this.adapter);
        // Position 5 is preselected and getItem(5) is 1 + 1*5 = 6, so confirming without scrolling
        // reports "6".
        this.listView.setSelection(5);
        selectedValue = "" + this.adapter.getItem(5);
        this.listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recomputes the value as 1 + position, the same formula as DataAdapter.getItem
                // with start 1 and step 1, e.g. position 0 gives "1" and position 59 gives "60";
                // changing the adapter's start or step without changing this line makes the
                // reported value disagree with the label shown.
                int off = 1;
                selectedValue = "" + (1 + position * off);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        this.callBack = callBack;
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void onClick(View v) {

        // With an ICallBack, confirming does not dismiss; that caller decides when to close.
        if (v.equals(this.confirmButton)) {

            // An ICallBack, if set, takes precedence and receives the fixed code 1234 along with
            // the value.
            if (callBack != null) {
                callBack.onCallBack(1234, selectedValue);
            } else {
                // Only the first non-null listener in this order is told; if none is set the
                // dialog still closes without reporting anything.
                if (eduMsgClick != null) {
                    eduMsgClick.eduRecommendClick(selectedValue);
                } else if (onSeletedListener != null) {
                    onSeletedListener.onSeleted(selectedValue);
                } else if (priorityListener != null) {
                    priorityListener.refreshPriorityUI(selectedValue);
                }
                dismiss();
            }
        }

    }

    /**
     * Supplies count = 60 / |step| = 60 items, item n being start + step*n, so with the defaults
     * the values run from 1 to 60.
     */
    protected class DataAdapter extends BaseAdapter {
        private int start = 1;
        private int max = 61;
        private int step = 1;
        private int count = 60 / Math.abs(step);

        public DataAdapter() {

        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return start + step * position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A row is inflated and its views cached in a NumberPickerItem tag only when no
            // recycled view is offered; a recycled row reuses that holder and only gets its title
            // rewritten.
            if (convertView == null) {
                LayoutInflater mInflater = LayoutInflater.from(getContext());
                convertView = mInflater.inflate(R.layout.number_picker_item, null);
                NumberPickerItem holder = new NumberPickerItem();

                holder.title = (TextView) convertView.findViewById(R.id.title);

                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(holder);
            }

            //设置组件内容
            NumberPickerItem holder = (NumberPickerItem) convertView.getTag();
            holder.title.setText(getItem(position).toString());
            return convertView;
        }


    }

    /**
     * Row view holder kept as the row's tag; the adapter fills only title.
     */
    protected class NumberPickerItem {
        TextView title;
        ImageView icon;
    }


}
