/*
 * Passes each ArrayList item to SendbirdFileManager.flattenFilelist and returns its result; holds
 * no state and is shared through INSTANCE.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class FlattenFilelistFunction implements Function {
    public static final FlattenFilelistFunction INSTANCE = new FlattenFilelistFunction();
    private FlattenFilelistFunction() {}

    @Override
    public final Object apply(Object t) throws Exception {
        // Other item types throw ClassCastException.
        return SendbirdFileManager.flattenFilelist((ArrayList) t);
    }
}
