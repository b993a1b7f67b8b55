/*
 * Builder collects a CheckNewIntentServiceModule and an AppComponent, build() checks both, and
 * inject() fills a CheckLatestIntentService's AppClient field. The provider asks the parent
 * AppComponent on every get(), so the service shares the app's instance.
 */
package com.sylevo.cp365.di.component;

import android.app.IntentService;

import com.sylevo.cp365.di.module.CheckNewIntentServiceModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.service.CheckLatestIntentService;
import com.sylevo.cp365.service.CheckLatestIntentService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Takes AppClient from a parent AppComponent, so the service uses the app's single instance.
 */
public final class DaggerCheckLatestIntentServiceComponent implements CheckLatestIntentServiceComponent {
  private Provider<AppClient> appClient;

  private MembersInjector<CheckLatestIntentService> membersInjector;

  private DaggerCheckLatestIntentServiceComponent(Builder builder) {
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

    this.membersInjector = CheckLatestIntentService_MembersInjector.create(
        MembersInjectors.<IntentService>noOp(), appClient);
  }

  @Override
  public void inject(CheckLatestIntentService service) {
    // Fills the service's fields; the same component can serve any number of service instances.
    membersInjector.injectMembers(service);
  }

  public static final class Builder {
    private CheckNewIntentServiceModule checkNewIntentServiceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public CheckLatestIntentServiceComponent build() {
      // Both parts must be set before build, or it throws instead of making a half-formed
      // component.
      if (checkNewIntentServiceModule == null) {
        throw new IllegalStateException("checkNewIntentServiceModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerCheckLatestIntentServiceComponent(this);
    }

    public Builder checkNewIntentServiceModule(CheckNewIntentServiceModule checkNewIntentServiceModule) {
      // A null argument fails at once, where the caller passed it, rather than later in build.
      if (checkNewIntentServiceModule == null) {
        throw new NullPointerException("checkNewIntentServiceModule");
      }
      this.checkNewIntentServiceModule = checkNewIntentServiceModule;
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
