/*
 * Only inflates fragment_sex_picker into the container without attaching it; all other behaviour
 * comes from BaseFragment.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.R;

//服务设置-性别界面
public class SexPickerFragment extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sex_picker, container, false);
    }
}
