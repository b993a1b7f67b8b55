/*
 * Lets a doctor pick one professional title and a set of services while completing their profile,
 * and saves both for the next step. onViewCreated fills the icon maps, reads the stored choices
 * for the current user, then requests the title and doctor lists. On success it restores saved
 * choices into the doctors' flags and builds the title rows two per row, and those rows call
 * refreshDoctorList to draw the doctors with checkboxes. The checkbox listeners write back into
 * the same doctors list that buildServiceCodes reads. performStep, the OnButtonClick hook, checks
 * that a title and a service are chosen, merges them into the stored data and moves on.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import rx.functions.Action1;

public class ServiceSettingDoctorFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {


    @Bind(R.id.service_setting_ll_department)
    LinearLayout serviceSettingLlDepartment;
    @Bind(R.id.servicecontent_ll)
    LinearLayout servicecontentll;
    /**
     * Filled from the server response; each title's isCheck marks the chosen one, and the click
     * handlers clear every flag before setting one.
     */
    ArrayList<OtherServiceData.DataEntity.TitleEntity> titles = new ArrayList<>();
    /**
     * Doctor entries in server order; isCheckPrice on doctors without children and
     * isChildPriceCheck on children hold the service choices that refreshDoctorList shows and
     * edits.
     */
    ArrayList<OtherServiceData.DataEntity.DoctorEntity> doctors = new ArrayList<>();
    String titleCode = "";
    String serviceCodes = "";
    /**
     * Saved title from userData, read as a 1-based position into titles when the rows are built;
     * it stays empty unless both a saved title and saved services exist.
     */
    String savedTitle = "";
    /**
     * Stored profile map for the current user, parsed once in onViewCreated; only the userzhicheng
     * and userfuwu entries are read here.
     */
    HashMap<String, String> userData;
    ArrayList<String> selectedCodes = new ArrayList<>();
    /**
     * The saved service string split on commas, e.g. "001,002_003" gives "001" and "002_003"; used
     * to restore the doctors' flags.
     */
    ArrayList<String> serviceTokens = new ArrayList<>();
    /**
     * Parent parts of the tokens that contain an underscore; selectedChildCodes holds the matching
     * child parts.
     */
    ArrayList<String> selectedDoctorCodes = new ArrayList<>();
    ArrayList<String> selectedChildCodes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_setting_doctor, container, false);

        return view;
    }

    // Joins the checked items as "doctorCode," or "doctorCode_childCode,"
    private String buildServiceCodes() {
        // Reset first so repeated calls, as performStep makes, do not append to the previous
        // result.
        serviceCodes = "";
        for (int i = 0; i < doctors.size(); i++) {
            // A checked whole doctor adds only its own code and its children are skipped;
            // otherwise each checked child adds parent_child. Example: 001 checked, and 002
            // unchecked with child 003 checked, gives "001,002_003," with a trailing comma.
            if (doctors.get(i).isCheckPrice) {
                serviceCodes = serviceCodes + doctors.get(i).getCode() + ",";
            } else if (!StringUtil.isEmpty(doctors.get(i).getChild())) {
                for (int j = 0; j < doctors.get(i).getChild().size(); j++) {
                    if (doctors.get(i).getChild().get(j).isChildPriceCheck) {
                        String code = "_" + doctors.get(i).getChild().get(j).getCode();
                        serviceCodes = serviceCodes + doctors.get(i).getCode() + code + ",";
                    }
                }
            }
        }
        return serviceCodes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The icon maps are filled before the request because refreshDoctorList looks up each
        // doctor code in doctorIcons and the child codes of 002 and 003 in level2Icons and
        // level3Icons.
        doctorIcons.put("001", R.drawable.doctorp001);
        doctorIcons.put("002", R.drawable.doctorp002);
        doctorIcons.put("003", R.drawable.doctorp003);

        level2Icons.put("001", R.drawable.doctorc2001);
        level2Icons.put("002", R.drawable.doctorc2002);
        level2Icons.put("003", R.drawable.doctorc2003);
        level2Icons.put("004", R.drawable.doctorc2004);

        level3Icons.put("001", R.drawable.doctorc3001);
        level3Icons.put("002", R.drawable.doctorc3002);
        level3Icons.put("003", R.drawable.doctorc3003);
        level3Icons.put("004", R.drawable.doctorc3004);
        level3Icons.put("005", R.drawable.doctorc3005);
        level3Icons.put("006", R.drawable.doctorc3006);
        level3Icons.put("007", R.drawable.doctorc3007);
        // The stored data is kept per account, so the key appends the current user's id;
        // performStep writes under the same key.
        String saveUseInfoKeysCompleteInfoActivity = "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId;

        String data = CaiboSetting.getString2(getActivity(), saveUseInfoKeysCompleteInfoActivity, "");

        // The activity's parseMap gives the map from which the saved title and services are read
        // below.
        userData = ((CompleteInfoActivity) getActivity()).parseMap(data);
        // Both the success path and the error path dismiss this progress indicator.
        showProgress("正在联网，请稍后...");
        subscribeObservable(
                appClient.getOtherServiceData("001", "001"),
                new Action1<OtherServiceData>() {
                    @Override
                    public void call(OtherServiceData otherServiceData) {
                        dismissProgress();
                        // Only the code "0000" counts as success; any other code shows the server
                        // message and leaves the lists and views as they were.
                        if ("0000".equals(otherServiceData.getCode())) {
                            // Cleared before refilling so a repeated response does not duplicate
                            // entries.
                            titles.clear();
                            doctors.clear();

                            titles.addAll(otherServiceData.getData().getTitle());
                            doctors.addAll(otherServiceData.getData().getDoctor());
                            // Restore runs only when both a saved title and saved services exist;
                            // otherwise savedTitle stays empty and the first title is chosen
                            // below.
                            if (!StringUtil.isEmpty((Object) userData.get("userzhicheng"))) {
                                selectedDoctorCodes.clear();
                                selectedChildCodes.clear();
                                serviceTokens.clear();
                                if (!StringUtil.isEmpty((Object) userData.get("userfuwu"))) {
                                    savedTitle = userData.get("userzhicheng");
                                    String codeString = userData.get("userfuwu");
                                    serviceTokens.addAll(Arrays.asList(codeString.split(",")));

                                    for (int i = 0; i < serviceTokens.size(); i++) {
                                        if (serviceTokens.get(i).contains("_")) {

                                            // The length checks guard tokens like "002_", which
                                            // split into one part and so add only a parent code.
                                            if (serviceTokens.get(i).split("_").length > 0) {
                                                selectedDoctorCodes.add(serviceTokens.get(i).split("_")[0]);
                                            }
                                            if (serviceTokens.get(i).split("_").length > 1) {
                                                selectedChildCodes.add(serviceTokens.get(i).split("_")[1]);
                                            }

                                        }
                                    }
                                    // Each saved token checks its own entry: "001" a whole doctor,
                                    // "002_003" child 003 of doctor 002.
                                    for (int i = 0; i < doctors.size(); i++) {
                                        // Doctors without children match their whole code and the
                                        // others match parent_child for each child; a doctor with
                                        // children keeps the isCheckPrice it was received with.
                                        if (StringUtil.isEmpty(doctors.get(i).getChild())) {
                                            doctors.get(i).isCheckPrice = serviceTokens.contains(doctors.get(i).getCode());

                                        } else if (!StringUtil.isEmpty(doctors.get(i).getChild())) {
                                            for (int j = 0; j < doctors.get(i).getChild().size(); j++) {
                                                doctors.get(i).getChild().get(j).isChildPriceCheck = serviceTokens.contains(doctors.get(i).getCode() + "_" + doctors.get(i).getChild().get(j).getCode());
                                            }
                                        }
                                    }
                                    new StringBuilder("-----selectedDoctorData------").append(doctors);

                                }
                            }
                            // Rows are rebuilt from scratch so a repeated response does not stack
                            // them.
                            serviceSettingLlDepartment.removeAllViews();

                            // Two titles share a row, so the count rounds up: 5 titles give
                            // (5+1)/2 = 3 rows, holding titles 0-1, 2-3 and 4.
                            for (int i = 0; i < (titles.size() + 1) / 2; i++) {
                                View view = View.inflate(getActivity(), R.layout.service_setting_rg_item, null);
                                final CheckedTextView one = (CheckedTextView) view.findViewById(R.id.service_setting_item_ctone);
                                final CheckedTextView two = (CheckedTextView) view.findViewById(R.id.service_setting_item_cttwo);


                                one.setText(titles.get(i * 2).getTitle_name());
                                one.setChecked(titles.get(i * 2).isCheck);

                                if (titles.size() > i * 2 + 1) {
                                    two.setText(titles.get(i * 2 + 1).getTitle_name());
                                    two.setChecked(titles.get(i * 2 + 1).isCheck);

                                }

                                // Captured for the click handlers; row i holds titles i*2 and
                                // i*2+1.
                                final int position = i;

                                if (!StringUtil.isEmpty((Object) savedTitle)) {
                                    // The saved title is read as a 1-based position: "3" gives row
                                    // (3-1)/2 = 1, flags titles[2] and, being odd, checks the left
                                    // view. refreshDoctorList runs once, when that row is built.
                                    if (i == ((Integer.valueOf(savedTitle) - 1) / 2)) {
                                        titles.get((Integer.valueOf(savedTitle) - 1)).isCheck = true;
                                        if ((Integer.parseInt(savedTitle) % 2 == 1)) {
                                            one.setChecked(true);
                                        } else {
                                            two.setChecked(true);
                                        }
                                        refreshDoctorList();
                                    }

                                } else {
                                    // With nothing saved, the first title is checked by default.
                                    if (i == 0) {
                                        titles.get(0).isCheck = true;
                                        one.setChecked(true);
                                        refreshDoctorList();
                                    }
                                }


                                // Clicking an already checked title does nothing; otherwise every
                                // title view and flag is cleared, this one is checked and the
                                // doctor list is redrawn from the doctors' current flags, so
                                // service choices survive a change of title.
                                one.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        boolean isChecker = one.isChecked();
                                        if (!isChecker) {
                                            clearChecks();
                                            one.setChecked(!isChecker);
                                            titles.get(position * 2).isCheck = true;
                                            refreshDoctorList();
                                        }
                                    }
                                });
                                // Same as the left view, for the title at position*2+1.
                                two.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        boolean isChecker = two.isChecked();
                                        if (!isChecker) {
                                            clearChecks();
                                            two.setChecked(!isChecker);
                                            titles.get(position * 2 + 1).isCheck = true;
                                            refreshDoctorList();
                                        }
                                    }
                                });
                                View line = view.findViewById(R.id.service_setting_item_line);
                                // On the last row of an odd count the right view has no title, so
                                // it is made INVISIBLE, which keeps its space, and the divider is
                                // set to GONE.
                                if (i == ((titles.size() + 1) / 2) - 1) {
                                    if (!(titles.size() % 2 == 0)) {
                                        line.setVisibility(View.GONE);
                                        two.setVisibility(View.INVISIBLE);
                                    }
                                }
                                serviceSettingLlDepartment.addView(view);
                            }


                        } else {
                            showToast2(otherServiceData.getMessage());
                        }
                    }
                },

                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        // ErrorAction handles the failure first; then the progress shown before
                        // the request is dismissed.
                        super.call(throwable);
                        dismissProgress();
                    }
                }
        );
    }

    /**
     * Redraws every doctor from the flags in doctors, clearing the old rows first; the chosen
     * title is not read here. Doctors whose child list is null get one checkbox for the whole
     * doctor, and the others get one row per child.
     */
    final void refreshDoctorList() {
        servicecontentll.removeAllViews();
        for (int j = 0; j < doctors.size(); j++) {
            View itemDoctors = View.inflate(getActivity(), R.layout.service_setting_doctor_list_group, null);
            final ImageView imageView = (ImageView) itemDoctors.findViewById(R.id.service_setting_docter_iv_group);

            TextView servicetext = (TextView) itemDoctors.findViewById(R.id.service_setting_tv_listgroup);
            final CheckBox checkBox = (CheckBox) itemDoctors.findViewById(R.id.service_setting_docter_cb_group);

            servicetext.setText(doctors.get(j).getName());
            // Each doctor code needs an entry in doctorIcons, since the Integer looked up is
            // unboxed for setImageResource.
            imageView.setImageResource(doctorIcons.get(doctors.get(j).getCode()));
            if (doctors.get(j).getChild() == null) {

                // Shows the doctor's flag, which the saved choices set when loading.
                checkBox.setChecked(doctors.get(j).isCheckPrice);

                final int k = j;
                // The listener is attached after the restore, so showing the flag does not go
                // through the callback.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Writes the choice back so buildServiceCodes sees it when performStep
                        // runs.
                        doctors.get(k).isCheckPrice = isChecked;
                    }
                });

                checkBox.setVisibility(View.VISIBLE);
            } else {

                // Child rows go into the group's own container, one inflated item per child.
                LinearLayout child = (LinearLayout) itemDoctors.findViewById(R.id.service_setting_child_ll);
                for (int i = 0; i < doctors.get(j).getChild().size(); i++) {
                    View child_one = View.inflate(getActivity(), R.layout.service_setting_doctor_list_item, null);
                    final ImageView child_iv = (ImageView) child_one.findViewById(R.id.service_setting_iv_child);
                    TextView child_tv = (TextView) child_one.findViewById(R.id.service_setting_tv_child);
                    CheckBox checkBoxChild = (CheckBox) child_one.findViewById(R.id.service_setting_cbchild);

                    final int m = i;
                    final int k = j;

                    // Attached before the restore below, which sets the same flag it shows.
                    checkBoxChild.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            doctors.get(k).getChild().get(m).isChildPriceCheck = isChecked;
                        }
                    });

                    // Shows the child's flag, which the saved choices set when loading.
                    checkBoxChild.setChecked(doctors.get(j).getChild().get(i).isChildPriceCheck);


                    // Child icons come from level2Icons for doctor 002 and from level3Icons for
                    // doctor 003; children of other doctors keep the layout's image.
                    if (doctors.get(j).getCode().equals("002")) {
                        child_iv.setImageResource(level2Icons.get(doctors.get(j).getChild().get(i).getCode()));
                    } else if (doctors.get(j).getCode().equals("003")) {
                        child_iv.setImageResource(level3Icons.get(doctors.get(j).getChild().get(i).getCode()));
                    }

                    child_tv.setText(doctors.get(j).getChild().get(i).getName());

                    child.addView(child_one);
                }
            }

            servicecontentll.addView(itemDoctors);
        }
    }

    @Override
    public void performStep() {

        // If more than one title were flagged, the last one would win; the click handlers keep it
        // to one.
        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i).isCheck) {
                titleCode = titles.get(i).getTitle_code();
            }
        }

        // The title is checked before the services, so with neither chosen only the title message
        // shows.
        if (StringUtil.isEmpty((Object) titleCode)) {
            showToast2("请选择职称");
            return;
        }
        // An empty result means no whole doctor and no child is checked.
        if (StringUtil.isEmpty((Object) buildServiceCodes())) {
            showToast2("请选择服务项目");
            return;
        }

        CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();

        String saveUseInfoKeysCompleteInfoActivity = "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId;

        HashMap<String, String> map = new HashMap<>();
        // Reads the stored copy under the same per-user key that onViewCreated uses.
        String ss1 = CaiboSetting.getString2(getActivity(), saveUseInfoKeysCompleteInfoActivity, "");

        // The stored copy is saved again with this step's values.
        map = completeInfoActivity.parseMap(ss1);

        // The title code and the service string go into the activity's data first; putAll then
        // copies all of that data over the stored map, so the activity's values win on equal keys
        // and stored keys it lacks are kept.
        completeInfoActivity.putUserData("userzhicheng", titleCode);
        completeInfoActivity.putUserData("userfuwu", buildServiceCodes());
        map.putAll(completeInfoActivity.getUserData());

        // The merged map, converted by mapToJson, is stored under the same key before the activity
        // moves to the next step.
        CaiboSetting.putString(getActivity(), saveUseInfoKeysCompleteInfoActivity, CompleteInfoActivity.mapToJson(map));

        completeInfoActivity.goToNextStep();
    }

    /**
     * Unchecks the title views by walking each row of serviceSettingLlDepartment, then each layout
     * inside the first child of that row, and casts the first child of each such layout to
     * CheckedTextView. It also clears every title's isCheck. It relies on that nesting in
     * service_setting_rg_item, and another layout would make the casts fail.
     */
    public final void clearChecks() {
        for (int i = 0; i < titles.size(); i++) {
            int count = serviceSettingLlDepartment.getChildCount();
            for (int j = 0; j < count; j++) {
                LinearLayout linearLayoutOne = (LinearLayout) serviceSettingLlDepartment.getChildAt(j);
                int countChild = linearLayoutOne.getChildCount();
                for (int k = 0; k < countChild; k++) {
                    LinearLayout linearLayoutChild = (LinearLayout) linearLayoutOne.getChildAt(0);
                    int countNewChild = linearLayoutChild.getChildCount();
                    for (int x = 0; x < countNewChild; x++) {
                        LinearLayout linearLayoutNewChild = (LinearLayout) linearLayoutChild.getChildAt(x);
                        CheckedTextView checkedTextView = (CheckedTextView) (linearLayoutNewChild.getChildAt(0));
                        checkedTextView.setChecked(false);
                    }

                }
            }

            titles.get(i).isCheck = false;
        }
    }

    /**
     * These lifecycle overrides only call the BaseFragment versions.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Icon resources keyed by doctor code, and for levels 2 and 3 by child code; filled in
     * onViewCreated and read by refreshDoctorList.
     */
    private HashMap<String, Integer> doctorIcons = new HashMap<>();
    private HashMap<String, Integer> level2Icons = new HashMap<>();
    private HashMap<String, Integer> level3Icons = new HashMap<>();

}
