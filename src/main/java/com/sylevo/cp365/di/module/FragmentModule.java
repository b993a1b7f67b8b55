package com.sylevo.cp365.di.module;

import com.sylevo.cp365.ui.fragment.BaseFragment;

import dagger.Module;

/**
 * Module of a fragment's component. It provides nothing of its own: BaseFragment's fields come
 * from the parent AppComponent.
 */
@Module
public class FragmentModule {
    private final BaseFragment fragment;

    public FragmentModule(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
