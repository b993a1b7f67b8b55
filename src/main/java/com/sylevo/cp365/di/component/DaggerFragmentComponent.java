/*
 * Builds a per-fragment graph that borrows its objects from an existing AppComponent and injects
 * them into a BaseFragment. Each provider here is an uncached Factory that calls the matching
 * AppComponent getter on every get(). A fragment therefore sees whatever that component returns,
 * which for its scoped providers is one shared object. The builder must receive both a
 * FragmentModule and an AppComponent before build().
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.FragmentModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.sylevo.cp365.ui.fragment.BaseFragment_MembersInjector;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<AppClient> appClient;

  private Provider<AccountManager> accountManager;

  private MembersInjector<BaseFragment> membersInjector;
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appClient = new Factory<AppClient>() {
      // The component reference is captured when initialize runs, so a later appComponent(..) call
      // on the same builder does not change this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppClient get() {
        AppClient c = appComponent.getAppClient();
        // A getter that returns null fails here with a NullPointerException at injection time,
        // instead of leaving a null field in the fragment.
        if (c == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return c;
      }
    };
    this.accountManager = new Factory<AccountManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AccountManager get() {
        AccountManager a = appComponent.getAccountManager();
        if (a == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return a;
      }
    };

    // Arguments follow BaseFragment_MembersInjector.create, with appClient before accountManager.
    // CaiboApp's injector takes them in the opposite order.
    this.membersInjector = BaseFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), appClient, accountManager);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    membersInjector.injectMembers(baseFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    AppComponent appComponent;

    private Builder() {
    }

    public FragmentComponent build() {
      // Both values must be set before build(). Only appComponent(..) rejects null when it is
      // called; fragmentModule(..) accepts null, which then fails here.
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = fragmentModule;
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
