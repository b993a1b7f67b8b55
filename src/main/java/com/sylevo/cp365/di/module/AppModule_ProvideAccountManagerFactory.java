package com.sylevo.cp365.di.module;

import com.sylevo.cp365.util.AccountManager;

import dagger.internal.Factory;

/**
 * Calls AppModule.provideAccountManager on every get(); DaggerAppComponent wraps it in a ScopedProvider so
 * the component keeps a single instance.
 */
public final class AppModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
    private final AppModule module;

    public AppModule_ProvideAccountManagerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AccountManager get() {
        AccountManager provided = module.provideAccountManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<AccountManager> create(AppModule module) {
        return new AppModule_ProvideAccountManagerFactory(module);
    }
}
