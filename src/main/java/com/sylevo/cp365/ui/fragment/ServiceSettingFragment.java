/*
 * Inflates the service setting layout and returns it. onCreateView also compares doctorLabel with
 * the text "医生"; while the field keeps its initial value isDoctor is true, and the view is
 * returned unchanged.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.R;

public class ServiceSettingFragment extends BaseFragment {

    int itemCount = 5;
    String doctorLabel = "医生";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_setting, container, false);
        boolean isDoctor = "医生".equals(doctorLabel);

        return view;
    }
}
