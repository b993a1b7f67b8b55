/*
 * Switches between two HandleAppointFragment children, one created with "1" and one with "0",
 * inside R.id.fragment_container. The host MainActivity's selector layout and two tab texts act as
 * the switch. switchFragment works by index into fragments, where index 0 holds the "0" fragment
 * and index 1 the "1" fragment. onViewCreated adds the "1" fragment and then switches to the "0"
 * fragment, so the "0" fragment shows first. The tab views are taken from mainActivity, so
 * onAttach must have run with a MainActivity host.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAppointFragment extends BaseFragment {

    private TextView tvNotHandle;
    public TextView tvHaveHandle;
    private MainActivity mainActivity;
    private HandleAppointFragment handledFragment;
    private HandleAppointFragment unhandledFragment;
    private List<HandleAppointFragment> fragments;
    private FragmentTransaction transaction;
    private LinearLayout selectorLayout;
    private int selectedIndex = 0;
    private MainActivity activity = (MainActivity) getActivity();


    private void switchFragment(int from, int to) {

        transaction = getChildFragmentManager()
                .beginTransaction();

        HandleAppointFragment fromFragment = fragments.get(from);
        HandleAppointFragment toFragment = fragments.get(to);
        // A child not yet in the container is added on its first switch. Later switches only
        // toggle visibility, so each child keeps its state.
        if (!toFragment.isAdded()) {
            transaction.hide(fromFragment)
                    .add(R.id.fragment_container, toFragment);
        } else {
            transaction.hide(fromFragment).show(toFragment);
        }
        // commit queues the transaction on the child manager; queued transactions run in the order
        // they were committed.
        transaction.commit();
    }

    final void showNotHandled() {
        // Hides the "0" fragment, shows the "1" fragment, colours tvNotHandle green and colours
        // tvHaveHandle white.
        switchFragment(0, 1);
        selectorLayout.setBackgroundResource(R.drawable.icon_make_appointment_right_select);
        tvNotHandle.setTextColor(getActivity().getResources().getColor(R.color.text_all_green));
        tvHaveHandle.setTextColor(getActivity().getResources().getColor(R.color.text_all_white));
        tvNotHandle.setText("未完成预约");
    }

    final void showHandled() {
        // Hides the "1" fragment, shows the "0" fragment and colours tvHaveHandle green.
        switchFragment(1, 0);
        selectorLayout.setBackgroundResource(R.drawable.icon_make_appointment_left_select);
        tvHaveHandle.setTextColor(getActivity().getResources().getColor(R.color.text_all_green));
        tvNotHandle.setTextColor(getActivity().getResources().getColor(R.color.text_all_white));
        tvHaveHandle.setText("已完成预约");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_make_appointment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handledFragment = HandleAppointFragment.newInstance("1");
        unhandledFragment = HandleAppointFragment.newInstance("0");

        fragments = new ArrayList<>();
        fragments.add(unhandledFragment);
        fragments.add(handledFragment);
        // The "1" fragment is added in its own transaction first. The switchFragment call after it
        // then hides that fragment and adds the "0" one.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment_container, handledFragment).commit();
        switchFragment(1, 0);

        selectorLayout = mainActivity.make_appointment_ll_selector;
        tvNotHandle = mainActivity.make_appointment_tv_not_handle;
        tvHaveHandle = mainActivity.make_appointment_tv_have_handle;


        // Tapping tvNotHandle calls showHandled (the "0" fragment), and tapping tvHaveHandle calls
        // showNotHandled (the "1" fragment).
        tvNotHandle.setOnClickListener(new ShowHandledClickListener(this));

        tvHaveHandle.setOnClickListener(new ShowNotHandledClickListener(this));
    }


    private static class ShowHandledClickListener implements View.OnClickListener {
        final MyAppointFragment fragment;

        ShowHandledClickListener(MyAppointFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            this.fragment.showHandled();
        }
    }

    private static class ShowNotHandledClickListener implements View.OnClickListener {
        final MyAppointFragment fragment;

        ShowNotHandledClickListener(MyAppointFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            this.fragment.showNotHandled();
        }
    }
}
