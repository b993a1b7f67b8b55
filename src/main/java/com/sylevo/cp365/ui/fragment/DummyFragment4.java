/*
 * Shows a layout with one text view; tapping it opens the login screen and closes the activity
 * that hosts this fragment.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.LoginActivity;

public class DummyFragment4 extends BaseFragment  {

    private TextView tvDummy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dummy4, container, false);
        // The view is kept in a field because onCreateView runs before onViewCreated, where the
        // click listener is attached.
        tvDummy= (TextView) view.findViewById(R.id.tv_dummy);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvDummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Finishing after the start takes the host activity off the back stack, so
                // pressing back from the login screen does not return here.
                getActivity().finish();
            }
        });
    }
}
