package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.SymptomData;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

/**
 * Click handler for common tags. The index i refers to commonSymptoms, not allSymptoms.
 */
class CompleteInfoSymptomActivity$1$3 implements TagFlowLayout.OnTagClickListener {
    final CompleteInfoSymptomActivity$1 loadAction;

    CompleteInfoSymptomActivity$1$3(CompleteInfoSymptomActivity$1 loadAction) {
        this.loadAction = loadAction;
    }

    @Override
    public final boolean a(int i) {
        // If the other list already holds all 20, the tapped common tag is unchecked at once and
        // no count changes.
        if ((20 - this.loadAction.activity.otherSelectedCount) == 0) {
            this.loadAction.activity.showToast("症状最多可选20个");
            ((TagView) this.loadAction.activity.commonFlowlayout.getChildAt(i)).setChecked(false);
        } else {
            SymptomData.DataEntity dataEntity;
            // 只剩一个可选名额时，常用症状只保留当前这一项
            if ((20 - this.loadAction.activity.otherSelectedCount) == 1) {
                // Example: with 19 others checked, checking a common tag clears every other common
                // flag and sets the common count to 1.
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
                // Passes the room left after common picks, e.g. 20 - 1 = 19.
                this.loadAction.activity.otherFlowlayout.a(20 - this.loadAction.activity.commonSelectedCount);
            } else {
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
