package com.solnoren.liivtalk.view;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AccountInfo;
import unnamed.CookieHttpClient;
import unnamed.DateUtils;
import unnamed.LogHelper;
import unnamed.UrlParamUtil;

public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener {
    public static final String TAG;

    Context context = null;

    final void checkNoticeExpiry(String noticeData) {
        // position right after the opening "<b>"
        int startPos = noticeData.indexOf("<b>") + 3;
        int endPos = noticeData.indexOf("</b>");

        if(startPos > 0 && endPos > 0) {
            String jsonNotice = noticeData.substring(startPos, endPos);
            String[] noticeArray = parseNoticeJson(jsonNotice);

            int amari = 0;
            try {
                // Integer.parseInt throws NumberFormatException on null or non-numeric text, so a
                // missing or malformed ExpireTerm leaves the offset at 0 hours.
                amari = Integer.parseInt(noticeArray[8]);
            } catch (NumberFormatException e) {
            }

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            int curr_hour = calendar.get(Calendar.HOUR_OF_DAY);
            int curr_min = calendar.get(Calendar.MINUTE);


            curr_hour = curr_hour + amari;
            // Calendar is lenient, so an hour past 23 rolls into the next day: at 22:00 with an
            // ExpireTerm of 5 the stored expiry becomes the next day's date with hour "03".
            calendar.set(year, month, day, curr_hour, curr_min);

            StringBuilder reTime = new StringBuilder();
            reTime.append(DateUtils.formatYearMonthDay(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)));
            reTime.append(DateUtils.padLeft(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), 2, "0"));

            savePreference("expireTimeSave", reTime.toString());

            // An empty notice number means there is nothing to show.
            if (!noticeArray[0].equals("")) {
                String oldNoticeNo = loadPreference("noticeNoSave");
                String oldStartDate = loadPreference("noticeNoSaveDate");
                if (noticeArray[0].equals(oldNoticeNo)) {
                    // without a saved date the notice stays hidden; otherwise it stays hidden until that date has passed
                    if (TextUtils.isEmpty(oldStartDate)) {
                        return;
                    }
                    String nowStr = DateUtils.formatDate(new Date(System.currentTimeMillis()));
                    // Dates are compared as numbers, so the formatted date must contain only
                    // digits. Action "5" stores the current date, so the notice stays hidden while
                    // the date is unchanged; action "6" stores a date 7 days ahead.
                    long now = Long.valueOf(nowStr);
                    long start = Long.valueOf(oldStartDate);

                    if (start >= now) {
                        return;
                    }
                }

                showNotice(noticeArray);
            }
        }
    }

    private void showNotice(String[] noticeArray) {
        // Codes other than "1", "2" and "3" give an empty title.
        String noticeGb = noticeArray[3].equals("1") ? "서비스 업그레이드" : noticeArray[3].equals("2") ? "서비스 점검" : noticeArray[3].equals("3") ? "이벤트안내" : "";

        String notice = noticeArray[4];

        String[] adBtn = noticeArray[7].split(",");

        String buttonText0 = null;
        String buttonText1 = null;

        DialogInterface.OnClickListener listener0 = null;
        DialogInterface.OnClickListener listener1 = null;

        // Only the first two comma-separated entries become buttons; any further entries are
        // ignored.
        for(int i = 0; i < adBtn.length; i++) {
            // Each PopupBtn entry is split on "|": slot 1 is the button text and slot 2 is the
            // action code. Every entry needs at least three fields or indexing throws. Removing
            // spaces also strips them from the button text.
            String[] btn = adBtn[i].replaceAll(" ", "").split("\\|");
            if(i == 0) {
                buttonText0 = btn[1];
                listener0 = new AlertBtn0(btn, noticeArray);
            } else if(i == 1) {
                buttonText1 = btn[1];
                listener1 = new AlertBtn1(btn, noticeArray);
            }
        }

        if(notice.indexOf("http") == 0) {

            // The dialog is shown only from onResourceReady, so if the image fails to load, no
            // notice appears.
            Target taget = Glide.with(context)
                    .load(notice)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .fitCenter()
                    .into(new NoticeImageTarget(noticeGb, notice, buttonText0, buttonText1, listener0, listener1));
            return;

        } else if(notice.indexOf("html:") == 0) {
            showConfirmDialog(noticeGb, notice,  buttonText0, buttonText1, listener0, listener1, AccountInfo.ContentType.HTML);
            return;

        }

        showDialogWithButtons(noticeGb, notice,  buttonText0, buttonText1, listener0, listener1);

    }

    private String[] parseNoticeJson(String jsonString) {
        String[] notice = new String[9];

        try {
            // getString throws on the first missing key, so every later slot stays null. The slot
            // order is the order the rest of this class indexes by.
            JSONObject jsonObject = new JSONObject(jsonString);
            notice[0] = jsonObject.getString("noticeNo");
            notice[1] = jsonObject.getString("StartDt");
            notice[2] = jsonObject.getString("EndDt");
            notice[3] = jsonObject.getString("NoticeGb");
            notice[4] = jsonObject.getString("Notice");
            notice[5] = jsonObject.getString("PageGb");
            notice[6] = jsonObject.getString("Url");
            notice[7] = jsonObject.getString("PopupBtn");
            notice[8] = jsonObject.getString("ExpireTerm");
        } catch (JSONException e) {
        }

        return notice;
    }

    final void handleNoticeAction(String action, String[] noticeArray) {
        try {
            // Action "1" does nothing here.
            if (action.equals("1")) {

            } else if (action.equals("2")) {
                String pageGb = noticeArray[6];
                if(pageGb.equals("0")) {
                    pageGb = "C061470";
                } else {
                    // Values accepted by isSolnorenUrl skip unescaping and splitting and are opened
                    // exactly as given.
                    if(isSolnorenUrl(pageGb) == false) {

                        // Non-solnoren http links are handed to an external viewer instead of an
                        // in-app page.
                        if(pageGb.indexOf("http") == 0) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (pageGb != null) {
                                Uri uri = Uri.parse(pageGb);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                            return;
                        }

                        // "&amp;" is decoded first, so "&amp;lt;" ends up as "<".
                        pageGb = pageGb.replaceAll("&amp;","&");
                        pageGb = pageGb.replaceAll("&lt;","<");
                        pageGb = pageGb.replaceAll("&gt;",">");
                        pageGb = pageGb.replaceAll("&quot;","\"");
                        pageGb = pageGb.replaceAll("&apos;","'");
                        pageGb = pageGb.replaceAll("&nbsp;"," ");

                        // The value is split at the first "&": the text before it is the page and
                        // the text after it is passed as the third argument.
                        int pos = pageGb.indexOf("&");
                        if(pos > -1) {
                            String noticeStr = pageGb.substring(0, pos);
                            String linkStr = pageGb.substring(pos + 1);

                            startPageWithAuthCheck(noticeStr, null, linkStr, null);
                            return;
                        }
                    }
                }

                startPageWithAuthCheck(pageGb, null, null, null);

            } else if (action.equals("3")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens this app's own store listing.
                Uri uri = Uri.parse("market://details?id=com.solnoren.liivtalk");
                intent.setData(uri);
                startActivity(intent);

            } else if (action.equals("4")) {
                // An empty date keeps this notice number hidden for good.
                savePreference("noticeNoSave", noticeArray[0]);
                savePreference("noticeNoSaveDate", "");
            } else if (action.equals("5")) {
                Date nowDate = new Date(System.currentTimeMillis());
                savePreference("noticeNoSave", noticeArray[0]);
                savePreference("noticeNoSaveDate", DateUtils.formatDate(nowDate));
                return;

            } else if (action.equals("6")) {
                Date nowDate = new Date(System.currentTimeMillis());
                savePreference("noticeNoSave", noticeArray[0]);
                String date = DateUtils.addDaysCompact(DateUtils.formatDate(nowDate), 7);
                savePreference("noticeNoSaveDate", date);
                return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }


    final String fetchNoticeData() throws Exception {
        String appVer = getAppVersionName();
        if(appVer == null || "".equals(appVer)) {
            throw new RuntimeException("버전 정보를 확인할 수 없습니다.");
        }

        String[] verStr = appVer.split("\\.");
        // Expects a name like "BA1.2.3", giving 1, 2 and 3. Fewer than three dot-separated parts,
        // or non-numeric parts, make this throw.
        int appVer1 = Integer.parseInt(verStr[0].replace("BA", ""));
        int appVer2 = Integer.parseInt(verStr[1]);
        int appVer3 = Integer.parseInt(verStr[2]);
        // Request time is 12 digits, down to the minute.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        String rqTime = dateFormat.format(Calendar.getInstance().getTime());

        String result;
        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("AppGb", "D");
            data.put("PhoneGb", "2");
            data.put("AppVer1", "" + appVer1);
            data.put("AppVer2", "" + appVer2);
            data.put("AppVer3", "" + appVer3);
            data.put("RqTime", rqTime);

            List postValues = UrlParamUtil.mapToPairs(data);

            String NOTICE_URL = String.format("%s%s/mquics?asfilecode=706358", "https://", this.getCommonApplication().getHostName());
            LogHelper.logDebugWithTag(TAG, "notice_url: " + NOTICE_URL);
            result = CookieHttpClient.getInstance(this).executePost(NOTICE_URL, postValues, new UrlResponseListener() {
                @Override
                public void onResponse(int responseCode) {

                }
            });
        } catch(Exception ex) {
            // Every failure during the request is reported the same way, as a
            // NetworkErrorException with the localized message.
            throw new NetworkErrorException(getString(R.string.network_error_1));
        }

        LogHelper.logTraceWithTag(TAG, result);
        if(result == null || "".equals(result)) {
            throw new RuntimeException("응답값이 존재하지 않습니다.");
        }

        return result;
    }

    /**
     * Passes the first button's action code, together with the whole notice, to
     * handleNoticeAction.
     */
    private class AlertBtn0 implements DialogInterface.OnClickListener {
        String[] btn = null;
        String[] noticeArray = null;

        public AlertBtn0(String[] btn, String[] noticeArray) {
            this.btn = btn;
            this.noticeArray = noticeArray;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // action code of the button
            String action = btn[2];

            handleNoticeAction(action, noticeArray);

        }
    }

    /**
     * Same as AlertBtn0, but for the second button.
     */
    private class AlertBtn1 implements DialogInterface.OnClickListener {
        String[] btn;
        String[] noticeArray = null;

        public AlertBtn1(String[] btn, String[] noticeArray) {
            this.btn = btn;
            this.noticeArray = noticeArray;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // action code of the button
            String action = btn[2];

            handleNoticeAction(action, noticeArray);
        }
    }

    // shows the notice dialog once the notice image has been loaded
    private class NoticeImageTarget extends SimpleTarget<GlideDrawable> {
        private final String title;
        private final String imageUrl;
        private final String buttonText0;
        private final String buttonText1;
        private final DialogInterface.OnClickListener listener0;
        private final DialogInterface.OnClickListener listener1;

        NoticeImageTarget(String title, String imageUrl, String buttonText0, String buttonText1,
                          DialogInterface.OnClickListener listener0, DialogInterface.OnClickListener listener1) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.buttonText0 = buttonText0;
            this.buttonText1 = buttonText1;
            this.listener0 = listener0;
            this.listener1 = listener1;
        }

        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
            showDialogWithButtons(title, imageUrl, buttonText0, buttonText1, listener0, listener1);
        }
    }

    private void openWithRefresh(String pageInfo, Bundle params, String animation, Bundle optional) {
        try {
            boolean history_clear = false;
            boolean current_clear = false;

            // The refresh flags are set only when the page is already in the stack; the clear
            // flags are always false. A null Bundle is created here so the flags have a place to
            // go.
            if(isInStack(pageInfo) == true) {
                if(optional == null) {
                    optional = new Bundle();
                }
                optional.putBoolean("request_refresh", true);
                optional.putBoolean("history_clear", history_clear);
                optional.putBoolean("current_clear", current_clear);
            }

            startPageWithAuthCheck(pageInfo, params, animation, optional);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
