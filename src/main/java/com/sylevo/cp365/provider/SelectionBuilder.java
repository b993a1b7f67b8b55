package com.sylevo.cp365.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects a table and WHERE clauses for CaiboProvider. Each where() clause is ANDed with the
 * others, and its "?" placeholders take the given values in order, so values never become part of
 * the SQL text. query, update and delete throw IllegalStateException when no table was set.
 */
public class SelectionBuilder {
    private String table;
    private final StringBuilder selection = new StringBuilder();
    private final List<String> selectionArgs = new ArrayList<String>();

    public SelectionBuilder table(String table) {
        this.table = table;
        return this;
    }

    /**
     * An empty clause adds nothing; values without a clause to hold them are an error.
     */
    public SelectionBuilder where(String clause, String... args) {
        if (TextUtils.isEmpty(clause)) {
            if (args != null && args.length > 0) {
                throw new IllegalArgumentException("Valid selection required when including arguments");
            }
            return this;
        }
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        selection.append('(').append(clause).append(')');
        if (args != null) {
            selectionArgs.addAll(Arrays.asList(args));
        }
        return this;
    }

    public String getSelection() {
        return selection.toString();
    }

    public String[] getSelectionArgs() {
        return selectionArgs.toArray(new String[selectionArgs.size()]);
    }

    private String requireTable() {
        if (table == null) {
            throw new IllegalStateException("Table not specified");
        }
        return table;
    }

    public Cursor query(SQLiteDatabase db, String[] columns, String orderBy) {
        return db.query(requireTable(), columns, getSelection(), getSelectionArgs(), null, null, orderBy);
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        return db.update(requireTable(), values, getSelection(), getSelectionArgs());
    }

    public int delete(SQLiteDatabase db) {
        return db.delete(requireTable(), getSelection(), getSelectionArgs());
    }
}
