package com.solnoren.liivtalk.messenger.fragment;

import unnamed.StringCallback;

/**
 * Callback for the organization-list load after a search. It ignores its string, hides the
 * progress bar and shows the manager's organizations as search results.
 */
public class SearchRefreshCallback implements StringCallback {
    final ChooseCompanyFragment fragment;

    SearchRefreshCallback(ChooseCompanyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void accept(String s) {
        if(fragment.isProgressShowing()){
            fragment.hideProgressBar();
        }
        fragment.companyListSearchSetting(fragment.userManager.getOrganizations());
    }
}
