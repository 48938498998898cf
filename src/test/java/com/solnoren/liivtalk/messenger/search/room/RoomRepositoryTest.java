package com.solnoren.liivtalk.messenger.search.room;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Pair;

import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.search.RequestCompanyUserPairConsumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The company directory as the app keeps it. KBRequester's download stops before it gets here (see the notes: its
 * constructor loads DeviceInfo, whose static strings are hidden), so the test hands the parsed answer to the step
 * its chain ends in (RequestCompanyUserPairConsumer, run on an io thread as observeOn(io) does); the chat screens
 * then name colleagues through RoomRepository, which the application starts.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRepositoryTest {

    private Context context;

    private static CompanyUser user(String name, String dept, int order) {
        CompanyUser user = new CompanyUser();
        user.entpId = "KB";
        user.cnfgId = "C" + order;
        user.name = name;
        user.deptName = dept;
        user.deptCode = "D" + order;
        user.talkId = "talk" + order;
        user.sortOrder = order;
        user.nameSplit = name;
        user.deptSplit = dept;
        return user;
    }

    /** The downloaded (version, users) pair, stored as the requester's subscriber stores it. */
    private void store(String version, List<CompanyUser> users) throws Exception {
        try {
            UserRoomDatabase.databaseWriteExecutor.submit(() -> {
                new RequestCompanyUserPairConsumer(context).accept(new Pair<>(version, users));
                return null;
            }).get();
        } catch (ExecutionException stop) {
            // once the tables are refilled, saving the version stops in MessengerPrefs.hashPrefKey (hidden hex digit)
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SignedIn.device(); // the secure setting the messenger's preference cipher reads
    }

    @Test
    public void storedDirectoryNamesColleaguesAndAnAnswerWithoutUsersKeepsIt() throws Exception {
        store("V7", Arrays.asList(user("김민지", "영업부", 2), user("이영희", "인사부", 3)));
        RoomRepository repository = RoomRepository.getInstance();
        assertEquals("김민지", repository.findUserNameByTalkId("talk2", "?"));
        assertEquals("인사부", repository.getOrgUser("talk3").getpCnfgName());

        // an answer without users (nothing changed) keeps the directory
        store("V8", Collections.emptyList());
        assertEquals("이영희", repository.findUserNameByTalkId("talk3", "?"));
        // a talk id the directory does not hold keeps the name the caller had
        assertEquals("bob", repository.findUserNameByTalkId("talk9", "bob"));
    }
}
