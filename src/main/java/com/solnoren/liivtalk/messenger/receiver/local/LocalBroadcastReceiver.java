package com.solnoren.liivtalk.messenger.receiver.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.DebugLog;
import unnamed.IntentCallback;

/**
 * Application 프로세스 내에서만 사용되는 Broadcast 정보를 수신하는 Receiver
 * 수신된 Intent 정보는 반드시 subclass 에서 override 되는 처리 대상인
 * {@link IntentCallback#onIntentReady(Intent, String)} 메쏘드를 이용하여 전달된다.
 */
public abstract class LocalBroadcastReceiver extends BroadcastReceiver implements IntentCallback
{
    private static String logTag = "LocalBroadcastReceiver";

    /**
     * Final so subclasses receive only through onIntentReady with the intent's action; any
     * exception it throws is logged and never reaches the broadcast dispatcher.
     */
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        try {
            onIntentReady(intent, intent.getAction());
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
