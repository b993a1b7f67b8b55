/*
 * Runs CaiboApp.scheduleCheckLatest each time the service is created and tries to stay running.
 * START_STICKY asks the system to recreate the service after it is killed, and onDestroy starts it
 * again.
 */
package com.sylevo.cp365.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.util.LogUtils;

public class BackGroundService extends Service{
	public static final String TAG = LogUtils.makeLogTag(BackGroundService.class);
	
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported. The service is only started.
		return null;
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
		CaiboApp.getInstance().scheduleCheckLatest();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		Intent intent = new Intent(this, BackGroundService.class);
		startService(intent);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return Service.START_STICKY;
	}
}
