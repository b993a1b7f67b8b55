/*
 * Injects a BaseFragment by first running the parent Fragment injector and then setting appClient
 * and accountManager from their providers. create receives the parent injector and the two
 * providers once. Each injectMembers call asks both providers again, so whether instances are
 * shared depends on how those providers are scoped.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.app.Fragment;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {

	private final MembersInjector<Fragment> superMembersInjector;
	private final Provider<AppClient> appClientProvider;
	private final Provider<AccountManager> accountManagerProvider;

	private BaseFragment_MembersInjector(MembersInjector<Fragment> superMembersInjector,
			Provider<AppClient> appClientProvider,
			Provider<AccountManager> accountManagerProvider) {
		// These asserts only run when assertions are enabled at runtime; otherwise null arguments
		// are stored as they are.
		assert superMembersInjector != null;
		this.superMembersInjector = superMembersInjector;
		assert appClientProvider != null;
		this.appClientProvider = appClientProvider;
		assert accountManagerProvider != null;
		this.accountManagerProvider = accountManagerProvider;
	}

	public static MembersInjector<BaseFragment> create(
			MembersInjector<Fragment> superMembersInjector,
			Provider<AppClient> appClientProvider,
			Provider<AccountManager> accountManagerProvider) {

		return new BaseFragment_MembersInjector(superMembersInjector, appClientProvider, accountManagerProvider);
	}

	@Override
	public final void injectMembers(BaseFragment instance) {
		// A null instance fails at once with a clear message, before the parent injector is
		// called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		superMembersInjector.injectMembers(instance);
		// Fields are set after the parent injector has run, so the Fragment part of the instance
		// is handled first.
		instance.appClient = appClientProvider.get();
		instance.accountManager = accountManagerProvider.get();
	}
}
