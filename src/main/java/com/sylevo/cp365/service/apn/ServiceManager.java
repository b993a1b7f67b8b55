package com.sylevo.cp365.service.apn;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Client side of the app's own push channel. The server has no push calls for it (none in
 * AppClient), so it keeps the channel's state on the device, in the "apn_service" preferences:
 * whether the channel runs, the user it is bound to with that user's alias, and the ids of the
 * notices already acknowledged. Every instance reads and writes the same state.
 */
public class ServiceManager {
    private static final String PREFS = "apn_service";
    private static final String KEY_STARTED = "started";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_RECEIPTS = "receipts";

    private final SharedPreferences prefs;

    public ServiceManager(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void startService() {
        prefs.edit().putBoolean(KEY_STARTED, true).commit();
    }

    /**
     * Starts the channel for a user, as setAlias does.
     */
    public void startService(String userId, String alias) {
        startService();
        setAlias(userId, alias);
    }

    /**
     * Stops the channel and forgets the user; notices stay acknowledged.
     */
    public void stopService() {
        prefs.edit().putBoolean(KEY_STARTED, false).remove(KEY_USER_ID).remove(KEY_ALIAS).commit();
    }

    public void setAlias(String userId, String alias) {
        prefs.edit().putString(KEY_USER_ID, userId).putString(KEY_ALIAS, alias).commit();
    }

    public void bindUser(String userId, String alias) {
        setAlias(userId, alias);
    }

    public void unbindUser() {
        prefs.edit().remove(KEY_USER_ID).remove(KEY_ALIAS).commit();
    }

    /**
     * Records that the notice packetId, received over the channel "from", has been shown. A
     * packet acknowledged twice is recorded once.
     */
    public void sendReceipt(String packetId, String from) {
        Set<String> receipts = new HashSet<String>(prefs.getStringSet(KEY_RECEIPTS, new HashSet<String>()));
        receipts.add(packetId);
        prefs.edit().putStringSet(KEY_RECEIPTS, receipts).commit();
    }
}
