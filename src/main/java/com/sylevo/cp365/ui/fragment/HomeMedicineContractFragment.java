/*
 * Shows four health-record child fragments in a tabbed ViewPager and gives each the same
 * contractType filter. onCreateView inflates and binds the views. onViewCreated creates or reuses
 * the children, sets their filter fields and queues the adapter setup with post. onResume and page
 * selection then ask the children to reload. The viewCreated flag is set in onViewCreated and
 * cleared in onDestroyView, so onResume leaves the children alone while no view exists.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;

import java.util.ArrayList;
import java.util.List;

public class HomeMedicineContractFragment extends BaseFragment {
    @Bind(R.id.ll_title_bar)
    public LinearLayout llTitleBar;
    /**
     * Callers set this before the view is created; onViewCreated reads it once to hide the title
     * bar.
     */
    public boolean hideTitleBar=false;
    /**
     * Copied into each child's filter field every time the view is created, so a change takes
     * effect on the next onViewCreated.
     */
    public String contractType = "1";
    @Bind(R.id.my_order_tablayout)
    TabLayout mTabLayout;
    @Bind(R.id.my_order_viewpager)
    ViewPager mViewPager;

    /**
     * Titles are matched to pages by index, so their order must follow the order in which the
     * children are added to fragments.
     */
    String[] tabTitles = new String[]{"血压", "血糖", "血脂", "心率"};
    List<Fragment> fragments = new ArrayList<>();
    MyHomeMedicalContractListAdapter contractAdapter;

    HomeMedicalContractBloodPressureFragment bloodPressureFragment;
    HomeMedicalContractBloodSugarFragment bloodSugarFragment;
    HomeMedicalContractBloodFatFragment bloodFatFragment;
    HomeMedicalContractHertRateFragment heartRateFragment;
    private boolean viewCreated = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_medical_contract_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so a later onResume skips the child reloads until the view is
        // rebuilt.
        viewCreated=false;
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each child reloads through a differently named method; the null checks cover children
        // that onViewCreated has not yet created.
        if (viewCreated){
            if (bloodPressureFragment!=null) bloodPressureFragment.refresh();
            if (bloodSugarFragment!=null) bloodSugarFragment.reload();
            if (bloodFatFragment!=null) bloodFatFragment.reloadFirstPage();
            if (heartRateFragment!=null) heartRateFragment.reload();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated=true;
        if (hideTitleBar) llTitleBar.setVisibility(View.GONE);
        //初始化数据
        if (bloodPressureFragment == null) bloodPressureFragment = new HomeMedicalContractBloodPressureFragment();
        bloodPressureFragment.dataStatus=contractType;
        if (bloodSugarFragment == null) bloodSugarFragment = new HomeMedicalContractBloodSugarFragment();
        bloodSugarFragment.status=contractType;
        if (bloodFatFragment == null) bloodFatFragment = new HomeMedicalContractBloodFatFragment();
        bloodFatFragment.sourceType=contractType;
        if (heartRateFragment == null) heartRateFragment = new HomeMedicalContractHertRateFragment();
        heartRateFragment.queryType=contractType;
        // Cleared before refilling so a recreated view does not append a second set of four.
        fragments.clear();
        fragments.add(bloodPressureFragment);
        fragments.add(bloodSugarFragment);
        fragments.add(bloodFatFragment);
        fragments.add(heartRateFragment);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 follow the add order above; any other position does nothing.
                switch (position) {
                    case 0:
                        bloodPressureFragment.refresh();
                        break;
                    case 1:
                        bloodSugarFragment.reload();
                        break;
                    case 2:
                        bloodFatFragment.reloadFirstPage();
                        break;
                    case 3:
                        heartRateFragment.reload();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the current message has been handled; the children go to
        // getChildFragmentManager, so they are nested under this fragment.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                contractAdapter = new MyHomeMedicalContractListAdapter(getChildFragmentManager(), fragments, tabTitles);
                mViewPager.setAdapter(contractAdapter);
                // A limit of 4 covers the three pages besides the current one, so switching tabs
                // keeps every child alive.
                mViewPager.setOffscreenPageLimit(4);
                // setupWithViewPager takes tab labels from the adapter's getPageTitle, so it must
                // come after setAdapter.
                mTabLayout.setupWithViewPager(mViewPager);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
        });
    }

    /**
     * Pages come straight from the shared list and the titles by the same position, so the title
     * array needs at least as many entries as the list has fragments.
     */
    public class MyHomeMedicalContractListAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private String[] tabTitles;

        public MyHomeMedicalContractListAdapter(FragmentManager fm, List<Fragment> data, String[] tabTitle) {
            super(fm);
            this.fragments = data;
            this.tabTitles = tabTitle;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }

}
