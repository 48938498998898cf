/*
 * Process-wide access point to the company directory database: init builds the single instance
 * from the Application, and getInstance then returns it. Inserts and the table wipe are queued on
 * UserRoomDatabase's single background executor, so they run in submission order. Lookups block
 * the calling thread until the io scheduler delivers the query result, and talk-ID-to-name results
 * are cached in userMap.
 */
package com.solnoren.liivtalk.messenger.search.room;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import unnamed.MessengerPrefs;

public class RoomRepository {
    private static volatile RoomRepository INSTANCE;
    private CompanyUserDao companyUserDao;
    Map<String, String> userMap = new HashMap<>();

    RoomRepository(Application application) {
        UserRoomDatabase db = UserRoomDatabase.getInstance(application);
        companyUserDao = db.companyUserDao();
    }

    /**
     * Returns null until init has run.
     */
    public static RoomRepository getInstance() {
        return INSTANCE;
    }

    public static RoomRepository init(Application application) {
        if (INSTANCE == null) {
            synchronized (RoomRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RoomRepository(application);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Empties the name cache and resets two MessengerPrefs values at once. The table wipe runs
     * later on the write executor, after any inserts queued before it.
     */
    public void clear(Context context) {
        userMap.clear();
        MessengerPrefs.getInstance().setStringJ(context, "");
        MessengerPrefs.getInstance().setLongE(context, 0L);
        UserRoomDatabase.databaseWriteExecutor.execute(new RoomRepositoryClearRunnable(this));
    }

    void doClear() {
        companyUserDao.deleteAll();
        companyUserDao.deleteDeptAll();
    }

    /**
     * Returns a cached name when there is one. Otherwise it queries the database and caches only a
     * non-empty result, so an unknown ID (an empty Maybe gives null from blockingGet) or a blank
     * name falls back to defaultName and is queried again on the next call.
     */
    @NonNull
    public String findUserNameByTalkId(String talkId, String defaultName) {
        if (userMap.containsKey(talkId)) {
            String name = userMap.get(talkId);
            return name;
        } else {
            String name = companyUserDao.searchNameByTalkId(talkId)
                    .subscribeOn(Schedulers.io()).blockingGet();
            if (!TextUtils.isEmpty(name)) {
                userMap.put(talkId, name);
                return name;
            }
        }
        return defaultName;
    }

    public OrganizationUserModel getOrgUser(String talkId) {
        // The empty check here and length(talkId) > 0 in the query both keep rows with blank talk
        // IDs from matching.
        if (!TextUtils.isEmpty(talkId)) {
            CompanyUser companyUser = companyUserDao.getUserByTalkId(talkId)
                    .subscribeOn(Schedulers.io()).blockingGet();
            if (companyUser != null) {
                return new OrganizationUserModel(companyUser);
            }
        }
        return null;
    }

    public void insert(CompanyUser companyUser) {
        UserRoomDatabase.databaseWriteExecutor.execute(new RoomRepositoryInsertRunnable(this, companyUser));
    }

    void doInsert(CompanyUser companyUser) {
        companyUserDao.insert(companyUser);
    }

    public void getUsers() {
        UserRoomDatabase.databaseWriteExecutor.execute(new RoomRepositoryGetUsersRunnable(this));
    }

    void doGetUsers() {
        Timber.d("CompanyUser start");

        List<CompanyUser> users1 = companyUserDao.searchNameLike("%ㄱ%");

        Timber.d("CompanyUser end %d", users1.size());
    }
}
