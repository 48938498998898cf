/*
 * Callback handed to the organization-tree fetch in ChooseCompanyFragment.restoreState; it ignores
 * its string and rebuilds the fragment's full company list.
 */
package com.solnoren.liivtalk.messenger.fragment;

import unnamed.StringCallback;

public class CompanyListReloadCallback implements StringCallback {
    final ChooseCompanyFragment fragment;

    CompanyListReloadCallback (ChooseCompanyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void accept(String s) {
        fragment.companyListSetting();
    }
}
