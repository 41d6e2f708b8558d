/*
 * Keeps search history in one SQLite table behind static methods. Every read and write is queued
 * on DB_EXECUTOR, a single thread, so operations run in the order they were called and the lazily
 * created DbHelper is only touched from that thread. getHistory sorts rows by descending _id, and
 * addKey deletes and then reinserts a key so that it gets a fresh, higher _id. Together these give
 * the newest-first order with no duplicates.
 */
package com.melvitro.car.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melvitro.car.MyApplication;
import com.melvitro.car.db.entity.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Search keys kept in a local database, newest first, each key once.
 * All work runs on one background thread, so a read issued after addKey sees the new key.
 */
public class SearchHistoryRepository {

    private static final String TABLE = "search_history";
    /**
     * One worker thread serialises all database access; the ordering that getHistory relies on
     * would be lost if tasks ran on several threads.
     */
    private static final Executor DB_EXECUTOR = Executors.newSingleThreadExecutor();
    private static DbHelper dbHelper;

    /**
     * Delivers the keys on the main thread; the list is empty, never null, when there are none.
     */
    public static void getHistory(Action1<List<SearchHistoryEntity>> callback) {
        Observable.fromCallable(() -> {
            List<SearchHistoryEntity> list = new ArrayList<>();
            // AUTOINCREMENT ids only grow, so sorting by _id DESC lists the latest insert first;
            // the try block closes the cursor even if reading a row throws.
            try (Cursor cursor = getDb().query(TABLE, new String[]{"search_key"}, null, null, null, null, "_id DESC")) {
                while (cursor.moveToNext()) {
                    list.add(new SearchHistoryEntity(cursor.getString(0)));
                }
            }
            return list;
        }).subscribeOn(Schedulers.from(DB_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Stores key as the newest entry; a key searched before moves to the front.
     */
    public static void addKey(final String key) {
        DB_EXECUTOR.execute(() -> {
            SQLiteDatabase db = getDb();
            // Removing any earlier row first keeps each key once: adding "a", then "b", then "a"
            // again leaves "a" with the highest _id, so it is listed before "b".
            db.delete(TABLE, "search_key = ?", new String[]{key});
            ContentValues values = new ContentValues();
            values.put("search_key", key);
            db.insert(TABLE, null, values);
        });
    }

    public static void clearHistory() {
        DB_EXECUTOR.execute(() -> getDb().delete(TABLE, null, null));
    }

    private static SQLiteDatabase getDb() {
        // Only reached from DB_EXECUTOR tasks, so the helper is created once without a lock.
        if (dbHelper == null) {
            dbHelper = new DbHelper(MyApplication.getInstance());
        }
        return dbHelper.getWritableDatabase();
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, "search_history.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, search_key TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
