// Stand-in for the FLK push agent client (com.flk.libpush.FLKPushAgentSender), an outside SDK that no registry
// serves. No push agent runs on this machine, so this class answers for it, inside this app: sendToStart announces
// that the agent is ready (REQUEST_READY_FOR_AGENT) and sendToRegistration registers the app and hands back a
// registration id made once for this install and kept (RECEIVED_APP_REG_ID, id in the "regid" query parameter).
// Both broadcasts go to the receivers of the app's package, where messenger.receiver.FLKPushAgentReceiver handles them.
package com.flk.libpush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.flk.libpush.util.SharedPreference;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.UUID;

public class FLKPushAgentSender {

    private static final String ACTION_PREFIX = "com.feelingk.pushagent.kbbank.";
    private static final String ACTION_READY = ACTION_PREFIX + "REQUEST_READY_FOR_AGENT";
    private static final String ACTION_REG_ID = ACTION_PREFIX + "RECEIVED_APP_REG_ID";
    private static final String AGENT_REG_ID_KEY = "agent.regid";

    public static void sendToStart(Context context, boolean newRegistration, boolean fromPush)
            throws UnsupportedEncodingException {
        deliver(context, context.getPackageName(), ACTION_READY, null);
    }

    public static void sendToRegistration(Context context, String packageName, String companyId, String productSerial)
            throws UnsupportedEncodingException {
        String regId = SharedPreference.getSharedPreference(context, AGENT_REG_ID_KEY);
        if (regId.isEmpty()) {
            regId = UUID.randomUUID().toString();
            SharedPreference.putSharedPreference(context, AGENT_REG_ID_KEY, regId);
        }
        String data = "flkpush://registration?package=" + URLEncoder.encode(packageName, "UTF-8")
                + "&company=" + URLEncoder.encode(companyId, "UTF-8")
                + "&product=" + URLEncoder.encode(productSerial, "UTF-8")
                + "&regid=" + URLEncoder.encode(regId, "UTF-8");
        deliver(context, packageName, ACTION_REG_ID, Uri.parse(data));
    }

    // Addressed to each receiver of the package that takes the action, so that the data URI does not have to
    // match the receivers' intent filters; without such receivers it goes out as a package broadcast.
    private static void deliver(Context context, String packageName, String action, Uri data) {
        Intent intent = new Intent(action).setPackage(packageName);
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        intent.setData(data);
        if (receivers == null || receivers.isEmpty()) {
            context.sendBroadcast(intent);
            return;
        }
        for (ResolveInfo receiver : receivers) {
            context.sendBroadcast(new Intent(intent).setComponent(
                    new ComponentName(receiver.activityInfo.packageName, receiver.activityInfo.name)));
        }
    }
}
