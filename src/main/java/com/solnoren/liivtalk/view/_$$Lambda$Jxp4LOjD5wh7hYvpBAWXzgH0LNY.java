package com.solnoren.liivtalk.view;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$Jxp4LOjD5wh7hYvpBAWXzgH0LNY implements Consumer {
    public static final _$$Lambda$Jxp4LOjD5wh7hYvpBAWXzgH0LNY INSTANCE = new _$$Lambda$Jxp4LOjD5wh7hYvpBAWXzgH0LNY();

    private _$$Lambda$Jxp4LOjD5wh7hYvpBAWXzgH0LNY() {
    }

    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
