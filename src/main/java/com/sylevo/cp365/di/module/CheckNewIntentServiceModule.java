package com.sylevo.cp365.di.module;

import com.sylevo.cp365.service.CheckLatestIntentService;

import dagger.Module;

/**
 * Module of CheckLatestIntentService's component. It provides nothing of its own: the service's
 * AppClient comes from the parent AppComponent.
 */
@Module
public class CheckNewIntentServiceModule {
    private final CheckLatestIntentService service;

    public CheckNewIntentServiceModule(CheckLatestIntentService service) {
        this.service = service;
    }
}
