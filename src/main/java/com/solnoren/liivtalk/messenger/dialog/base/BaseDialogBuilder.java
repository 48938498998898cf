/*
 * Base for builders of dialog content views: a subclass supplies the layout resource id, a title
 * and the code that fills the inflated view.
 */
package com.solnoren.liivtalk.messenger.dialog.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.ChatScreenContext;

public abstract class BaseDialogBuilder {
    protected ChatScreenContext mContextProvider;

    public BaseDialogBuilder() {
    }

    public BaseDialogBuilder(ChatScreenContext contextProvider) {
        mContextProvider = contextProvider;
    }

    /**
     * Final, so every subclass inflates its layout with no parent and then fills the view in
     * setDialogLayout before it is returned.
     */
    public final View build(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(dialogViewResourceId(), null);
        setDialogLayout(v);
        return v;
    }

    protected abstract int dialogViewResourceId();

    public abstract String getTitle();

    public abstract void setDialogLayout(View v);
}
