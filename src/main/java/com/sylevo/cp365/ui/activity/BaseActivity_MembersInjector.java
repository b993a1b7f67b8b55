/*
 * Fills BaseActivity's injected fields. create stores the superclass injector and two providers.
 * injectMembers first runs the superclass injector, then asks each provider for a value and
 * assigns it.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseActivity's @Inject fields mAccountManager and mAppClient. Each get() asks its
 * provider, so the provider decides whether instances are shared.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> superMembersInjector;
  private final Provider<AccountManager> mAccountManagerProvider;
  private final Provider<AppClient> mAppClientProvider;

  private BaseActivity_MembersInjector(MembersInjector<AppCompatActivity> superMembersInjector,
      Provider<AccountManager> mAccountManagerProvider,
      Provider<AppClient> mAppClientProvider) {
    // Java assertions run only when enabled. Otherwise a null argument passes here and fails
    // later, when injectMembers uses it.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert mAccountManagerProvider != null;
    this.mAccountManagerProvider = mAccountManagerProvider;
    assert mAppClientProvider != null;
    this.mAppClientProvider = mAppClientProvider;
  }

  /**
   * The constructor is private, so this factory is the only way to build the injector.
   */
  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> superMembersInjector,
      Provider<AccountManager> mAccountManagerProvider,
      Provider<AppClient> mAppClientProvider) {
    return new BaseActivity_MembersInjector(superMembersInjector, mAccountManagerProvider, mAppClientProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Rejects null with an explicit message before anything else is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then this class's own fields.
    superMembersInjector.injectMembers(instance);
    instance.mAccountManager = mAccountManagerProvider.get();
    instance.mAppClient = mAppClientProvider.get();
  }
}
