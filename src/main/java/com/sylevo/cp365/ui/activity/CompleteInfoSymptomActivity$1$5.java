package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.SymptomData;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

/**
 * Click handler for other tags. The index i refers to otherSymptoms.
 */
class CompleteInfoSymptomActivity$1$5 implements TagFlowLayout.OnTagClickListener {
    final CompleteInfoSymptomActivity$1 loadAction;

    CompleteInfoSymptomActivity$1$5(CompleteInfoSymptomActivity$1 loadAction) {
        this.loadAction = loadAction;
    }

    @Override
    public final boolean a(int i) {
        // If common already holds 20, the tapped other tag is unchecked and no count changes.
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
                // Only the data flags of the other entries are cleared here. otherSelectedCount is
                // left as it was.
                for (int j = 0; j < this.loadAction.activity.otherSymptoms.size(); j++) {
                    if (j != i) {
                        SymptomData.DataEntity dataEntity = this.loadAction.activity.otherSymptoms.get(j);
                        if (dataEntity.isCheck) {
                            dataEntity.isCheck = false;
                        }
                    }
                }
            }
            // Example: 5 other picks leave 20 - 5 = 15 for the common list.
            this.loadAction.activity.commonFlowlayout.a(20 - this.loadAction.activity.otherSelectedCount);
        }
        return true;
    }
}
