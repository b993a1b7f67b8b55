package com.sylevo.cp365.ui.activity;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeps a reference to the load action and defines no callbacks of its own.
 */
class CompleteInfoSymptomActivity$1$4 implements TagFlowLayout.OnSelectListener {
    final CompleteInfoSymptomActivity$1 loadAction;

    CompleteInfoSymptomActivity$1$4(CompleteInfoSymptomActivity$1 loadAction) {
        this.loadAction = loadAction;
    }
}
