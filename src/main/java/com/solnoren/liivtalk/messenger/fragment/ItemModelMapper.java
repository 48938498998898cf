package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.search.room.CompanyUser;

import io.reactivex.functions.Function;

/**
 * Stateless mapper from a CompanyUser to the item model built by the static toItemModel.
 */
public final class ItemModelMapper implements Function {
    public static final ItemModelMapper INSTANCE = new ItemModelMapper();

    private ItemModelMapper() {
    }

    @Override
    public final Object apply(Object user) throws Exception {
        return SearchChatListFragment.toItemModel((CompanyUser) user);
    }
}
