package com.solnoren.liivtalk.messenger.search.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnoren.liivtalk.messenger.search.CodePointUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The company directory in the Room database: users stored the way KBRequester stores the
 * directory (search keys from CodePointUtil.splitHangul, departments copied by insertDept) are
 * found by name and by department with the LIKE patterns the search screen builds, in sortOrder.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyUserDaoTest {

    private static CompanyUser user(String name, String dept, String deptCode, int order) {
        CompanyUser user = new CompanyUser();
        user.entpId = "KB";
        user.cnfgId = "C" + order;
        user.name = name;
        user.deptName = dept;
        user.deptCode = deptCode;
        user.talkId = "talk" + order;
        user.sortOrder = order;
        user.nameSplit = CodePointUtil.splitHangul(user.name).trim();
        user.deptSplit = CodePointUtil.splitHangul(user.deptName).trim();
        return user;
    }

    /** Room refuses queries on the main thread; the screen runs them on an io thread. */
    private static <T> T off(Callable<T> query) throws Exception {
        return UserRoomDatabase.databaseWriteExecutor.submit(query).get();
    }

    @Test
    public void findsTwoColleaguesByNameAndOneByDepartment() throws Exception {
        CompanyUserDao dao = UserRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).companyUserDao();
        off(() -> {
            dao.deleteAll();
            dao.deleteDeptAll();
            dao.insert(Arrays.asList(user("김민지", "영업부", "D01", 2), user("김민수", "영업부", "D01", 1),
                    user("이영희", "인사부", "D02", 3)));
            dao.insertDept();
            return null;
        });

        List<CompanyUser> byName = off(() -> dao.searchNameLike("%" + "김민" + "%"));
        assertEquals(2, byName.size());
        assertEquals("김민수", byName.get(0).name);
        assertEquals("김민지", byName.get(1).name);

        List<CompanyUser> byDept = off(() -> dao.searchDeptLike("%" + "인사" + "%"));
        assertEquals(1, byDept.size());
        assertEquals("이영희", byDept.get(0).name);

        assertTrue(off(() -> dao.searchNameLike("%박%")).isEmpty());
        assertEquals("이영희", off(() -> dao.searchNameByTalkId("talk3").blockingGet()));
    }
}
