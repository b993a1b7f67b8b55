/*
 * Shows a horizontal list of evenly spaced integers and writes the selected one back as text.
 * onCreate builds the DataAdapter from the "min", "max" and "step" arguments, or from 0, 60 and 1
 * when there are no arguments. onCreateView inflates the layout and binds title and mHllist.
 * onViewCreated then attaches the adapter and installs the selection listener, which stores the
 * chosen value under "title" in the argument Bundle. The adapter computes each value from its
 * position instead of holding a list.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.HorizontalListView;

public class NumPickerFragment extends BaseFragment {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.list)
    HorizontalListView mHllist;
    private DataAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 for a missing key, so arguments lacking "step" give step 0 and
        // therefore an empty list.
        if (getArguments() != null) {
            int min = getArguments().getInt("min");
            int max = getArguments().getInt("max");
            int step = getArguments().getInt("step");
            adapter = new DataAdapter(min, max, step);
        } else {
            // This default yields (60 - 0) / 1 = 60 items, the values 0 to 59; max itself is never
            // listed.
            adapter = new DataAdapter(0, 60, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_num_picker,container,false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreate built adapter and after onCreateView bound mHllist, so both are set
        // here.
        mHllist.attachAdapter(adapter);
        // The fixed position 25 is the value 25 in the default range. It is applied only when the
        // list has more than 25 items.
        if (adapter.getCount() > 25)
            mHllist.setSelection(25);
        adapter.notifyDataSetChanged();
        mHllist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // "title" is added to the existing arguments, alongside min, max and step.
                Bundle bundle = getArguments();
                if (bundle != null)
                    bundle.putString("title", adapter.getItem(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    protected class DataAdapter extends BaseAdapter {
        private int min;
        private int max;
        private int step;
        private int count;

        public DataAdapter(int min, int max, int step) {
            this.min = min;
            this.max = max;
            this.step = step;
            if (step != 0)
                this.count = (max - min)/Math.abs(step);
            else
                this.count = 0;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            // The value is derived, not stored: with min 5 and step 10, position 1 gives 15. The
            // boxed Integer's toString is what getView displays and what the listener saves.
            return min + position * step;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NumberPickerItem item;
            // A new row inflates number_picker_item once and keeps its child views in a
            // NumberPickerItem tag; a recycled convertView reuses that tag, skipping the inflate
            // and findViewById calls.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater()
                        .inflate(R.layout.number_picker_item, null);
                item = new NumberPickerItem();
                item.titleView = (TextView) convertView.findViewById(R.id.title);
                item.iconView = (ImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(item);
            } else {
                item = (NumberPickerItem) convertView.getTag();
            }
            item.titleView.setText(getItem(position).toString());
            return convertView;
        }

    }
    protected class NumberPickerItem {
        TextView titleView;
        ImageView iconView;
    }
}
