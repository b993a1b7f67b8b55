package com.sylevo.cp365.di.component;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide graph, built once in CaiboApp.onCreate. The activity, fragment and service
 * components take AppClient and AccountManager from here.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    AppClient getAppClient();

    AccountManager getAccountManager();

    void inject(CaiboApp app);
}
