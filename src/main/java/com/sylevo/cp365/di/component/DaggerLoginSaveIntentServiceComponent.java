/*
 * Builder collects a LoginSaveIntentServiceModule and an AppComponent, build() checks both, and
 * inject() fills a LoginSaveIntentService's AppClient field. The provider asks the parent
 * AppComponent on every get(), so the service shares the app's instance.
 */
package com.sylevo.cp365.di.component;

import android.app.IntentService;

import com.sylevo.cp365.di.module.LoginSaveIntentServiceModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Takes AppClient from a parent AppComponent, so the service uses the app's single instance.
 */
public final class DaggerLoginSaveIntentServiceComponent implements LoginSaveIntentServiceComponent {
  private Provider<AppClient> appClient;

  private MembersInjector<LoginSaveIntentService> membersInjector;

  private DaggerLoginSaveIntentServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // No caching here: each get() goes to the AppComponent, which holds the single instance.
    this.appClient = new Factory<AppClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppClient get() {
        AppClient c = appComponent.getAppClient();
        if (c == null) {
          // A null from the parent is refused here instead of reaching the service's field.
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return c;
      }
    };

    this.membersInjector = LoginSaveIntentService_MembersInjector.create(
        MembersInjectors.<IntentService>noOp(), appClient);
  }

  @Override
  public void inject(LoginSaveIntentService service) {
    // Fills the service's fields; the same component can serve any number of service instances.
    membersInjector.injectMembers(service);
  }

  public static final class Builder {
    private LoginSaveIntentServiceModule loginSaveIntentServiceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public LoginSaveIntentServiceComponent build() {
      // Both parts must be set before build, or it throws instead of making a half-formed
      // component.
      if (loginSaveIntentServiceModule == null) {
        throw new IllegalStateException("loginSaveIntentServiceModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerLoginSaveIntentServiceComponent(this);
    }

    public Builder loginSaveIntentServiceModule(LoginSaveIntentServiceModule loginSaveIntentServiceModule) {
      // A null argument fails at once, where the caller passed it, rather than later in build.
      if (loginSaveIntentServiceModule == null) {
        throw new NullPointerException("loginSaveIntentServiceModule");
      }
      this.loginSaveIntentServiceModule = loginSaveIntentServiceModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
