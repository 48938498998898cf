package com.solnoren.liivtalk.messenger.search.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Writes sent to databaseWriteExecutor run one at a time in the order given, so the deletes in
 * clear finish before an insert submitted later starts.
 */
@Database(entities = {CompanyUser.class, CompanyUserFts.class, CompanyDept.class}, version = 1, exportSchema = false)
public abstract class UserRoomDatabase extends RoomDatabase {
    public abstract CompanyUserDao companyUserDao();
    // volatile so that other threads see the instance once it is set
    private static volatile UserRoomDatabase INSTANCE;
    // Single background thread for database work
    static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    // Singleton design pattern
    // ensures that we don't open more than one database connection at a time
    public static UserRoomDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (UserRoomDatabase.class) {
                // The second check stops two threads that both passed the first one from building
                // two databases.
                if (INSTANCE == null) {
                    // The application context keeps the database from holding on to an Activity.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), UserRoomDatabase.class, "liivtalk_room.db")
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
