/*
 * Offers one to three wheel columns whose texts come from string lists in the intent. Every public
 * factory forwards to buildIntent, which puts each list and starting index under fixed keys.
 * onCreate reads them back and configures one NumberPicker per list with setupColumn, hiding the
 * column if its list is absent. On confirm, each visible picker's value is used as an index into
 * its list to build the result.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sylevo.cp365.R;

import java.util.ArrayList;

/**
 * Wheel picker for the dossier screens: one, two or three columns of text. The result holds the
 * chosen texts as "firstColum", "secondColum", "thirdColum" and the first two positions as
 * "firstIndex" and "seconeIndex".
 */
public class DossierWheelViewActivity extends BaseActivity {

    NumberPicker firstPicker;
    NumberPicker secondPicker;
    NumberPicker thirdPicker;
    /**
     * A null list means that column was not requested. The confirm handler skips the second and
     * third columns when their lists are null.
     */
    ArrayList<String> firstList;
    ArrayList<String> secondList;
    ArrayList<String> thirdList;

    /**
     * Each one-list factory produces the same intent: only the first column, starting at position
     * 0.
     */
    public static Intent createIntent(Context context, String desc, ArrayList<String> firstList) {
        return buildIntent(context, desc, firstList, null, null, 0, 0, 0);
    }

    public static Intent createSingleColumnIntent(Context context, String desc, ArrayList<String> firstList) {
        return buildIntent(context, desc, firstList, null, null, 0, 0, 0);
    }

    public static Intent getSingleColumnIntent(Context context, String desc, ArrayList<String> firstList) {
        return buildIntent(context, desc, firstList, null, null, 0, 0, 0);
    }

    /**
     * The third list is null, so only two columns show.
     */
    public static Intent createTwoColumnIntent(Context context, String desc, ArrayList<String> firstList,
                                               ArrayList<String> secondList, int firstIndex, int secondIndex) {
        return buildIntent(context, desc, firstList, secondList, null, firstIndex, secondIndex, 0);
    }

    public static Intent getDoubleColumnIntent(Context context, String desc, ArrayList<String> firstList,
                                               ArrayList<String> secondList, int firstIndex, int secondIndex) {
        return buildIntent(context, desc, firstList, secondList, null, firstIndex, secondIndex, 0);
    }

    /**
     * Passes all three lists and their starting positions through unchanged.
     */
    public static Intent createThreeColumnIntent(Context context, String desc, ArrayList<String> firstList,
                                                 ArrayList<String> secondList, ArrayList<String> thirdList,
                                                 int firstIndex, int secondIndex, int thirdIndex) {
        return buildIntent(context, desc, firstList, secondList, thirdList, firstIndex, secondIndex, thirdIndex);
    }

    public static Intent getTripleColumnIntent(Context context, String desc, ArrayList<String> firstList,
                                               ArrayList<String> secondList, ArrayList<String> thirdList,
                                               int firstIndex, int secondIndex, int thirdIndex) {
        return buildIntent(context, desc, firstList, secondList, thirdList, firstIndex, secondIndex, thirdIndex);
    }

    /**
     * Builds the same intent as createThreeColumnIntent.
     */
    public static Intent newIntent(Context context, String desc, ArrayList<String> firstList,
                                   ArrayList<String> secondList, ArrayList<String> thirdList,
                                   int firstIndex, int secondIndex, int thirdIndex) {
        return buildIntent(context, desc, firstList, secondList, thirdList, firstIndex, secondIndex, thirdIndex);
    }

    /**
     * A null list leaves its column out; the indexes are the starting positions.
     */
    private static Intent buildIntent(Context context, String desc, ArrayList<String> firstList,
                                      ArrayList<String> secondList, ArrayList<String> thirdList,
                                      int firstIndex, int secondIndex, int thirdIndex) {
        Intent intent = new Intent(context, DossierWheelViewActivity.class);
        intent.putExtra("desc", desc);
        // A null list is stored as a null extra, and getStringArrayListExtra returns null for it
        // in onCreate.
        intent.putStringArrayListExtra("list1", firstList);
        intent.putStringArrayListExtra("list2", secondList);
        intent.putStringArrayListExtra("list3", thirdList);
        intent.putExtra("index1", firstIndex);
        intent.putExtra("index2", secondIndex);
        intent.putExtra("index3", thirdIndex);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_wheel_view);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.wheel_desc_tv)).setText(intent.getStringExtra("desc"));
        firstList = intent.getStringArrayListExtra("list1");
        secondList = intent.getStringArrayListExtra("list2");
        thirdList = intent.getStringArrayListExtra("list3");
        firstPicker = (NumberPicker) findViewById(R.id.wheel_first_np);
        secondPicker = (NumberPicker) findViewById(R.id.wheel_second_np);
        thirdPicker = (NumberPicker) findViewById(R.id.wheel_third_np);
        // The three columns are configured the same way. A missing index extra starts the column
        // at 0.
        setupColumn(firstPicker, firstList, intent.getIntExtra("index1", 0));
        setupColumn(secondPicker, secondList, intent.getIntExtra("index2", 0));
        setupColumn(thirdPicker, thirdList, intent.getIntExtra("index3", 0));

        findViewById(R.id.wheel_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.wheel_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Because each picker's range is 0 to size - 1, its value is the list position of
                // the chosen text. The first column is always present.
                data.putExtra("firstIndex", firstPicker.getValue());
                data.putExtra("firstColum", firstList.get(firstPicker.getValue()));
                if (secondList != null) {
                    data.putExtra("seconeIndex", secondPicker.getValue());
                    data.putExtra("secondColum", secondList.get(secondPicker.getValue()));
                }
                if (thirdList != null) {
                    // The third column returns only its text. No index is put in the result for
                    // it.
                    data.putExtra("thirdColum", thirdList.get(thirdPicker.getValue()));
                }
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Hides the column when it has no list.
     */
    private void setupColumn(NumberPicker picker, ArrayList<String> values, int index) {
        // Without a list the picker is hidden and left unconfigured. The confirm handler never
        // reads its value.
        if (values == null) {
            picker.setVisibility(View.GONE);
            return;
        }
        picker.setMinValue(0);
        // Each list needs at least one entry, since NumberPicker rejects a maximum below zero.
        // Example: a list of 5 gives the range 0 to 4.
        picker.setMaxValue(values.size() - 1);
        // The displayed array must have exactly max - min + 1 entries, which is the list size
        // here.
        picker.setDisplayedValues(values.toArray(new String[values.size()]));
        // Without wrapping, scrolling stops at the first and last entries.
        picker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Set after the range and wrap mode, so an index outside the list is clamped to the
        // nearest end rather than wrapped.
        picker.setValue(index);
    }
}
