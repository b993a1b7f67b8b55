package com.sylevo.cp365.di.module;

import android.content.Context;

import dagger.Module;

/**
 * Module of an activity's component. It provides nothing of its own: BaseActivity's fields come
 * from the parent AppComponent.
 */
@Module
public class ActivityModule {
    private final Context context;

    public ActivityModule(Context context) {
        this.context = context;
    }
}
