/*
 * Keeps an in-memory map of accounts, keyed by user id, that mirrors the content provider's
 * accounts table. The constructor fills the map from a full query and then registers an observer,
 * so any later change under the accounts URI reloads the whole map. saveAccount and deleteAccount
 * write through to the provider and also change the map at once. deleteAccount unregisters the
 * observer once the map is empty, and saveAccount registers it again. Insert versus update, and
 * cache hits, depend only on what the map holds.
 */
package com.sylevo.cp365.util;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.RemoteException;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.provider.CaiboContract;
import com.sylevo.cp365.provider.CaiboProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class AccountManager
{
    private static final String TAG = LogUtils.makeLogTag(CaiboProvider.class);
    /**
     * Cache keyed by userId; loadAccounts clears and refills it completely each time it runs.
     */
    HashMap<String, Account> accounts;
    Context context;
    AccountObserver observer;

    public AccountManager(Context context)
    {
        this.context = context;
        this.accounts = new HashMap<String, Account>();
        loadAccounts();
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one, and onChange is delivered on that thread.
        this.observer = new AccountObserver(new Handler());
        // Passing true as notifyForDescendants means changes to this URI or to any URI below it
        // trigger a reload.
        this.context.getContentResolver().registerContentObserver(CaiboContract.Accounts.CONTENT_URI,
                                                                    true,
                                                                    this.observer);
    }

    /**
     * Queries every row and column of the accounts table and rebuilds the map from scratch; an
     * empty table leaves the map empty.
     */
    private void loadAccounts()
    {
        Cursor cursor = this.context.getContentResolver().query(CaiboContract.Accounts.CONTENT_URI,
                                                                null,
                                                                null,
                                                                null,
                                                                null);
        try
        {
            new StringBuilder("query account cursor size = ").append(cursor.getCount());
            // The map is cleared only after the query has returned, so a query that throws leaves
            // the old entries in place.
            this.accounts.clear();
            if (cursor.moveToFirst())
            {
                do
                {
                    Account account = new Account();
                    // These column names must match the keys written in saveAccount exactly,
                    // including the mix of snake_case and camelCase names.
                    account.nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
                    account.trueName = cursor.getString(cursor.getColumnIndex("true_name"));
                    account.userId = cursor.getString(cursor.getColumnIndex("user_id"));
                    account.userName = cursor.getString(cursor.getColumnIndex("user_name"));
                    
                    account.userMobile = cursor.getString(cursor.getColumnIndex("userMobile"));
                    account.userType = cursor.getString(cursor.getColumnIndex("userType"));
                    account.hospitalName = cursor.getString(cursor.getColumnIndex("hospitalName"));
                    account.firstDepartmentId = cursor.getString(cursor.getColumnIndex("firstDepartmentId"));
                    account.secondDepartmentId = cursor.getString(cursor.getColumnIndex("secondDepartmentId"));
                    account.firstDepartmentName = cursor.getString(cursor.getColumnIndex("firstDepartmentName"));
                    account.professionName = cursor.getString(cursor.getColumnIndex("professionName"));
                    account.secondDepartmentName = cursor.getString(cursor.getColumnIndex("secondDepartmentName"));
                    account.hospital = cursor.getString(cursor.getColumnIndex("hospital"));
                    account.departmentsId = cursor.getString(cursor.getColumnIndex("departmentsId"));
                    
                    account.skilledSymptom = cursor.getString(cursor.getColumnIndex("skilledSymptom"));
                    account.overallHeadImg = cursor.getString(cursor.getColumnIndex("overallHeadImg"));
                    account.roleProfessionCode = cursor.getString(cursor.getColumnIndex("roleProfessionCode"));
                    account.userPartId = cursor.getString(cursor.getColumnIndex("userPartId"));
                    account.userAccountStatus = cursor.getString(cursor.getColumnIndex("userAccountStatus"));
                    account.userStatus = cursor.getString(cursor.getColumnIndex("userStatus"));
                    account.userIdCardNo = cursor.getString(cursor.getColumnIndex("userIdCardNo"));
                    
                    // When two rows share a user id, the row read later replaces the earlier one
                    // in the map.
                    this.accounts.put(account.userId, account);
                }while (cursor.moveToNext());
            }
        }
        finally{
            // The cursor is closed in finally, so it is released even when reading a column
            // throws.
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
    }

    /**
     * Removes the id from the map, then always sends a delete for that user's URI, even if the id
     * was not cached.
     */
    public final void deleteAccount(String userId)
    {
        if(this.accounts.containsKey(userId))
        {
            this.accounts.remove(userId);
        }
        this.context.getContentResolver().delete(CaiboContract.Accounts.buildUri(userId),
                                                 null,
                                                 null);
        // Once the last cached account is gone, provider changes stop refreshing the map until
        // saveAccount registers the observer again; the observer object is kept for reuse.
        if (this.accounts.size() == 0 && this.observer != null) this.context.getContentResolver().unregisterContentObserver(this.observer);
    }

    /**
     * Reads only the cache, with no query. saveAccount and deleteAccount change it at once;
     * updateAccount only when onChange runs. Returns null for unknown ids.
     */
    public final Account getAccount(String userId)
    {
        if (this.accounts.containsKey(userId))
        {
            return this.accounts.get(userId);
        }
        return null;
    }

    public final void saveAccount(Account account)
    {
        // Creates the observer if none exists, so the calls below never get a null observer.
        if (this.observer == null) this.observer = new AccountObserver(new Handler());
        // Unregistering first prevents a second registration when the observer is still active;
        // the register call below then also restores it after deleteAccount removed it.
        this.context.getContentResolver().unregisterContentObserver(this.observer);
        this.context.getContentResolver().registerContentObserver(CaiboContract.Accounts.CONTENT_URI,
                                                                  true,
                                                                  this.observer);
        // Each key here is the column name that loadAccounts reads back; for example
        // account.userId goes to "user_id".
        ContentValues cv = new ContentValues();
        cv.put("user_id", account.userId);
        cv.put("nick_name", account.nickName);
        cv.put("true_name", account.trueName);
        cv.put("user_name", account.userName);
        
        cv.put("userMobile", account.userMobile);
        cv.put("userType", account.userType);
        cv.put("hospitalName", account.hospitalName);
        cv.put("firstDepartmentId", account.firstDepartmentId);
        cv.put("secondDepartmentId", account.secondDepartmentId);
        cv.put("firstDepartmentName", account.firstDepartmentName);
        cv.put("secondDepartmentName", account.secondDepartmentName);
        cv.put("hospital", account.hospital);
        cv.put("overallHeadImg", account.overallHeadImg);
        cv.put("professionName", account.professionName);
        cv.put("roleProfessionCode", account.roleProfessionCode);
        cv.put("userPartId", account.userPartId);
        cv.put("skilledSymptom", account.skilledSymptom);
        cv.put("departmentsId", account.departmentsId);
        cv.put("userAccountStatus", account.userAccountStatus);
        cv.put("userStatus", account.userStatus);
        cv.put("userIdCardNo", account.userIdCardNo);
        
        // Insert versus update is decided from the cache, not the provider; the cache takes the
        // account at once.
        if (this.accounts.containsKey(account.userId))
        { 
            // Existing ids go through the batch update; unknown ids are inserted as new rows.
            updateAccount(account.userId, cv);
        }
        else
        {
            this.context.getContentResolver().insert(CaiboContract.Accounts.CONTENT_URI, cv);
        }
        // The map takes the caller's object right away; a later onChange reload replaces it with a
        // fresh object built from the provider row.
        this.accounts.put(account.userId, account);
    }

    /**
     * Sends one update operation for the user's URI through applyBatch. It does not touch the map.
     * Remote and operation failures are only printed, so the caller gets no signal that the update
     * failed.
     */
    public final void updateAccount(String userId, ContentValues values)
    {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        ops.add(ContentProviderOperation.newUpdate(CaiboContract.Accounts.buildUri(userId))
            .withValues(values).build());
        try
        {
            // applyBatch takes the provider authority as a string, and this literal must name the
            // provider that serves the accounts URIs.
            this.context.getContentResolver().applyBatch("com.sylevo.o2o.hulianwangyy_guizhou.provider.sqlite.provider",
                                                          ops);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        catch (OperationApplicationException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Inner (non-static) observer, so it can reach the outer map; each change it hears triggers a
     * full reload.
     */
    class AccountObserver extends ContentObserver
    {
        public AccountObserver(Handler handler)
        {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange)
        {
            super.onChange(selfChange);
            // Ignores selfChange and always re-queries the whole table rather than applying only
            // the change.
            loadAccounts();
        }
    }
}
