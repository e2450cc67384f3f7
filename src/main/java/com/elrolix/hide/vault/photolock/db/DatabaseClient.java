package com.elrolix.hide.vault.photolock.db;

import android.content.Context;

import androidx.room.Room;

/**
 * One MyValutDatabase for the process. Screens query it on the main thread, so that is allowed.
 */
public class DatabaseClient {

    private static DatabaseClient mInstance;

    private final MyValutDatabase appDatabase;

    private DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context, MyValutDatabase.class, "MyValut")
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseClient(context.getApplicationContext());
        }
        return mInstance;
    }

    public MyValutDatabase getAppDatabase() {
        return appDatabase;
    }
}
