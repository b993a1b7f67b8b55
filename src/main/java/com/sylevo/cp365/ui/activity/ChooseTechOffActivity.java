/*
 * Lets the user pick a first-level department and then one of its sub-departments, and returns the
 * choice to the caller. onCreate parses an optional preselection from the "department" extra,
 * loads all departments, marks the preselected or first entry as checked and installs the adapter.
 * The adapter lists first-level departments; for the checked one it hands the sub-departments and
 * handler to linear_mylinear inside the scroll view. A pick arrives as a message on handler, which
 * joins it with selectedDepartCode and selectedDepartName into the result extras and finishes.
 * Those two fields are shared state and must be set before any sub-department message.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AllDepartmentData;
import com.sylevo.cp365.customview.MySecondTechOffLinearLayout;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class ChooseTechOffActivity extends BaseActivity {

    @Bind(R.id.choosetechoff_recyclerview)
    RecyclerView mRecyclerView;

    @Bind(R.id.choosetechoff_mylinear)
    MySecondTechOffLinearLayout linear_mylinear;

    ChooseTechOffAdapter adapter;

    @Bind(R.id.choosetechoff_scrollview)
    ScrollView mScrollView;

    //预定意向三级科室
    String departmentParam = "";

    //预定意向三级科室(需要选中的)
    String departmentExtra = "";

    //推荐一级一级科室
    String departCode = "";

    //推荐二级科室
    String subDepartCode = "";

    //推荐二级科室名称
    String subDepartName = "";

    //需要选中一级科室ID
    String selectedDepartCode = "";

    //需要选中一级科室名称
    String selectedDepartName = "";

    //第一次选一级科室不隐藏二级科室
    boolean autoSelectFirst = true;

    ArrayList<AllDepartmentData.DataBean> departments = new ArrayList<>();

    ArrayList<AllDepartmentData.DataBean.DicSubDepartsBean> subDepartments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("科室");

        setContentView(R.layout.activity_choosetechoff_layout);

        // The extra has the form first_second: "12_34" gives departCode "12" and subDepartCode
        // "34". Without an underscore both stay empty and the first department is auto-selected.
        departmentExtra = getIntent().getStringExtra("department");

        if (!StringUtil.isEmpty((Object) departmentExtra) && departmentExtra.contains("_")) {

            departCode = departmentExtra.split("_")[0];

            subDepartCode = departmentExtra.split("_")[1];

        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //加载推荐科室接口
        showDialog("正在联网，请稍后...");

        departments.clear();

        bindObservable(mAppClient.getAllDepartments(), new Action1<AllDepartmentData>() {
            @Override
            public void call(final AllDepartmentData data) {
                closeDialog();
                if (data.getCode().equals("0000")) {
                    departments.clear();
                    subDepartments.clear();
                    departments.addAll(data.getData());
                    // Each department's sub-departments are appended to subDepartments while the
                    // check marks are set. With a preset departCode, only the matching department
                    // and its matching sub-department are checked, and if none matches nothing is
                    // checked. With no preset, the first department is checked and all others are
                    // cleared.
                    for (int i = 0; i < departments.size(); i++) {

                        subDepartments.addAll(departments.get(i).getDicSubDeparts());

                        if (!StringUtil.isEmpty((Object) departCode)) {

                            if (departCode.equals(departments.get(i).getDepartCode())) {

                                //默认选中一级科室
                                departments.get(i).isCheck = true;

                                // Appending "" turns the code into a string whatever type
                                // getDepartCode returns, so it can later be joined into the
                                // result.
                                selectedDepartCode = departments.get(i).getDepartCode() + "";

                                selectedDepartName = departments.get(i).getDepartName();

                                for (int j = 0; j < departments.get(i).getDicSubDeparts().size(); j++) {

                                    if (!StringUtil.isEmpty((Object) subDepartCode)) {
                                        //默认选中二级科室
                                        if (subDepartCode.equals(departments.get(i)
                                                .getDicSubDeparts().get(j).getSubDepartCode() + ""
                                        )) {

                                            departments.get(i).getDicSubDeparts().get(j).isCheck = true;

                                        }

                                    }

                                }


                            }

                        } else {

                            if (i == 0) {

                                //默认选中一级科室
                                departments.get(i).isCheck = true;

                                selectedDepartCode = departments.get(0).getDepartCode() + "";

                                selectedDepartName = departments.get(0).getDepartName();

                            } else {
                                departments.get(i).isCheck = false;
                            }

                        }


                    }

                    // The adapter is created only after a successful load, so no rows or clicks
                    // exist before departments is filled. On any other code, adapter stays null
                    // and the final refresh is skipped.
                    adapter = new ChooseTechOffAdapter();

                    mRecyclerView.setAdapter(adapter);

                    // A click moves the checked mark to the tapped row and updates the selected
                    // code and name that handler uses. If the row has sub-departments, they are
                    // shown with the scroll view scrolled to the top. If it has none, the scroll
                    // view is hidden and the soft keyboard is closed.
                    adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Clearing every flag first leaves exactly one department checked
                            // after the click.
                            for (int i = 0; i < departments.size(); i++) {
                                departments.get(i).isCheck = false;
                            }

                            departments.get(position).isCheck = true;

                            selectedDepartCode = departments.get(position).getDepartCode() + "";

                            selectedDepartName = departments.get(position).getDepartName();

                            adapter.notifyDataSetChanged();
                            if (departments.get(position).getDicSubDeparts().size() > 0) {
                                linear_mylinear.bindDepartments(departments.get(position).getDicSubDeparts()
                                        , handler);

                                if (mScrollView.getVisibility() == View.GONE) {
                                    mScrollView.setVisibility(View.VISIBLE);
                                }
                                mScrollView.fullScroll(View.FOCUS_UP);
                            } else {
                                mScrollView.setVisibility(View.GONE);
                                View focus = getCurrentFocus();
                                if (focus != null) {
                                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                            .hideSoftInputFromWindow(focus.getWindowToken(),
                                                    InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            }

                        }
                    });

                } else {
                    showToast(data.getMessage());
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }

        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });


    }

    /**
     * Receives the sub-department pick from linear_mylinear. For what == 0, the obj text is split
     * on commas, with part 0 used as the name and part 1 as the id. With selectedDepartCode "12",
     * selectedDepartName "A" and obj "B,34", the result carries department "12_34", departmentName
     * "A-B" and departmentId "34". Other what values are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent();
                    String selectedTechOff = msg.obj.toString();
                    String[] strings = selectedTechOff.split(",");
                    departmentParam = selectedDepartCode + "_" + strings[1];
                    intent.putExtra("departmentName", selectedDepartName + "-" + strings[0]);
                    intent.putExtra("department", departmentParam);
                    intent.putExtra("departmentId", strings[1]);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;

            }
        }
    };

    /**
     * Lists first-level departments from the departments field. The adapter itself is the
     * OnClickListener shared by all rows, and it uses the position stored in each row's tag.
     */
    class ChooseTechOffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements android.view.View.OnClickListener {

        private OnRecyclerViewItemClickListener itemClickListener = null;

        public final void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.itemClickListener = listener;
        }

        @Override
        public int getItemCount() {
            return departments.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            ChooseTechOffViewHolder viewHolder = (ChooseTechOffViewHolder) holder;
            viewHolder.tv_item_name.setText(departments.get(position).getDepartName());
            // The tag is read back in onClick to find which department was tapped, since one
            // listener serves every row.
            viewHolder.itemView.setTag(position);
            viewHolder.tv_item_name.setChecked(departments.get(position).isCheck);
            if (departments.get(position).isCheck) {
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
                // Posting defers binding the sub-departments until the layout's message queue
                // runs, after the current bind pass. The scroll view is made visible only when
                // there is something to show.
                linear_mylinear.post(new Runnable() {
                    @Override
                    public void run() {
                        linear_mylinear.bindDepartments(departments.get(position).getDicSubDeparts(),
                                handler);
                        if (departments.get(position).getDicSubDeparts().size() > 0) {
                            mScrollView.setVisibility(View.VISIBLE);
                        }
                    }
                });

            } else {
                viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.keshi));
            }

            if (departments.get(position).getDicSubDeparts().size() > 0) {
                // Without a preset department, the first bind of a row that has sub-departments
                // clears autoSelectFirst, and only if that row is position 0 are its
                // sub-departments shown. For example, if row 0 has none and row 1 has some, the
                // flag is cleared at row 1 and nothing is posted here.
                if (autoSelectFirst && StringUtil.isEmpty((Object) departCode)) {
                    if (position == 0) {
                        linear_mylinear.post(new Runnable() {
                            @Override
                            public void run() {
                                linear_mylinear.bindDepartments(departments.get(0).getDicSubDeparts(),
                                        handler);
                                mScrollView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    autoSelectFirst = false;

                }

            }

        }

        @Override
        public void onClick(View v) {
            // No click is delivered until setOnItemClickListener has been called from the load
            // callback.
            if (itemClickListener != null) {
                itemClickListener.onItemClick((Integer) v.getTag());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.choosetechoff_item, parent, false);

            itemView.setOnClickListener(this);

            return new ChooseTechOffViewHolder(itemView);
        }

        class ChooseTechOffViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.choosetechoff_item_tv_name)
            CheckedTextView tv_item_name;

            public ChooseTechOffViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Called with the adapter position of the tapped first-level row.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops a queued pick from setting a result and finishing after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also cleared on stop, so a pick still queued when the screen leaves the foreground is
        // discarded rather than delivered later.
        handler.removeCallbacksAndMessages(null);
    }
}
