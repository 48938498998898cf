package com.solnoren.liivtalk.view;

import android.os.AsyncTask;

import com.solnoren.liivtalk.R;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.BridgeParam;
import unnamed.LogHelper;
import unnamed.StringDecoder;

public class HandMainActivityNoticeCheckTask
  extends AsyncTask<Void, Void, BridgeParam>
{
  final HandMainActivity activity;
  private boolean needsConfirm = false;
  
  HandMainActivityNoticeCheckTask(HandMainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  protected BridgeParam doInBackground(Void... params)
  {
    boolean defaultValue = false;
    try
    {
      int today = Integer.parseInt(new SimpleDateFormat(StringDecoder.decodeBytesKeyG(33891909, 118534101, 2144081209, new byte[0])).format(Calendar.getInstance().getTime()));
      int savedDate = Integer.parseInt(this.activity.loadPreference(StringDecoder.decodeBytesKeyC(783413112, -299306561, new byte[0])));
      LogHelper.logDebugWithTag(HandMainActivity.TAG, StringDecoder.decodeBytesKeyB(1917655307, new byte[0], -1601429556) + today);
      LogHelper.logDebugWithTag(HandMainActivity.TAG, StringDecoder.decodeBytesKeyK(-1922305991, -491778613, -1769695836, new byte[0], 2115967874) + savedDate);
      String noticeData = this.activity.fetchNoticeData();
      LogHelper.logDebugWithTag(HandMainActivity.TAG, StringDecoder.decodeBytesKeyI(-341255157, new byte[0], 158001207, -536798133, -1781698748) + noticeData);
      this.needsConfirm = (Integer.parseInt(StringDecoder.decodeBytesKeyJ(323020046, -814421064, new byte[0], 510742861, -1139146005)) > 1);
      if (today >= savedDate) {
        return new BridgeParam(Integer.parseInt(StringDecoder.decodeBytesKeyF(-2077239864, -657899428, new byte[] { 79 }, -320851757)) > 0, null, noticeData);
      }
      return null;
    }
    catch (Exception exception)
    {
      this.needsConfirm = (Integer.parseInt(StringDecoder.decodeBytesKeyJ(323020046, -814421064, new byte[0], 510742861, -1139146005)) > 1 ? true : defaultValue);
    }
    return null;
  }
  
  @Override
  protected void onPostExecute(BridgeParam result)
  {
    try
    {
      if (this.needsConfirm)
      {
        this.activity.showErrorCodeDialog(result.getKey(), result.getValue(), this.activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1143202075, 1226102969, -579443056)) > 2131755314 ? R.string.confirm : R.string.config_sendbird_calendar), new HandMainActivityNoticeExitListener(this));
        return;
      }
      String tag = HandMainActivity.TAG;
      StringBuilder builder = new StringBuilder();
      String prefix = StringDecoder.decodeBytesKeyE(-1786916317, new byte[0], -931678024, 210447689);
      Class builderClass = builder.getClass();
      String methodName = StringDecoder.decodeBytesKeyJ(-1392767489, -249306909, new byte[0], 1385471846, 793700694);
      int paramCount = 1;
      Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-2077239864, -657899428, new byte[] { 79 }, -320851757)) > 0 ? 1 : 0];
      parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(323020046, -814421064, new byte[0], 510742861, -1139146005)) > 1 ? 1 : 0] = String.class;
      Method method = builderClass.getMethod(methodName, parameterTypes);
      Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-2077239864, -657899428, new byte[] { 79 }, -320851757)) > 0 ? 1 : 0];
      arguments[Integer.parseInt(StringDecoder.decodeBytesKeyJ(323020046, -814421064, new byte[0], 510742861, -1139146005)) > 1 ? 1 : 0] = prefix;
      StringBuilder builder1 = (StringBuilder) method.invoke(builder, arguments);
      Class builderClass1 = builder1.getClass();
      String methodName1 = StringDecoder.decodeBytesKeyJ(-1392767489, -249306909, new byte[0], 1385471846, 793700694);
      Class[] parameterTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-2077239864, -657899428, new byte[] { 79 }, -320851757)) > 0 ? 1 : 0];
      parameterTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(323020046, -814421064, new byte[0], 510742861, -1139146005)) > 1 ? 1 : 0] = Object.class;
      Method method1 = builderClass1.getMethod(methodName1, parameterTypes1);
      Object[] arguments1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-2077239864, -657899428, new byte[] { 79 }, -320851757)) > 0 ? 1 : 0];
      arguments1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(323020046, -814421064, new byte[0], 510742861, -1139146005)) > 1 ? 1 : 0] = result;
      StringBuilder builder2 = (StringBuilder) method1.invoke(builder1, arguments1);
      LogHelper.logDebugWithTag(tag, (String) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -106531806, 711363901, -1962163554, 1680465634), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(323020046, -814421064, new byte[0], 510742861, -1139146005)) <= 1 ? 0 : paramCount]).invoke(builder2));
      if (result != null) {
        this.activity.checkNoticeExpiry(result.getValue());
      }
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  @Override
  protected void onPreExecute()
  {
    this.needsConfirm = (Integer.parseInt(StringDecoder.decodeBytesKeyJ(323020046, -814421064, new byte[0], 510742861, -1139146005)) > 1);
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    throw (T) throwable;
  }
}
