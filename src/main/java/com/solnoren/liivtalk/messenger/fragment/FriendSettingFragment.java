/*
 * Friend-list settings screen. It keeps two toggles in preferenceManager, starts a contact sync
 * and shows the last sync time and the company authentication state. Every other button passes a
 * fixed event code with a null bundle. onCreateView sets the toggles from stored preferences
 * before attaching listeners and then fills the labels through updateSyncView. onUpdateActivity
 * repeats updateSyncView after any update.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.reactive.ContactManager;

import unnamed.DateFormatUtil;

public class FriendSettingFragment extends MsgNativePageFragmentBase implements
        CompoundButton.OnCheckedChangeListener {

    /**
     * Public static flag set to true when refresh is tapped; nothing in this class sets it back to
     * false.
     */
    public static boolean requestSync = false;
    private ToggleButton swAuthRegist, swDisplayCompanyTab;
    private TextView tvCert;
    private TextView tvDate;
    private LinearLayout companyLayout;
    private Button btnCompanyAuthDelete;
    private LinearLayout companyEmailAuthDeleteLayout;
    private LinearLayout friendBlockLayout;
    private RelativeLayout friendHideLayout;

    private void getAutoDate() {

    }

    /**
     * Shows the in-progress text; updateSyncView writes over it on the next onUpdateActivity.
     */
    private void onSyncView() {
        tvDate.setText(getString(R.string.msg_friend_list_setting_on_sync));
    }

    private void updateSyncView() {
        long date = preferenceManager.getLastSyncTime(getActivity2());
        // A stored time of 0 means no sync has been recorded, so only the label is shown without a
        // formatted time.
        if (date == 0) {
            tvDate.setText(getString(R.string.msg_friend_list_setting_syn_lastdescription));
        } else {
            tvDate.setText(getString(R.string.msg_friend_list_setting_syn_lastdescription) + DateFormatUtil.formatDateTime(date));
        }

        String cert = "";
        if (userManager.isCompanyAuthenticated()) {
            cert = getActivity2().getResources().getString(R.string.msg_friend_list_setting_auth);
            // When authenticated, the certificate label loses the click listener set in
            // onCreateView; the other branch does not reattach it.
            tvCert.setOnClickListener(null);
            companyLayout.setVisibility(View.GONE);
            companyEmailAuthDeleteLayout.setVisibility(View.VISIBLE);
        } else {
            cert = getActivity2().getResources().getString(R.string.msg_friend_list_setting_not_auth);
            companyLayout.setVisibility(View.VISIBLE);
            companyEmailAuthDeleteLayout.setVisibility(View.GONE);
        }

        tvCert.setText(cert);
    }

    @Override
    public void restoreState(final Bundle bundle) {
    }

    @Override
    protected void initProcess(final Bundle bundle) {
        getAutoDate();
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView,
                                 final boolean isChecked) {

        // Writes each toggle straight to its preference. Listeners are attached only after
        // setChecked in onCreateView, so loading the stored values does not write them back.
        switch (buttonView.getId()) {
            case R.id.swAuthRegist:
                preferenceManager.setAuthRegist(getActivity2(), isChecked);
                break;
            case R.id.swDisplayCompanyTab:
                preferenceManager.setDisplayCompanyTab(getActivity2(), isChecked);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {

            case R.id.btnRefrsh:
                onSyncView();
                requestSync = true;
                // The progress bar is shown and hidden around the asyncContactList call; the sync
                // time label changes only once updateSyncView runs again.
                dialogController.showProgressBar(false);
                ContactManager.getInstance().asyncContactList(null, 0, true, false);
                dialogController.hideProgressBar();
                break;

            case R.id.btnCompanyAuthDelete:
                // Event codes are passed as given with a null bundle; two go through apiController
                // and two through the inherited onBundleEvent.
                apiController.onBundleEvent("C054522", null);
                break;
            case R.id.tvCert:
                apiController.onBundleEvent("C049439", null);

                break;

            case R.id.friendBlockLayout:
                onBundleEvent("C062003", null);
                break;
            case R.id.friendHideLayout:
                onBundleEvent("C062004", null);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_friend_setting, container, false);

        swAuthRegist = v.findViewById(R.id.swAuthRegist);
        swDisplayCompanyTab = v.findViewById(R.id.swDisplayCompanyTab);
        tvDate = v.findViewById(R.id.tvDate);
        tvCert = v.findViewById(R.id.tvCert);
        companyLayout = v.findViewById(R.id.companyLayout);
        btnCompanyAuthDelete = v.findViewById(R.id.btnCompanyAuthDelete);
        companyEmailAuthDeleteLayout = v.findViewById(R.id.companyEmailAuthDeleteLayout);
        friendBlockLayout = v.findViewById(R.id.friendBlockLayout);
        friendHideLayout = v.findViewById(R.id.friendHideLayout);

        // Sets the stored values before listeners are attached, so onCheckedChanged does not fire
        // during setup.
        swAuthRegist.setChecked(preferenceManager.isAuthRegist(getContext()));
        swDisplayCompanyTab.setChecked(preferenceManager.isDisplayCompanyTab(getContext()));

        swAuthRegist.setOnCheckedChangeListener(this);
        swDisplayCompanyTab.setOnCheckedChangeListener(this);

        btnCompanyAuthDelete.setOnClickListener(this);
        v.findViewById(R.id.btnRefrsh).setOnClickListener(this);
        tvCert.setOnClickListener(this);
        friendBlockLayout.setOnClickListener(this);
        friendHideLayout.setOnClickListener(this);


        // Needs tvDate, tvCert and both company layouts bound, so it runs after every
        // findViewById.
        updateSyncView();
        return v;
    }

    @Override
    public void onUpdateActivity(String action, boolean success,
                                 View layout) {
        // Refreshes regardless of action or success.
        updateSyncView();
    }

}
