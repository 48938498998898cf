package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.search.room.CompanyUser;

import io.reactivex.functions.Function;

/**
 * Stateless mapper from a CompanyUser to its department code, the key that the department search
 * groups by, through the static toDeptCode.
 */
public final class DeptCodeMapper implements Function {
    public static final DeptCodeMapper INSTANCE = new DeptCodeMapper();

    private DeptCodeMapper() {
    }

    @Override
    public final Object apply(Object user) throws Exception {
        return SearchChatListFragment.toDeptCode((CompanyUser) user);
    }
}
