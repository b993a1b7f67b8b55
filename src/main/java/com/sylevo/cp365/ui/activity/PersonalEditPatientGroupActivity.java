/*
 * Lets the user build a new patient group or change an existing one: the group name and a patient
 * list with an alphabetical index bar are edited locally and sent to the server only when save is
 * tapped. onCreate picks the mode: any intent extras mean edit mode, which loads the group's
 * current members by groupId, and no extras means a new group. The group name comes back from a
 * name screen and patients come back from a picker screen through onActivityResult, and
 * long-pressing a row removes that patient. In edit mode only the changes are tracked, as
 * comma-joined added and removed user ids, while a new group sends its full id list. Every change
 * to patients is followed by refreshPatientList, so the index bar, adapter and floating headers
 * are refreshed together.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.MyPatientData;
import com.sylevo.cp365.caibodata.MyPatientGroupUsersData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 分组详情，修改页面
 * <br/>分组名称、患者列表、有则编辑，无则新建
 * 注意编辑页面对重复数据也不会剔除！
 */
public class PersonalEditPatientGroupActivity extends BaseActivity {

    /**
     * These request codes tell onActivityResult which of the two screens is returning.
     */
    private static final int REQ_NEW_GROUP_NAME = 6666;
    private static final int REQ_ADD_PATIENT = 8888;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_group_name)
    TextView tvGroupName;
    @Bind(R.id.tv_special_patient)
    TextView tvSpecialPatient;
    @Bind(R.id.tv_add_patient)
    TextView tvAddPatient;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.indexBar)
    IndexBar indexBar;
    @Bind(R.id.tvSideBarHint)
    TextView tvSideBarHint;

    /**
     * Backing list for the rows; getItemCount and onBindViewHolder read it directly, and every add
     * or remove is followed by refreshPatientList.
     */
    List<MyPatientData.DataData.UsersData> patients = new ArrayList<>();
    private MyPatientAdapter adapter;
    private SuspensionDecoration suspensionDecoration;
    private Bundle extras;
    /**
     * Set to true in onCreate when the intent has extras; it selects the update request and turns
     * on tracking of added and removed ids.
     */
    boolean isEditMode = false;

    /**
     * Built with a leading comma per entry, e.g. picking users 12 and 15 gives ",12,15"; the
     * leading comma is stripped only at save time.
     */
    private String addedUserIds = ""; //被添加进分组的患者 的user—id list

    /**
     * Gets an id only when a removed patient is not found in addedUserIds, i.e. one who was not
     * added during this editing session.
     */
    String removedUserIds = "";  //被移出分组的患者 的user-id list
    /**
     * Server id of the group being edited; it stays empty for a new group.
     */
    private String groupId = "";

    /**
     * 将this.patients 传给 a-z 排序库，然后刷新列表
     */
    final void refreshPatientList() {
        // Called after the initial load, after each pick and after each delete, so the index bar,
        // rows and headers are refreshed from the same list.
        indexBar.a(patients)
                .a()
                .invalidate();

        adapter.notifyDataSetChanged();

        suspensionDecoration.a(patients);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new name only updates the label; it reaches the server when save is tapped.
        if (requestCode == REQ_NEW_GROUP_NAME && resultCode == RESULT_OK) {
            tvGroupName.setText(data.getStringExtra("groupName"));
        }
        if (requestCode == REQ_ADD_PATIENT && resultCode == RESULT_OK) {
            Bundle bundle = new Bundle();
            // The chosen patients arrive as a serializable list under the key selectedPatient.
            List<MyPatientData.DataData.UsersData> selectePatientList = (List<MyPatientData.DataData.UsersData>) data.getExtras().getSerializable("selectedPatient");
            // 被添加进分组的患者 的user-id list
            if (selectePatientList != null && isEditMode) {
                // Only edit mode records the additions, because a new group sends its whole list
                // on save.
                for (int i = 0; i < selectePatientList.size(); i++) {
                    addedUserIds += "," + selectePatientList.get(i).getUserId();
                }
            }
            patients.addAll(selectePatientList);
            refreshPatientList();
        }
    }

    @OnClick({R.id.tv_save, R.id.tv_group_name, R.id.tv_add_patient})
    public void onClick(View view) {
        // One handler serves the three clickable views and is selected by view id.
        switch (view.getId()) {
            case R.id.tv_save: {
                //判断是否是编辑模式，如果是编辑模式改成修改患者分组接口
                if (isEditMode) {
                    String userId = CaiboApp.getInstance().getCurrentAccount().userId;
                    String groupName = tvGroupName.getText().toString().trim();
                    if (TextUtils.isEmpty(groupName)) {
                        showToast("请填写分组名称");
                        return;
                    }
                    // Only the edit path rejects an empty member list; a new group can be saved
                    // with no patients, which sends an empty userIds.
                    if (patients.size() == 0) {
                        showToast("请添加成员");
                        return;
                    }
                    // Strips the single leading comma, e.g. ",12,15" becomes "12,15"; the result
                    // is stored back in the field, so a retry after a failed save sends the same
                    // value.
                    if (addedUserIds.startsWith(",")) {
                        addedUserIds = addedUserIds.substring(1, addedUserIds.length());
                    }
                    if (removedUserIds.startsWith(",")) {
                        removedUserIds = removedUserIds.substring(1, removedUserIds.length());
                    }
                    showDialog("修改中...");
                    // Save stays disabled until the response or the error arrives, so the request
                    // is not sent twice; both callbacks enable it again.
                    tvSave.setEnabled(false);
                    // The update sends only the changes: group id, owner user id, current name,
                    // and the added and removed id strings.
                    bindObservable(mAppClient.updatePatientGroup(this.groupId, userId, groupName, addedUserIds, removedUserIds), new Action1() {
                        @Override
                        public void call(Object is) {
                            BaseData data = (BaseData) is;
                            data.toString();
                            // "0000" is the success code: on success the screen closes, and
                            // otherwise the server message is shown and editing can continue.
                            if (TextUtils.equals("0000", data.getCode())) {
                                showToast("修改成功");
                                finish();
                            } else {
                                showToast(data.getMessage() + "");
                            }
                            tvSave.setEnabled(true);
                            closeDialog();
                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            closeDialog();
                            tvSave.setEnabled(true);
                            super.call(throwable);
                            throwable.toString();
                        }
                    });
                    return;
                }
                String userId = CaiboApp.getInstance().getCurrentAccount().userId;
                String groupName = tvGroupName.getText().toString().trim();
                if (TextUtils.isEmpty(groupName)) {
                    showToast("请填写分组名称");
                    return;
                }
                // A new group sends every current patient id, e.g. patients 3 and 7 give ",3,7",
                // which becomes "3,7" after the strip below.
                String userIds = "";
                for (int i = 0; i < patients.size(); i++) {
                    userIds += ("," + patients.get(i).getUserId());
                }
                if (userIds.startsWith(",")) {
                    userIds = userIds.substring(1, userIds.length());
                }
                showDialog("保存中...");
                tvSave.setEnabled(false);
                bindObservable(mAppClient.addPatientGroup(userId, groupName, userIds), new Action1() {
                    @Override
                    public void call(Object is) {
                        BaseData data = (BaseData) is;
                        data.toString();
                        if (TextUtils.equals("0000", data.getCode())) {
                            showToast("添加成功");
                            finish();
                        } else {
                            showToast(data.getMessage() + "");
                        }
                        closeDialog();
                        tvSave.setEnabled(true);
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        tvSave.setEnabled(true);
                        closeDialog();
                        super.call(throwable);
                        throwable.toString();
                    }
                });
                return;
            }

            case R.id.tv_group_name: {
                // The current name is passed so the name screen starts from it; the result comes
                // back under the same groupName key.
                Intent intent = new Intent(this, PersonalEditGroupNameActivity.class);
                intent.putExtra("groupName", "" + tvGroupName.getText().toString().trim());
                startActivityForResult(intent, REQ_NEW_GROUP_NAME);
                return;
            }

            case R.id.tv_add_patient: {
                Intent intent = new Intent(PersonalEditPatientGroupActivity.this, PersonalEditGroupAddPatientActivity.class);
                Bundle bundle = new Bundle();
                // The cast holds because patients is an ArrayList, which is Serializable; the list
                // goes out under selectPatient, while the result is read back under
                // selectedPatient.
                bundle.putSerializable("selectPatient", (Serializable) patients);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQ_ADD_PATIENT);
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_edit_patient_group);
        ButterKnife.bind(this);

        // Raises save above its sibling views so it is drawn on top of them.
        tvSave.bringToFront();

        //设置RecyclerView管理器
        rv.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        if (adapter == null) {
            adapter = new MyPatientAdapter();
        }
        rv.setAdapter(adapter);

        //列表悬浮的 a-z 分组标题
        rv.addItemDecoration(suspensionDecoration = new SuspensionDecoration(this, patients).a());

        //indexbar初始化
        indexBar.a(tvSideBarHint)//bindTextView
                .b()
                .a(layoutManager);//bind layoutManager


        // Any extras at all switch on edit mode; groupId falls back to empty when the key is
        // absent.
        extras = getIntent().getExtras();
        if (extras != null) {
            isEditMode = true;
            this.groupId = extras.getString("groupId", "");
            showDialog("加载中...");
            // Existing members are copied field by field into the list's own element type, so
            // loaded and picked patients go through the same adapter, picker and delete code.
            bindObservable(mAppClient.getPatientGroupUsers(groupId), new Action1() {
                @Override
                public void call(Object o) {
                    MyPatientGroupUsersData data = (MyPatientGroupUsersData) o;
                    if (TextUtils.equals("0000", data.getCode())) {
                        // An exception while reading the response disables save, so a partly
                        // loaded group cannot be submitted.
                        try {
                            tvGroupName.setText("" + data.getData().getGroupName());
                            List<MyPatientGroupUsersData.DataData.UcUsersData> ucUsers = data.getData().getUcUsers();
                            for (int i = 0; i < ucUsers.size(); i++) {
                                MyPatientData.DataData.UsersData tmp = new MyPatientData.DataData.UsersData();
                                tmp.setUserAge(ucUsers.get(i).getUserAge());
                                tmp.setUserHeadPicUrl(ucUsers.get(i).getUserHeadPicUrl());
                                tmp.setUserId(ucUsers.get(i).getUserId());
                                tmp.setUserRealName(ucUsers.get(i).getUserRealName());
                                tmp.setUserSex(ucUsers.get(i).getUserSex());
                                patients.add(tmp);
                            }
                            refreshPatientList();
                        } catch (Exception e) {
                            tvSave.setEnabled(false);
                            showToast("加载失败");
                        }
                    } else {
                        showToast("" + data.getMessage());
                    }
                    // The loading dialog is closed on the success, message and caught-exception
                    // paths, and the error callback closes it as well.
                    closeDialog();
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    closeDialog();
                }
            });
        }
    }

    /**
     * Draws each entry of the outer patients list as one row, reading count and contents straight
     * from that list.
     */
    class MyPatientAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatientViewHolder holder = new PatientViewHolder(LayoutInflater.from(PersonalEditPatientGroupActivity.this).inflate(R.layout.item_my_patient, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            PatientViewHolder _holder = (PatientViewHolder) holder;

            _holder.tvPatientName.setText("" + patients.get(position).getUserRealName());
            GlideUtil.loadImage(PersonalEditPatientGroupActivity.this, patients.get(position).getUserHeadPicUrl(), _holder.cimgPaitentAvater, R.drawable.icon_completeinfo_head_default, R.drawable.icon_completeinfo_head_default, new BitmapTransformation[0]);
            // Only the exact value 男 gets the male styling; any other value, null included, gets
            // the female styling.
            if (TextUtils.equals("男", patients.get(position).getUserSex())) {
                _holder.tvPatientSexAge.setBackgroundResource(R.drawable.bg_man);
                Drawable manDrawable = getResources().getDrawable(R.drawable.icon_man);
                // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set
                // to its minimum size first.
                manDrawable.setBounds(0, 0, manDrawable.getMinimumWidth(), manDrawable.getMinimumHeight());
                _holder.tvPatientSexAge.setCompoundDrawables(manDrawable, null, null, null);
            } else {
                _holder.tvPatientSexAge.setBackgroundResource(R.drawable.bg_woman);
                Drawable womanDrawable = getResources().getDrawable(R.drawable.icon_woman);
                womanDrawable.setBounds(0, 0, womanDrawable.getMinimumWidth(), womanDrawable.getMinimumHeight());
                _holder.tvPatientSexAge.setCompoundDrawables(womanDrawable, null, null, null);
            }
            _holder.tvPatientSexAge.setText("" + patients.get(position).getUserAge());

            // The listener keeps the position from bind time; the confirm callback uses it both to
            // look up the id and to remove the entry.
            _holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlarmDialog alarmDialog = new AlarmDialog(PersonalEditPatientGroupActivity.this, 1, new IRespCallBack() {
                        @Override
                        public boolean onResponse(int respCode, Object... resp) {
                            if (respCode == 0) {
                                //确定删除

                                if (isEditMode) {
                                    String id = "" + patients.get(position).getUserId();
                                    // Commas on both ends allow a whole-id match, e.g.
                                    // addedUserIds ",12,15" and id 15 give wrapped ",,12,15,", idx
                                    // 4, the cut leaves ",,12," and trimming the ends leaves
                                    // ",12". An id that is not found goes to removedUserIds.
                                    String wrapped = "," + addedUserIds + ",";
                                    int idx = wrapped.indexOf("," + id + ",");
                                    if (idx >= 0) {
                                        wrapped = wrapped.substring(0, idx) + wrapped.substring(idx + id.length() + 1);
                                        addedUserIds = wrapped.substring(1, wrapped.length() - 1);
                                    } else {
                                        removedUserIds += ("," + id);
                                    }
                                }

                                // The entry is removed only after the bookkeeping above, which
                                // reads its id first.
                                patients.remove(position);
                                refreshPatientList();
                            }
                            return true;
                        }
                    }, "", "确定要删除" + patients.get(position).getUserRealName() + "?");
                    alarmDialog.smallMessageView.setVisibility(View.GONE);
                    alarmDialog.setPositiveText("确定");
                    alarmDialog.setNegativeText("取消");
                    alarmDialog.show();
                    return true;
                }
            });

        }

        @Override
        public int getItemCount() {
            return patients.size();
        }

        /**
         * Holds the row's three views, which are bound from the item view in the constructor.
         */
        class PatientViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.cimg_paitent_avater)
            CircleImageView cimgPaitentAvater;
            @Bind(R.id.tv_patient_name)
            TextView tvPatientName;
            @Bind(R.id.tv_patient_sex_age)
            TextView tvPatientSexAge;

            public PatientViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
