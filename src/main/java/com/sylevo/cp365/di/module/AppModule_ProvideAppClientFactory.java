package com.sylevo.cp365.di.module;

import com.sylevo.cp365.network.AppClient;

import dagger.internal.Factory;

/**
 * Calls AppModule.provideAppClient on every get(); DaggerAppComponent wraps it in a ScopedProvider so
 * the component keeps a single instance.
 */
public final class AppModule_ProvideAppClientFactory implements Factory<AppClient> {
    private final AppModule module;

    public AppModule_ProvideAppClientFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AppClient get() {
        AppClient provided = module.provideAppClient();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<AppClient> create(AppModule module) {
        return new AppModule_ProvideAppClientFactory(module);
    }
}
