/*
 * Lets the user pick treatment symptoms from two tag lists and returns the chosen ids and names to
 * the caller. createIntent packs comma-separated preselected ids and a department id. onCreate
 * splits those ids and requests the department's symptom list, showing a progress dialog that
 * either the loader or the error action closes. SymptomListLoader splits the response by
 * diseaseType into common and other lists, marks preselected entries, and wires up the adapters
 * and click listeners. Both click listeners share two selected counters on the activity and refuse
 * a new check once their sum reaches 20, and the confirm menu item collects every checked entry
 * into the result Intent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SymptomData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.StringUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * 治疗症状选择界面
 */
public class CompleteInfoSymptomActivity extends BaseActivity {


    /**
     * Holds the entries with diseaseType 1, in the same order as the tags in commonFlowlayout, so
     * a click position indexes straight into this list.
     */
    ArrayList<SymptomData.DataEntity> commonSymptoms = new ArrayList<>();
    ArrayList<SymptomData.DataEntity> otherSymptoms = new ArrayList<>();
    /**
     * Holds the full server list in response order. The confirm action reads isCheck from here,
     * which works because the common and other lists hold these same entry objects.
     */
    ArrayList<SymptomData.DataEntity> allSymptoms = new ArrayList<>();
    /**
     * Holds the ids from the TREATMENT extra as strings. Each is compared against
     * String.valueOf(diseaseId) when the list arrives.
     */
    ArrayList<String> selectedIds = new ArrayList<>();
    @Bind(R.id.id_flowlayout)
    TagFlowLayout commonFlowlayout;

    TagAdapter<SymptomData.DataEntity> commonAdapter;
    TagAdapter<SymptomData.DataEntity> otherAdapter;
    String departmentId = "";
    String treatment = "";
    String symptomText = "";
    /**
     * Counts the checked entries in each list. The loader sets both counters, and each click
     * listener changes its own; a new check is refused once the two add up to 20.
     */
    int commonSelectedCount = 0;
    int otherSelectedCount = 0;

    /**
     * Builds the launch Intent. treatment is a comma-separated id string such as "3,7", and
     * onCreate reads it back under the same TREATMENT and departmentId keys.
     */
    public static Intent createIntent(Context context, String treatment, String departmentId) {
        Intent intent = new Intent(context, CompleteInfoSymptomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TREATMENT", treatment);
        bundle.putString("departmentId", departmentId);
        intent.putExtras(bundle);
        return intent;
    }


    @Bind(R.id.id_flowlayout_other)
    TagFlowLayout otherFlowlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom);
        setTitle("治疗症状");
        commonFlowlayout.a(20);
        otherFlowlayout.a(20);
        // The extras are read without a null check, so the activity needs to be started with an
        // Intent from createIntent.
        Bundle bundle = getIntent().getExtras();

        String treatmentIds = bundle.getString("TREATMENT");
        departmentId = bundle.getString("departmentId");

        // A missing or empty id string leaves selectedIds empty, so nothing is pre-checked. For
        // example, "3,7" adds "3" and "7".
        if (!StringUtil.isNullOrEmpty((Object) treatmentIds)) {
            String[] s = treatmentIds.split(",");
            selectedIds.addAll(Arrays.asList(s));
        }

        // The dialog stays up until SymptomListLoader or SymptomLoadErrorAction calls closeDialog.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getSymptomList(departmentId), new SymptomListLoader(this),
                new SymptomLoadErrorAction(this, this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ensure, menu);
        MenuItem menuItem = menu.findItem(R.id.symptom_ensure_tv);
        // Sets the confirm title from HTML that renders 确定 in black at a 16sp size.
        menuItem.setTitle(new HtmlFontUtil().fromHtml(HtmlFontUtil.getFontHtml("#000000", getDensityBySP(16), "确定")));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String diseaseIds = "";
        String diseaseNames = "";
        switch (item.getItemId()) {
            case R.id.symptom_ensure_tv: {
                // Each checked id is prepended with a trailing comma. Checked ids 3 then 7, in
                // list order, give "7,3,", and their names come out in the same reversed order,
                // each followed by 、.
                for (int i = 0; i < allSymptoms.size(); i++) {
                    if (allSymptoms.get(i).isCheck) {
                        diseaseIds = allSymptoms.get(i).getDiseaseId() + "," + diseaseIds;
                        diseaseNames = allSymptoms.get(i).getDiseaseName() + "、" + diseaseNames;
                    }
                }
                // When nothing is checked, diseaseIds stays empty and the returned name becomes 无
                // instead of an empty string.
                if (diseaseIds.length() == 0) {
                    diseaseNames = "无";
                }
                Intent intent = new Intent();
                intent.putExtra("treatment", diseaseIds);
                intent.putExtra("treatmentName", diseaseNames);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Success callback for the symptom request. The adapters and listeners reach the activity
     * through the reference this object holds.
     */
    private static class SymptomListLoader implements Action1 {
        final CompleteInfoSymptomActivity activity;

        SymptomListLoader(CompleteInfoSymptomActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Object obj) {
            SymptomData symptomData = (SymptomData) obj;
            this.activity.closeDialog();
            // Only code "0000" counts as success; any other code shows the server message as a
            // toast and leaves the lists untouched.
            if (symptomData.getCode().equals("0000")) {
                // All three lists are cleared first so that a repeated response does not duplicate
                // entries.
                this.activity.commonSymptoms.clear();
                this.activity.allSymptoms.clear();
                this.activity.otherSymptoms.clear();
                this.activity.allSymptoms.addAll(symptomData.getData());
                // 标记之前已选中的症状
                if (this.activity.selectedIds.size() != 0) {
                    for (SymptomData.DataEntity dataEntity : this.activity.allSymptoms) {
                        if (this.activity.selectedIds.contains(String.valueOf(dataEntity.getDiseaseId()))) {
                            dataEntity.isCheck = true;
                        }
                    }
                }
                // Positions are counted within each sublist, not within allSymptoms. For example,
                // types [1,2,1] with the first and third entries checked give commonPositions
                // [0,1] and an empty otherPositions.
                List commonPositions = new ArrayList();
                List otherPositions = new ArrayList();
                int commonIndex = 0;
                int otherIndex = 0;
                for (int i = 0; i < this.activity.allSymptoms.size(); i++) {
                    if (this.activity.allSymptoms.get(i).getDiseaseType() == 1) {
                        this.activity.commonSymptoms.add(this.activity.allSymptoms.get(i));
                        if (this.activity.allSymptoms.get(i).isCheck) {
                            commonPositions.add(Integer.valueOf(commonIndex));
                        }
                        commonIndex++;
                    } else {
                        this.activity.otherSymptoms.add(this.activity.allSymptoms.get(i));
                        if (this.activity.allSymptoms.get(i).isCheck) {
                            otherPositions.add(Integer.valueOf(otherIndex));
                        }
                        otherIndex++;
                    }
                }
                new StringBuilder("-----symptom------").append(this.activity.allSymptoms.size());
                this.activity.commonAdapter = new CommonSymptomTagAdapter(this, this.activity.commonSymptoms);
                this.activity.commonFlowlayout.a(this.activity.commonAdapter);
                // The boxed positions are unboxed into an int array before being passed to the
                // adapter, and the array's length becomes commonSelectedCount.
                Integer[] commonPositionArray = new Integer[commonPositions.size()];
                commonPositions.toArray(commonPositionArray);
                int[] commonSelected = new int[commonPositions.size()];
                for (int i = 0; i < commonPositionArray.length; i++) {
                    commonSelected[i] = commonPositionArray[i].intValue();
                }
                this.activity.commonSelectedCount = commonSelected.length;
                this.activity.commonAdapter.a(commonSelected);
                this.activity.otherAdapter = new OtherSymptomTagAdapter(this, this.activity.otherSymptoms);
                this.activity.otherFlowlayout.a(this.activity.otherAdapter);
                Integer[] otherPositionArray = new Integer[otherPositions.size()];
                otherPositions.toArray(otherPositionArray);
                int[] otherSelected = new int[otherPositions.size()];
                for (int i = 0; i < otherPositionArray.length; i++) {
                    otherSelected[i] = otherPositionArray[i].intValue();
                }
                this.activity.otherSelectedCount = otherSelected.length;
                this.activity.otherAdapter.a(otherSelected);
                // Each layout receives 20 minus the other list's selected count, the same value
                // the click listeners pass after every change. With 5 other symptoms checked, the
                // common layout gets 15.
                this.activity.commonFlowlayout.a(20 - this.activity.otherSelectedCount);
                this.activity.otherFlowlayout.a(20 - this.activity.commonSelectedCount);
                // Listeners are attached only after both adapters and both counters are set, since
                // the handlers read them.
                this.activity.commonFlowlayout.a(new CommonTagClickListener(this));
                this.activity.commonFlowlayout.a(new CommonTagSelectListener(this));
                this.activity.otherFlowlayout.a(new OtherTagClickListener(this));
                this.activity.otherFlowlayout.a(new OtherTagSelectListener(this));
                return;
            }
            this.activity.showToast(symptomData.getMessage());
            symptomData.getMessage();
        }
    }

    /**
     * Builds one tag view per common entry by inflating symptom_tv against commonFlowlayout
     * without attaching it, then showing the disease name.
     */
    private static class CommonSymptomTagAdapter extends TagAdapter {
        final SymptomListLoader loadAction;

        CommonSymptomTagAdapter(SymptomListLoader loadAction, List list) {
            super(list);
            this.loadAction = loadAction;
        }

        @Override
        public final View a(Object obj) {
            SymptomData.DataEntity dataEntities = (SymptomData.DataEntity) obj;
            TextView tv = (TextView) LayoutInflater.from(this.loadAction.activity)
                    .inflate(R.layout.symptom_tv, this.loadAction.activity.commonFlowlayout, false);
            new StringBuilder("-------dataEntities------").append(dataEntities.getDiseaseName());
            tv.setText(dataEntities.getDiseaseName());
            return tv;
        }
    }

    /**
     * Works like CommonSymptomTagAdapter, but inflates against otherFlowlayout.
     */
    private static class OtherSymptomTagAdapter extends TagAdapter {
        final SymptomListLoader loadAction;

        OtherSymptomTagAdapter(SymptomListLoader loadAction, List list) {
            super(list);
            this.loadAction = loadAction;
        }

        @Override
        public final View a(Object obj) {
            SymptomData.DataEntity dataEntities = (SymptomData.DataEntity) obj;
            TextView tv = (TextView) LayoutInflater.from(this.loadAction.activity)
                    .inflate(R.layout.symptom_tv, this.loadAction.activity.otherFlowlayout, false);
            new StringBuilder("-------dataEntities------").append(dataEntities.getDiseaseName());
            tv.setText(dataEntities.getDiseaseName());
            return tv;
        }
    }

    /**
     * Toggles a common symptom on click and keeps the shared counters within the 20-item total.
     * Every path returns true.
     */
    private static class CommonTagClickListener implements TagFlowLayout.OnTagClickListener {
        final SymptomListLoader loadAction;

        CommonTagClickListener(SymptomListLoader loadAction) {
            this.loadAction = loadAction;
        }

        @Override
        public final boolean a(int i) {
            // When the other list already holds all 20 slots, the click is undone on the tag view
            // itself and no counter changes.
            if ((20 - this.loadAction.activity.otherSelectedCount) == 0) {
                this.loadAction.activity.showToast("症状最多可选20个");
                ((TagView) this.loadAction.activity.commonFlowlayout.getChildAt(i)).setChecked(false);
            } else {
                SymptomData.DataEntity dataEntity;
                // 只剩一个可选名额时，常用症状只保留当前这一项
                if ((20 - this.loadAction.activity.otherSelectedCount) == 1) {
                    // With otherSelectedCount at 19, checking entry i clears isCheck on every
                    // other common entry and sets the counter to 1, while unchecking it sets the
                    // counter to 0.
                    dataEntity = this.loadAction.activity.commonSymptoms.get(i);
                    if (dataEntity.isCheck) {
                        dataEntity.isCheck = false;
                        this.loadAction.activity.commonSelectedCount = 0;
                    } else {
                        dataEntity.isCheck = true;
                        this.loadAction.activity.commonSelectedCount = 1;
                        for (int j = 0; j < this.loadAction.activity.commonSymptoms.size(); j++) {
                            if (j != i) {
                                dataEntity = this.loadAction.activity.commonSymptoms.get(j);
                                if (dataEntity.isCheck) {
                                    dataEntity.isCheck = false;
                                }
                            }
                        }
                    }
                    // The other layout then receives 20 minus the common count, for example 19
                    // after this single pick.
                    this.loadAction.activity.otherFlowlayout.a(20 - this.loadAction.activity.commonSelectedCount);
                } else {
                    // In the normal case unchecking always succeeds. A new check is refused with a
                    // toast once the two counters sum to 20, and the method returns before the
                    // other layout is updated.
                    if (this.loadAction.activity.commonSymptoms.get(i).isCheck) {
                        this.loadAction.activity.commonSymptoms.get(i).isCheck = false;
                        this.loadAction.activity.commonSelectedCount -= 1;
                    } else if ((this.loadAction.activity.otherSelectedCount + this.loadAction.activity.commonSelectedCount) >= 20) {
                        this.loadAction.activity.showToast("症状最多可选20个");
                        return true;
                    } else {
                        this.loadAction.activity.commonSymptoms.get(i).isCheck = true;
                        this.loadAction.activity.commonSelectedCount += 1;
                    }
                    this.loadAction.activity.otherFlowlayout.a(20 - this.loadAction.activity.commonSelectedCount);
                }
            }
            return true;
        }
    }

    /**
     * Registered on commonFlowlayout by the loader, it keeps the loader reference the same way the
     * click listeners do.
     */
    private static class CommonTagSelectListener implements TagFlowLayout.OnSelectListener {
        final SymptomListLoader loadAction;

        CommonTagSelectListener(SymptomListLoader loadAction) {
            this.loadAction = loadAction;
        }
    }

    /**
     * Mirrors CommonTagClickListener for the other list, with the roles of the two counters
     * swapped.
     */
    private static class OtherTagClickListener implements TagFlowLayout.OnTagClickListener {
        final SymptomListLoader loadAction;

        OtherTagClickListener(SymptomListLoader loadAction) {
            this.loadAction = loadAction;
        }

        @Override
        public final boolean a(int i) {
            // When the common list holds all 20 slots, the click is undone on the tag view and no
            // counter changes.
            if ((20 - this.loadAction.activity.commonSelectedCount) == 0) {
                this.loadAction.activity.showToast("症状最多可选20个");
                ((TagView) this.loadAction.activity.otherFlowlayout.getChildAt(i)).setChecked(false);
            } else {
                if (this.loadAction.activity.otherSymptoms.get(i).isCheck) {
                    this.loadAction.activity.otherSymptoms.get(i).isCheck = false;
                    this.loadAction.activity.otherSelectedCount -= 1;
                } else if ((this.loadAction.activity.otherSelectedCount + this.loadAction.activity.commonSelectedCount) >= 20) {
                    this.loadAction.activity.showToast("症状最多可选20个");
                    return true;
                } else {
                    this.loadAction.activity.otherSymptoms.get(i).isCheck = true;
                    this.loadAction.activity.otherSelectedCount += 1;
                }
                // 只剩一个可选名额时，其他症状只保留当前这一项
                if ((20 - this.loadAction.activity.commonSelectedCount) == 1) {
                    // With commonSelectedCount at 19, only entry i may stay checked, so isCheck is
                    // cleared on every other entry in this list.
                    for (int j = 0; j < this.loadAction.activity.otherSymptoms.size(); j++) {
                        if (j != i) {
                            SymptomData.DataEntity dataEntity = this.loadAction.activity.otherSymptoms.get(j);
                            if (dataEntity.isCheck) {
                                dataEntity.isCheck = false;
                            }
                        }
                    }
                }
                // The common layout receives 20 minus the updated other count, for example 17
                // after the third pick in the other list.
                this.loadAction.activity.commonFlowlayout.a(20 - this.loadAction.activity.otherSelectedCount);
            }
            return true;
        }
    }

    /**
     * Registered on otherFlowlayout by the loader, it keeps the loader reference like its common
     * counterpart.
     */
    private static class OtherTagSelectListener implements TagFlowLayout.OnSelectListener {
        final SymptomListLoader loadAction;

        OtherTagSelectListener(SymptomListLoader loadAction) {
            this.loadAction = loadAction;
        }

    }

    /**
     * Failure callback for the symptom request. ErrorAction handles the throwable first, then the
     * progress dialog opened in onCreate is closed.
     */
    private static class SymptomLoadErrorAction extends ErrorAction {
        final CompleteInfoSymptomActivity activity;

        SymptomLoadErrorAction(CompleteInfoSymptomActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            super.call(throwable);
            this.activity.closeDialog();
        }
    }
}
