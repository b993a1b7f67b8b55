package com.sylevo.cp365.di.module;

import com.sylevo.cp365.service.LoginSaveIntentService;

import dagger.Module;

/**
 * Module of LoginSaveIntentService's component. It provides nothing of its own: the service's
 * AppClient comes from the parent AppComponent.
 */
@Module
public class LoginSaveIntentServiceModule {
    private final LoginSaveIntentService service;

    public LoginSaveIntentServiceModule(LoginSaveIntentService service) {
        this.service = service;
    }
}
