/*
 * Dagger members injector for LoginSaveIntentService: the static create wraps the superclass
 * injector and an AppClient provider, and injectMembers hands the instance to the superclass
 * injector before setting appClient from the provider.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;

import com.sylevo.cp365.network.AppClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service's @Inject field appClient from its provider.
 */
public final class LoginSaveIntentService_MembersInjector implements MembersInjector<LoginSaveIntentService> {
  private final MembersInjector<IntentService> superMembersInjector;
  private final Provider<AppClient> appClientProvider;

  private LoginSaveIntentService_MembersInjector(MembersInjector<IntentService> superMembersInjector,
      Provider<AppClient> appClientProvider) {
    // The asserts check nothing when assertions are off, so null arguments would only surface as a
    // NullPointerException in injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert appClientProvider != null;
    this.appClientProvider = appClientProvider;
  }

  public static MembersInjector<LoginSaveIntentService> create(MembersInjector<IntentService> superMembersInjector,
      Provider<AppClient> appClientProvider) {
    return new LoginSaveIntentService_MembersInjector(superMembersInjector, appClientProvider);
  }

  @Override
  public void injectMembers(LoginSaveIntentService instance) {
    // Null is refused up front, so neither injector nor the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(instance);
    instance.appClient = appClientProvider.get();
  }
}
