/*
 * Dagger members injector for CheckLatestIntentService: create builds it from the IntentService
 * superclass injector and an AppClient provider, and injectMembers runs the superclass injection,
 * then assigns appClient from the provider.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;

import com.sylevo.cp365.network.AppClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service's @Inject field appClient from its provider.
 */
public final class CheckLatestIntentService_MembersInjector implements MembersInjector<CheckLatestIntentService> {
  private final MembersInjector<IntentService> superMembersInjector;
  private final Provider<AppClient> appClientProvider;

  private CheckLatestIntentService_MembersInjector(MembersInjector<IntentService> superMembersInjector,
      Provider<AppClient> appClientProvider) {
    // These asserts only act when assertions are enabled; otherwise a null argument is stored and
    // fails later at injection.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert appClientProvider != null;
    this.appClientProvider = appClientProvider;
  }

  public static MembersInjector<CheckLatestIntentService> create(MembersInjector<IntentService> superMembersInjector,
      Provider<AppClient> appClientProvider) {
    return new CheckLatestIntentService_MembersInjector(superMembersInjector, appClientProvider);
  }

  @Override
  public void injectMembers(CheckLatestIntentService instance) {
    // A null instance is rejected before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injection runs first, before appClient is assigned.
    superMembersInjector.injectMembers(instance);
    instance.appClient = appClientProvider.get();
  }
}
