/*
 * Exposes the accounts table through a ContentProvider. Each call matches its URI to either the
 * whole table or one user id and turns that into a SelectionBuilder restriction. It then runs the
 * restriction on the database from CaiboDatabase. Writes notify observers of the URI, so cursors
 * that query registered for it see the change. applyBatch wraps a list of operations in one
 * transaction.
 */
package com.sylevo.cp365.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;

public class CaiboProvider extends ContentProvider{
	
	private static final String TAG = LogUtils.makeLogTag(CaiboProvider.class);
	/**
	 * The "*" matches exactly one segment, so accounts/42 gives ACCOUNT_USERID, while
	 * accounts/42/x gives NO_MATCH.
	 */
	public static final UriMatcher URI_MATCHER;
	public static final int ACCOUNT = 100;
	public static final int ACCOUNT_USERID = 101;
	/**
	 * Set in onCreate. Every CRUD method reads from it.
	 */
	CaiboDatabase mDatabase;
	
	static{
		final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
		matcher.addURI(CaiboContract.AUTHORITY, "accounts", ACCOUNT);
		matcher.addURI(CaiboContract.AUTHORITY, "accounts/*", ACCOUNT_USERID);
		URI_MATCHER = matcher;
	}
	
	private void notifyChange2(Uri uri){
		getContext().getContentResolver().notifyChange(uri, null);;
	}

	/**
	 * Rows are picked by the user_id column, not by _id. For example, accounts/42 becomes table
	 * accounts with user_id = ? bound to "42", and plain accounts selects the whole table.
	 */
	private static SelectionBuilder buildSelection(Uri uri){
		final SelectionBuilder builder = new SelectionBuilder();
		final int match = URI_MATCHER.match(uri);
		
		switch (match) {
		case ACCOUNT:
			builder.table("accounts");
			break;
		case ACCOUNT_USERID:
			String id = CaiboContract.Accounts.getAccountId(uri);
			builder.table("accounts").where(CaiboContract.Accounts.USER_ID + " = ?", id);
			break;
		}
		return builder;
	}
	
	@Override
	public ContentProviderResult[] applyBatch(
			ArrayList<ContentProviderOperation> operations)
			throws OperationApplicationException {
		// Each operation's apply calls back into this provider's insert, update or delete. Those
		// get the same writable database from the helper, so their writes join this transaction.
		SQLiteDatabase db = mDatabase.getWritableDatabase();
		db.beginTransaction();
		try {
			final int size = operations.size();
			final ContentProviderResult[] results = new ContentProviderResult[size];
			for(int i = 0; i < size; i++){
				// Passing results and i lets an operation use back-references to the results of
				// earlier operations in the same batch.
				results[i] = operations.get(i).apply(this, results, i);
			}
			// If any apply throws, this line is skipped and endTransaction in finally rolls back
			// every operation in the batch.
			db.setTransactionSuccessful();
			return results;
		} finally{
			db.endTransaction();
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		final SQLiteDatabase db = mDatabase.getWritableDatabase();
		final SelectionBuilder builder = buildSelection(uri);
		// The caller's selection and arguments are added to the builder after the URI's own
		// user_id restriction.
		int retVal = builder.where(selection, selectionArgs).delete(db);
		// Observers are notified even when no row matched.
		notifyChange2(uri);
		return retVal;
	}

	@Override
	public String getType(Uri uri) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		final SQLiteDatabase db = mDatabase.getWritableDatabase();
		final int match = URI_MATCHER.match(uri);
		switch (match) {
		case ACCOUNT:{
			// Only the table URI accepts inserts. insertOrThrow raises SQLException when the row
			// can't be written, for example when values lack user_id, which is NOT NULL.
			db.insertOrThrow("accounts", null, values);
			notifyChange2(uri);
			// The returned URI holds the user id, not the row id, so inserting user 42 returns
			// accounts/42. That URI matches ACCOUNT_USERID and can be queried back.
			return CaiboContract.Accounts.buildUri(values.getAsString(CaiboContract.Accounts.USER_ID));
		}
		default:
			throw new UnsupportedOperationException("Unknown insert uri:" + uri);
		}
	}

	@Override
	public boolean onCreate() {
		mDatabase = new CaiboDatabase(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		final SQLiteDatabase db = mDatabase.getReadableDatabase();
		final SelectionBuilder builder = buildSelection(uri);
		Cursor cursor = builder.where(selection, selectionArgs).query(db, projection, sortOrder);
		final Context context = getContext();
		if(null != context){
			// Registering the cursor on the request URI lets a later notifyChange2 for that URI
			// tell the cursor's observers to reload.
			cursor.setNotificationUri(context.getContentResolver(), uri);
		}
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		final SQLiteDatabase db = mDatabase.getWritableDatabase();
		final SelectionBuilder builder = buildSelection(uri);
		int retVal = builder.where(selection, selectionArgs).update(db, values);
		notifyChange2(uri);
		return retVal;
	}

}
