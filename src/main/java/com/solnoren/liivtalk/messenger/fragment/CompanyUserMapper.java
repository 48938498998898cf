/*
 * Stateless singleton RxJava Function that casts each item to CompanyUser and returns the value
 * the static SearchChatListFragment.mapCompanyUser produces for it.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.search.room.CompanyUser;

import io.reactivex.functions.Function;

public final class CompanyUserMapper implements Function {
    /**
     * Shared instance; nothing is stored per use.
     */
    public static final CompanyUserMapper INSTANCE = new CompanyUserMapper();

    private CompanyUserMapper() {
    }

    @Override
    public final Object apply(Object user) throws Exception {
        return SearchChatListFragment.mapCompanyUser((CompanyUser) user);
    }
}
