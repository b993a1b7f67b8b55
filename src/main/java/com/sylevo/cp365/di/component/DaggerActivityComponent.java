/*
 * Builder collects an ActivityModule and an AppComponent, build() checks both and creates the
 * component, and inject() fills a BaseActivity's fields. The providers made in initialize ask the
 * parent AppComponent each time, so no instance is kept here.
 */
package com.sylevo.cp365.di.component;

import android.support.v7.app.AppCompatActivity;

import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.BaseActivity_MembersInjector;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Takes AppClient and AccountManager from a parent AppComponent, so every activity gets the app's
 * single instances.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<AccountManager> accountManager;

  private Provider<AppClient> appClient;

  private MembersInjector<BaseActivity> membersInjector;

  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each get() asks the AppComponent anew; the single-instance rule comes from the parent, not
    // from this provider.
    this.accountManager = new Factory<AccountManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AccountManager get() {
        AccountManager a = appComponent.getAccountManager();
        if (a == null) {
          // A null from the parent is refused here instead of being injected into the activity.
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return a;
      }
    };
    this.appClient = new Factory<AppClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppClient get() {
        AppClient c = appComponent.getAppClient();
        if (c == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return c;
      }
    };

    // BaseActivity declares mAccountManager before mAppClient, and the injector takes them in
    // that order.
    this.membersInjector = BaseActivity_MembersInjector.create(
        MembersInjectors.<AppCompatActivity>noOp(), accountManager, appClient);
  }

  @Override
  public void inject(BaseActivity activity) {
    // Fills a BaseActivity's fields; it can be called for any number of activities with the same
    // component.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      // Both parts must be set before build, or it throws instead of making a half-formed
      // component.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument fails at once, where the caller passed it, rather than later in build.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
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
