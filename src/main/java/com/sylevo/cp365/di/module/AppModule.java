package com.sylevo.cp365.di.module;

import android.content.Context;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The app-wide objects: one AccountManager over the accounts provider and one AppClient.
 */
@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * The AccountManager registers a content observer on a Handler of the calling thread, so this
     * must run on a thread with a Looper (CaiboApp.onCreate runs it on the main thread).
     */
    @Provides
    @Singleton
    AccountManager provideAccountManager() {
        return new AccountManager(context);
    }

    @Provides
    @Singleton
    AppClient provideAppClient() {
        return new AppClient();
    }
}
