/*
 * Builds the application-wide object graph from an AppModule. The builder collects the module, and
 * the constructor wires one cached provider for the AppClient and one for the AccountManager. The
 * getters and inject(CaiboApp) all draw from those same providers. Because ScopedProvider keeps
 * the first result it produces, every caller of this component shares one instance of each.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.CaiboApp_MembersInjector;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.di.module.AppModule_ProvideAccountManagerFactory;
import com.sylevo.cp365.di.module.AppModule_ProvideAppClientFactory;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<AppClient> appClient;

  private Provider<AccountManager> accountManager;

  private MembersInjector<CaiboApp> membersInjector;
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The injector takes its providers in the order its create method declares. The supertype step
   * is a no-op, so only CaiboApp's own fields are filled.
   */
  private void initialize(final Builder builder) {

    this.accountManager = ScopedProvider.create(AppModule_ProvideAccountManagerFactory.create(builder.appModule));

    this.appClient = ScopedProvider.create(AppModule_ProvideAppClientFactory.create(builder.appModule));

    this.membersInjector = CaiboApp_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), accountManager, appClient);
  }

  @Override
  public AppClient getAppClient() {
    return appClient.get();
  }

  @Override
  public AccountManager getAccountManager() {
    return accountManager.get();
  }

  @Override
  public void inject(CaiboApp app) {
    membersInjector.injectMembers(app);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * The setter accepts appModule(null), so a missing module is only rejected here.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = appModule;
      return this;
    }
  }
}
