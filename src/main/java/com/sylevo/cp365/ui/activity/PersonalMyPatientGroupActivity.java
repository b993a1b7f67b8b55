/*
 * Shows the signed-in user's patient groups in a vertical list. Tapping a group opens the group
 * editor screen for that group; the add icon and the empty-state text open the editor with no
 * group. onCreate binds the views and attaches the adapter once. Each onResume empties the groups
 * list, refreshes the adapter and requests the list again, so coming back from the editor reloads
 * the data. The adapter reads the activity's groups list directly, so that list is the state
 * shared by the network callback and the row rendering.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.PatientGroupData;
import com.sylevo.cp365.customview.groupview.GroupView;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PersonalMyPatientGroupActivity extends BaseActivity {

    /**
     * Cleared in onResume and filled by the list callback. The adapter reads it by position, so
     * each change is followed by notifyDataSetChanged.
     */
    List<PatientGroupData.DataData> groups = new ArrayList<>();
    @Bind(R.id.rv_patient_group)
    RecyclerView rvPatientGroup;
    @Bind(R.id.img_add_group)
    ImageView imgAddGroup;
    @Bind(R.id.tv_creat_new_group)
    TextView tvCreatNewGroup;
    @Bind(R.id.ll_no_group)
    LinearLayout llNoGroup;
    PatientGroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_my_patient_group);
        ButterKnife.bind(this);

        // Moves the add icon to the top of its parent's drawing order, so the list does not cover
        // it.
        imgAddGroup.bringToFront();
        rvPatientGroup.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PatientGroupAdapter();
        rvPatientGroup.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing before the request keeps a second resume from appending another copy of the
        // groups. The notify stops the list from drawing rows for entries that were removed.
        groups.clear();
        adapter.notifyDataSetChanged();

        String userid = CaiboApp.getInstance().getCurrentAccount().userId;
        bindObservable(mAppClient.getPatientGroupList(userid), new Action1<PatientGroupData>() {
            @Override
            public void call(PatientGroupData patientGroupData) {
                patientGroupData.toString();
                // A code of "0000" is taken as success. Any other code shows the server message as
                // a toast and leaves the list empty.
                if (TextUtils.equals("0000", patientGroupData.getCode())) {
                    groups.addAll(patientGroupData.getData());
                    // With zero groups, the add icon is hidden and the empty-state panel is shown;
                    // its create text also opens the editor. Otherwise the icon is shown and the
                    // panel is hidden.
                    if (groups.size() == 0) {
                        imgAddGroup.setVisibility(View.GONE);
                        llNoGroup.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    } else {
                        imgAddGroup.setVisibility(View.VISIBLE);
                        llNoGroup.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showToast("" + patientGroupData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                throwable.toString();
            }
        });
    }

    class PatientGroupAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PatientgroupViewHolder(LayoutInflater.from(PersonalMyPatientGroupActivity.this).inflate(R.layout.item_patient_group, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            PatientgroupViewHolder patientgroupViewHolder = (PatientgroupViewHolder) holder;
            // The empty-string prefix turns a null value into the text "null" instead of failing.
            // The member count is wrapped in brackets, so a count of 3 shows as "(3)".
            patientgroupViewHolder.tvGroupName.setText("" + groups.get(position).getGroupName());
            patientgroupViewHolder.tvPatientNum.setText("(" + groups.get(position).getUserNumber() + ")");

            // Builds a comma-separated list of the members whose real names are not empty. Each
            // name gets a leading comma and the first comma is removed afterwards, so members A,
            // (empty), B give ",A,B" and then "A,B". An exception while reading the members keeps
            // whatever was gathered before it.
            String patientName = "";
            try {
                List<PatientGroupData.DataData.UcUsersData> ucUsers = groups.get(position).getUcUsers();
                if (ucUsers != null) {
                    for (int i = 0; i < ucUsers.size(); i++) {
                        if (!TextUtils.isEmpty(ucUsers.get(i).getUserRealName())) {
                            patientName += "," + ucUsers.get(i).getUserRealName();
                        }
                    }
                }
            } catch (Exception e) {
            }
            if (patientName.startsWith(",")) {
                patientName = patientName.substring(1, patientName.length());
            }
            patientgroupViewHolder.tvPatientName.setText(patientName);

            // Each bind sets a new listener, which replaces the one from the row's previous
            // position. The final position captured here is the group the tap opens.
            patientgroupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent groupIntent = new Intent(PersonalMyPatientGroupActivity.this, PersonalEditPatientGroupActivity.class);
                    Bundle bd = new Bundle();
                    // The group id is passed as a string extra under "groupId". The empty-string
                    // prefix turns it into text even when it is null.
                    bd.putString("groupId", "" + groups.get(position).getGroupId());
                    groupIntent.putExtras(bd);
                    startActivity(groupIntent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the shared list, so the adapter has to be notified after every
            // change to that list.
            return groups.size();
        }

        class PatientgroupViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.gv_patient_avator)
            GroupView gvPatientAvator;
            @Bind(R.id.tv_group_name)
            TextView tvGroupName;
            @Bind(R.id.tv_patient_num)
            TextView tvPatientNum;
            @Bind(R.id.tv_patient_name)
            TextView tvPatientName;

            public PatientgroupViewHolder(View itemView) {
                super(itemView);

                // Fills the row's fields through the holder binder, using itemView as the root of
                // the lookup.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @OnClick({R.id.img_add_group, R.id.tv_creat_new_group})
    public void onClick(View v) {
        // Both bound ids start the editor without the groupId extra that a row tap supplies.
        Intent groupIntent = new Intent(this, PersonalEditPatientGroupActivity.class);

        switch (v.getId()) {
            case R.id.img_add_group:
                startActivity(groupIntent);
                break;
            case R.id.tv_creat_new_group:
                startActivity(groupIntent);
                break;
            default:
                break;
        }
    }
}
