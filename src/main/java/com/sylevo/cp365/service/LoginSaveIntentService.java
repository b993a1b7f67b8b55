/*
 * Injects its dependencies in onCreate, before any intent is handled. For each intent it calls
 * CaiboApp.isLoggedIn on the IntentService worker thread and discards the result.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.di.component.DaggerLoginSaveIntentServiceComponent;
import com.sylevo.cp365.di.component.LoginSaveIntentServiceComponent;
import com.sylevo.cp365.di.module.LoginSaveIntentServiceModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.LogUtils;

import javax.inject.Inject;

public class LoginSaveIntentService extends IntentService{
	public static final String TAG = LogUtils.makeLogTag(LoginSaveIntentService.class);
	LoginSaveIntentServiceComponent component;
	
	@Inject
	AppClient appClient;

	public LoginSaveIntentService() {
		super(TAG);
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
		// Injection happens in onCreate, after the service is attached, and not in the
		// constructor.
		component = DaggerLoginSaveIntentServiceComponent.builder()
				.appComponent(CaiboApp.getInstance().getAppComponent())
				.loginSaveIntentServiceModule(new LoginSaveIntentServiceModule(LoginSaveIntentService.this))
				.build();
		component.inject(LoginSaveIntentService.this);
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		
		final CaiboApp app = CaiboApp.getInstance();
		// The boolean result is discarded. The call runs only for whatever isLoggedIn itself does.
		app.isLoggedIn();
		return;
	}
}
