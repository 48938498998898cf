package com.solnoren.liivtalk.webinterface;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CalendarEntry;
import unnamed.LogHelper;
import unnamed.StringDecoder;

public class DeviceResource extends WebinterfaceBase {
    public static final String TAG;
   
    private long getTimetoMillis(String   strTime) {
		long resultTime = 0;
		
		try {
		    									java.text.SimpleDateFormat formatter = new  java.text.SimpleDateFormat(StringDecoder.decodeBytesKeyH(new byte[] {}, -580584708, 649276526, 1219889928, -1375793501   ));
			
			boolean option = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1;
			// parameter and argument arrays are sized and indexed by decoded values
			Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0];
			paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = boolean.class;
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = option;
			formatter.getClass().getMethod(StringDecoder.decodeBytesKeyK(748796212, 1337410421, -1123686606, new byte[] {}, -359744712   ), paramTypes).invoke(formatter, args);
			
			java.util.Date WriteDate = null;
			
			try {
												WriteDate = formatter.parse(strTime);
				resultTime = WriteDate.getTime();
				
			} catch (java.text.ParseException pe) {
								pe.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1591428333, -1115159747, -875541720, new byte[] {}   ), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0]).invoke(pe, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) <= 1 ? 0 : 1]);
		    }
		} catch (Throwable thrown) {
					throw rethrow$(thrown);
		}
		
		return resultTime;
	}
	
	public static String getUtcToLocalDate(long timeSamp, String locateDateFormat, boolean isStart) {
		try {
												long Value = timeSamp; 
					TimeZone Zone = (TimeZone)Class.forName(StringDecoder.decodeBytesKeyB(-1783644981, new byte[] {}, -982539445   )).getMethod(StringDecoder.decodeBytesKeyC(-284076915, 1053722063, new byte[] {}   ), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0]).invoke(null, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0]);
					
			Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0];
			paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = long.class;
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) <= 1 ? 0 : 1] = Value;
			int OffSet = (Integer)Zone.getClass().getMethod(StringDecoder.decodeBytesKeyB(2033875042, new byte[] {}, 1567548962   ), paramTypes).invoke(Zone, args);
			int Plus = 0;

			if (!isStart) {
				if(Integer.parseInt(StringDecoder.decodeBytesKeyB(-1089686301, new byte[] {}, 1143146451   )) > 59999) { Plus = 60000; } else { Plus = 59999; }
				OffSet += Plus;
			}
			
			Value -= OffSet;
			
			String String_Utc = DeviceResource.getDate(Value, locateDateFormat);
			
			return String_Utc;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	private void importSchedule(Bundle params, String callbackId) {
		try {
			String StartParam = StringDecoder.decodeBytesKeyE(1484518277, new byte[] {}, 2037604723, 1518170094   );
			Class[] getTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0];
			getTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = String.class;
			Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0];
			getArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = StartParam;
							String StartKey = (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[] {}, -2007303382   ), getTypes).invoke(params, getArgs);
			int beginIndex = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0;
			Class[] cutTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(628494517, 1590537842, -247331505, -5132173, new byte[] {}   )) > 1 ? 2 : 1];
			cutTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = int.class;
			cutTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[] {}, -2123470802, -1762609362   )) > 0 ? 1 : 0] = int.class;
			Object[] cutArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(628494517, 1590537842, -247331505, -5132173, new byte[] {}   )) > 1 ? 2 : 1];
			cutArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[] {}, -66515456, -1481911625   )) > 1 ? 1 : 0] = beginIndex;
			cutArgs[1] = 6;
			String Key_Start = ((String)StartKey.getClass().getMethod(StringDecoder.decodeBytesKeyI(-2071001808, new byte[] {}, -1241294059, 1124426218, -892040038   ), cutTypes).invoke(StartKey, cutArgs));
			int Number_Start = (Integer)Class.forName(StringDecoder.decodeBytesKeyH(new byte[] {}, 2146526551, 1186125787, 1395599937, 912276738   )).getMethod(StringDecoder.decodeBytesKeyF(-1074320674, 290729249, new byte[] {}, -1060877027   ), String.class).invoke(null, Key_Start);
			
			String EndKey = (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[] {}, -2007303382   ), String.class).invoke(params, StringDecoder.decodeBytesKeyC(2037417406, -1715280688, new byte[] {}   ) );
			String Key_End = ((String)EndKey.getClass().getMethod(StringDecoder.decodeBytesKeyI(-2071001808, new byte[] {}, -1241294059, 1124426218, -892040038   ), new Class[] {int.class, int.class}).invoke(EndKey, 0, 6));
			int Number_End = (Integer)Class.forName(StringDecoder.decodeBytesKeyH(new byte[] {}, 2146526551, 1186125787, 1395599937, 912276738   )).getMethod(StringDecoder.decodeBytesKeyF(-1074320674, 290729249, new byte[] {}, -1060877027   ), String.class).invoke(null, Key_End);
			JSONArray schedulesArray = new JSONArray();
	        
			ArrayList<CalendarEntry> calendarList = getCalendarList(mHostActivity  );
			Iterator iterator = (Iterator)calendarList.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-987451765, -933507519, new byte[] {}, 1636222520, 568841588   )).invoke(calendarList);
			while ((Boolean)iterator.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1171566658, 487523484, new byte[] {}, -1127965181   )).invoke(iterator)) {
				CalendarEntry calendarEntry = (CalendarEntry)iterator.getClass().getMethod(StringDecoder.decodeBytesKeyK(574946035, 922236632, -1613585717, new byte[] {}, -198314515   )).invoke(iterator);
				String entryName = calendarEntry.getName();
	            
	                    if (!(Boolean)entryName.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[] {}, 348346810, -1212582512, 907802870, 597601935   ), CharSequence.class).invoke(entryName, StringDecoder.decodeBytesKeyG(-1955296020, 749252035, 802532847, new byte[] {}   ))) {
					long entryId = calendarEntry.getId();
									String Selection = StringDecoder.decodeBytesKeyL(935751994, -1267710099, -1650965531, 1696872927, new byte[] {}   );
					String[] selectionArgs = new String[] { (String)Class.forName(StringDecoder.decodeBytesKeyF(-388394648, 489736462, new byte[] {}, 995042516   )).getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {}   ), new Class[] {long.class}).invoke(null, entryId) };
			    	
									ContentResolver cr_schedule = mHostActivity.getContentResolver();
									Uri mCalContentUri = CalendarContract.Events.CONTENT_URI;
								String[] mArgsEvtColumn = new String[] {StringDecoder.decodeBytesKeyB(1058570948, new byte[] {}, -2031138423   ), StringDecoder.decodeBytesKeyA(new byte[] {}, 1307657934, -523337422   ), StringDecoder.decodeBytesKeyE(-1581019049, new byte[] {}, -1065499252, -500525048   ), StringDecoder.decodeBytesKeyF(500384045, 1274023582, new byte[] {}, -2111305662   ), StringDecoder.decodeBytesKeyD(new byte[] {}, -824898568, -181153651, -1534365177   ), StringDecoder.decodeBytesKeyI(528618970, new byte[] {}, -1354712887, 1532744084, 1385929293   ), StringDecoder.decodeBytesKeyE(-1819321603, new byte[] {}, 1765873960, 404061791   ), StringDecoder.decodeBytesKeyI(1644932792, new byte[] {}, -1546319913, 808210497, 64969314   ) };
								String String_SortOrder = StringDecoder.decodeBytesKeyH(new byte[] {}, -215344739, 785033901, -714654949, -1408217600   );

					Cursor cursor = (Cursor)cr_schedule.getClass().getMethod(StringDecoder.decodeBytesKeyK(-164733968, -1006679296, -1281296806, new byte[] {}, -1349158869   ), Uri.class, String[].class, String.class, String[].class, String.class).invoke(cr_schedule, mCalContentUri, mArgsEvtColumn, Selection, selectionArgs, String_SortOrder);

					if (cursor != null) {
						try {
													if (cursor.moveToFirst()) {
								do {
																	String Key_LocalDate_DateStart = DeviceResource.getDate(cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeBytesKeyF(500384045, 1274023582, new byte[] {}, -2111305662   ))), StringDecoder.decodeBytesKeyD(new byte[] {}, 1236248985, 1823245532, 1494454192   ));
									
									int NumberKey_DateStart_Day = Integer.parseInt(Key_LocalDate_DateStart.substring(0, 6));
									
																	String Key_LocalDate_DateEnd = DeviceResource.getDate(cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeBytesKeyI(528618970, new byte[] {}, -1354712887, 1532744084, 1385929293   ))), StringDecoder.decodeBytesKeyD(new byte[] {}, 1236248985, 1823245532, 1494454192   ));
									
									int NumberKey_DateEnd_Day = Integer.parseInt(Key_LocalDate_DateEnd.substring(0, 6));
									
									LogHelper.logDebug(StringDecoder.decodeBytesKeyH(new byte[] {}, 1085586100, 1123440604, 949596333, 1784490128   ) + Number_Start + StringDecoder.decodeBytesKeyG(1312342698, -797932391, -145440614, new byte[] {}   ) + NumberKey_DateStart_Day + StringDecoder.decodeBytesKeyF(-448775435, 1927087247, new byte[] {}, -1630268165   ) + Number_End + StringDecoder.decodeBytesKeyG(-1044285332, 1206471194, 817161104, new byte[] {}   ) + NumberKey_DateEnd_Day + StringDecoder.decodeBytesKeyG(-2088801624, -1515644589, 1110234659, new byte[] {}   ) + (Number_Start > NumberKey_DateStart_Day && Number_End < NumberKey_DateEnd_Day));
									
									if( Number_Start <= NumberKey_DateStart_Day && Number_End >= NumberKey_DateStart_Day 
										|| Number_Start <= NumberKey_DateEnd_Day && Number_End >= NumberKey_DateEnd_Day) {
										
										JSONObject schedulesObject = new JSONObject();
										try {
											schedulesObject.put(StringDecoder.decodeBytesKeyB(-1153423032, new byte[] {}, 1668577326   ), cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBytesKeyA(new byte[] {}, 1307657934, -523337422   ))));
											
																					LogHelper.logDebug(StringDecoder.decodeBytesKeyC(770365461, -1939979683, new byte[] {}   ) + cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeBytesKeyI(1644932792, new byte[] {}, -1546319913, 808210497, 64969314   ))));
											
											if (cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeBytesKeyI(1644932792, new byte[] {}, -1546319913, 808210497, 64969314   ))) == 1) {
												schedulesObject.put(StringDecoder.decodeBytesKeyE(1484518277, new byte[] {}, 2037604723, 1518170094   ), DeviceResource.getUtcToLocalDate(cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeBytesKeyF(500384045, 1274023582, new byte[] {}, -2111305662   ))), StringDecoder.decodeBytesKeyH(new byte[] {}, -580584708, 649276526, 1219889928, -1375793501   ), true));
												schedulesObject.put(StringDecoder.decodeBytesKeyC(2037417406, -1715280688, new byte[] {}   ), DeviceResource.getUtcToLocalDate(cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeBytesKeyI(528618970, new byte[] {}, -1354712887, 1532744084, 1385929293   ))), StringDecoder.decodeBytesKeyH(new byte[] {}, -580584708, 649276526, 1219889928, -1375793501   ), false));
											} else {
												schedulesObject.put(StringDecoder.decodeBytesKeyE(1484518277, new byte[] {}, 2037604723, 1518170094   ), DeviceResource.getDate(cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeBytesKeyF(500384045, 1274023582, new byte[] {}, -2111305662   ))), StringDecoder.decodeBytesKeyH(new byte[] {}, -580584708, 649276526, 1219889928, -1375793501   )));
												schedulesObject.put(StringDecoder.decodeBytesKeyC(2037417406, -1715280688, new byte[] {}   ), DeviceResource.getDate(cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeBytesKeyI(528618970, new byte[] {}, -1354712887, 1532744084, 1385929293   ))), StringDecoder.decodeBytesKeyH(new byte[] {}, -580584708, 649276526, 1219889928, -1375793501   )));
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
										schedulesArray.put(schedulesObject);
									}
								} while (cursor.moveToNext());
							}
						} finally {
													cursor.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[] {}, -1562759513, -192620958, -1849166099, 2101596159   )).invoke(cursor);
						}
					}
				}
	        }
			
			JSONObject schedulesInfo;
			try {
							schedulesInfo = new JSONObject(StringDecoder.decodeBytesKeyJ(1221211803, 811211679, new byte[] {}, -483065112, 1478835477   ) + schedulesArray + StringDecoder.decodeBytesKeyH(new byte[] {}, 397072257, -1486364877, -1483073918, -69359346   ));
	            
	            	        String Result_Success = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[] {}, 911007300   ) + new WebinterfaceResult(WebinterfaceResult.$Status.OK, schedulesInfo  ).toSuccessCallbackString(callbackId);
				LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyG(-629804629, -665121878, -1292082283, new byte[] {}   ) + Result_Success);
							mWebView.loadUrl(Result_Success);
	     	    		} catch (JSONException e) {
					e.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1591428333, -1115159747, -875541720, new byte[] {}   )).invoke(e);
					LogHelper.logError(TAG, ((String)e.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[] {}, 540195809, 277244993, -1996394869   )).invoke(e)), e);
					StringBuilder builder = new StringBuilder();
					String Error_Prefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[] {}, 911007300   );
					StringBuilder prefixedBuilder = (StringBuilder)builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[] {}, -846496286, 1192801014   ), String.class).invoke(builder, Error_Prefix);
					String Result_Error = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR  ).toErrorCallbackString(callbackId);
					StringBuilder resultBuilder = (StringBuilder)prefixedBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[] {}, -846496286, 1192801014   ), String.class).invoke(prefixedBuilder, Result_Error);
					String Error_Url = (String)resultBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {}   )).invoke(resultBuilder);
									mWebView.loadUrl(Error_Url);
				}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
}
