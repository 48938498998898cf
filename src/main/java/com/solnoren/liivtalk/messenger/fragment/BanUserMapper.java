/*
 * Stateless singleton RxJava Function that casts each item to String and returns whatever the
 * static BanUserFragment.banUser produces for it.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Function;

public final class BanUserMapper implements Function {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final BanUserMapper INSTANCE = new BanUserMapper();

    private BanUserMapper() {
    }

    @Override
    public final Object apply(Object userId) throws Exception {
        return BanUserFragment.banUser((String) userId);
    }
}
