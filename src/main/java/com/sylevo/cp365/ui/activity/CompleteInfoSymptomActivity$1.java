package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.SymptomData;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Success callback for the symptom list request. It fills both lists, restores earlier picks and
 * wires the click limits.
 */
class CompleteInfoSymptomActivity$1 implements Action1 {
    final CompleteInfoSymptomActivity activity;

    CompleteInfoSymptomActivity$1(CompleteInfoSymptomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object obj) {
        SymptomData symptomData = (SymptomData) obj;
        this.activity.closeDialog();
        // Only code "0000" fills the lists; any other code shows the server message instead.
        if (symptomData.getCode().equals("0000")) {
            // All three lists are cleared first, so a repeated response does not add duplicates.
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
            List commonPositions = new ArrayList();
            List otherPositions = new ArrayList();
            int commonIndex = 0;
            int otherIndex = 0;
            // diseaseType 1 goes to common and anything else to other. The positions are indices
            // within each sublist. For example, all = [common, other, common checked] gives
            // commonPositions [1].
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
            this.activity.commonAdapter = new CompleteInfoSymptomActivity$1$1(this, this.activity.commonSymptoms);
            this.activity.commonFlowlayout.a(this.activity.commonAdapter);
            Integer[] commonPositionArray = new Integer[commonPositions.size()];
            commonPositions.toArray(commonPositionArray);
            int[] commonSelected = new int[commonPositions.size()];
            for (int i = 0; i < commonPositionArray.length; i++) {
                commonSelected[i] = commonPositionArray[i].intValue();
            }
            // The counts start from the restored picks, so the 20 limit includes choices made
            // earlier.
            this.activity.commonSelectedCount = commonSelected.length;
            this.activity.commonAdapter.a(commonSelected);
            this.activity.otherAdapter = new CompleteInfoSymptomActivity$1$2(this, this.activity.otherSymptoms);
            this.activity.otherFlowlayout.a(this.activity.otherAdapter);
            Integer[] otherPositionArray = new Integer[otherPositions.size()];
            otherPositions.toArray(otherPositionArray);
            int[] otherSelected = new int[otherPositions.size()];
            for (int i = 0; i < otherPositionArray.length; i++) {
                otherSelected[i] = otherPositionArray[i].intValue();
            }
            this.activity.otherSelectedCount = otherSelected.length;
            this.activity.otherAdapter.a(otherSelected);
            // Each list is given what the other leaves, e.g. 3 other picks leave 17 for common.
            this.activity.commonFlowlayout.a(20 - this.activity.otherSelectedCount);
            this.activity.otherFlowlayout.a(20 - this.activity.commonSelectedCount);
            // Listeners are attached last, after the adapters and counts exist, because they read
            // both counts and both lists.
            this.activity.commonFlowlayout.a(new CompleteInfoSymptomActivity$1$3(this));
            this.activity.commonFlowlayout.a(new CompleteInfoSymptomActivity$1$4(this));
            this.activity.otherFlowlayout.a(new CompleteInfoSymptomActivity$1$5(this));
            this.activity.otherFlowlayout.a(new CompleteInfoSymptomActivity$1$6(this));
            return;
        }
        this.activity.showToast(symptomData.getMessage());
        symptomData.getMessage();
    }
}
