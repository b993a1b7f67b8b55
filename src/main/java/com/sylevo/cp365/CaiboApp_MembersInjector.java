/*
 * Injects a CaiboApp. It first runs the injector for the Application superclass, then sets the two
 * @Inject fields, accountManager and appClient, from their providers. A fresh get() is made on
 * each injection, so whether an instance is shared depends on the provider. The static create
 * method is the only way to build one.
 */
package com.sylevo.cp365;

import android.app.Application;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaiboApp_MembersInjector implements MembersInjector<CaiboApp> {
  private final MembersInjector<Application> membersInjector;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<AppClient> appClientProvider;

  private CaiboApp_MembersInjector(MembersInjector<Application> membersInjector,
      Provider<AccountManager> accountManagerProvider,
      Provider<AppClient> appClientProvider) {
    // These checks run only when Java assertions are enabled; otherwise null providers pass
    // unnoticed until injectMembers uses them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert appClientProvider != null;
    this.appClientProvider = appClientProvider;
  }

  public static MembersInjector<CaiboApp> create(MembersInjector<Application> membersInjector,
      Provider<AccountManager> accountManagerProvider,
      Provider<AppClient> appClientProvider) {
    return new CaiboApp_MembersInjector(membersInjector, accountManagerProvider, appClientProvider);
  }

  @Override
  public final void injectMembers(CaiboApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, then CaiboApp's own fields, in declaration order.
    membersInjector.injectMembers(instance);
    instance.accountManager = accountManagerProvider.get();
    instance.appClient = appClientProvider.get();
  }
}
