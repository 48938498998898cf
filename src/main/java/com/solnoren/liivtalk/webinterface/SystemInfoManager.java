package com.solnoren.liivtalk.webinterface;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfo;

/**
 * The system information command group of the JavaScript bridge: the device's details and whether
 * its USIM can hold certificates (getSystemInfoForUsim), and the market page of the telecom's
 * certificate agent app (goTelAgentMarket).
 */
public class SystemInfoManager extends WebinterfaceBase {
    private String mCallbackId;
    private String mAgentPackage;

    @Override
    public void execute(String action, JSONObject param, String callbackCode) throws NoServiceFoundException {
        mCallbackId = callbackCode;
        mAgentPackage = param == null ? null : param.optString("packageName", null);
        switch (action) {
            case "getSystemInfoForUsim":
                getSystemInfoForUsim();
                break;
            case "goTelAgentMarket":
                goTelAgentMarket();
                break;
            default:
                throw new NoServiceFoundException(action);
        }
    }

    @Override
    public boolean isRemainHashMap() {
        return false;
    }

    private void getSystemInfoForUsim() {
        JSONObject result = new JSONObject();
        try {
            result.put("model", Build.MODEL);
            result.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // the NICE certificate manager that reports this is not on this machine: the SIM state stands in
        new SystemInfoDeviceInfoCallback(this, result).deviceInfo(DeviceInfo.isSimReady(mHostActivity));
    }

    void onDeviceInfo(JSONObject result, boolean available) {
        try {
            result.put("usimAvailable", available);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mHostActivity.runOnUiThread(new SystemInfoResultRunnable(this, mCallbackId, result));
    }

    void sendSystemInfo(String callbackId, JSONObject result) {
        mWebView.evaluateJavascript(new WebinterfaceResult(WebinterfaceResult.$Status.OK, result).toSuccessCallbackString(callbackId), null);
    }

    private void goTelAgentMarket() {
        new AlertDialog.Builder(mHostActivity)
                .setMessage(R.string.fail_usim)
                .setPositiveButton(android.R.string.ok, new SystemInfoAgentMarketConfirmListener(this))
                .setNegativeButton(android.R.string.cancel, SystemInfoAgentMarketCancelListener.INSTANCE)
                .show();
    }

    static void dismissAgentMarketDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    void openAgentMarket(DialogInterface dialog, int which) {
        dialog.dismiss();
        mHostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mAgentPackage)));
        mWebView.evaluateJavascript(new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(mCallbackId), null);
    }
}
