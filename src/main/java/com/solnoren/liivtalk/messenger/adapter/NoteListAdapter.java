/*
 * Builds the rows of a RecyclerView note list from ChannelModel items. Each item wraps a Sendbird
 * GroupChannel: its last UserMessage gives the sender, the time and a JSON body, and its channel
 * data JSON gives optional schedule fields. A second list of NoteItem objects, passed in through
 * setNoteListInfo, is read by the same row position for the recipient dialog and for replies, so
 * both lists must share one order. Each row's action views carry their data in view tags, and all
 * of them go to one onClick, which switches on the view id to show recipients, export a schedule
 * to the device calendar, delete the note or open a reply. Deleting hides the channel, removes its
 * local ChannelDatabase record and asks the fragment to reload from start index "1".
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.NoteListFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendListItemModel;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteItem;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteMember;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetResponse;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtil;
import unnamed.ChannelDatabase;
import unnamed.ChatScreenContext;
import unnamed.CommonUtil;
import unnamed.DateUtils;
import unnamed.DebugLog;
import unnamed.FriendListDialog;
import unnamed.ImageLoader;
import unnamed.JsonHelper;
import unnamed.NoteListViewHolder;
import unnamed.PreferenceStore;
import unnamed.SelectionListener;
import unnamed.UrlParamUtil;
import unnamed.ViewHolderFactory;

/**
 * Rows come from the base adapter's items, read with getAt. The class implements
 * View.OnClickListener so that one handler serves the action views of every row.
 */
public class NoteListAdapter extends RecyclerViewBaseAdapter implements View.OnClickListener {
    /**
     * NoteItem list indexed by adapter position, for recipients and replies. It starts empty and
     * is replaced as a whole by setNoteListInfo, so lookups made before that go out of range and
     * are swallowed by their catch blocks.
     */
    private ArrayList<NoteItem> noteItemList = new ArrayList<NoteItem>();
    /**
     * Context the adapter was built with. Action handlers cast it to CommonActivity for dialogs,
     * and the calendar export casts it to HandMainActivity.
     */
    private Context context;;
    /**
     * Owning fragment. It is used to reload the list through getNoteMessage after a delete, and
     * its tabType supplies the search type.
     */
    private NoteListFragment fragment;

    /**
     * Passes context and chatScreenContext to the base adapter and keeps its own references to the
     * context and the fragment for the handlers below.
     */
    public NoteListAdapter(Context context, ChatScreenContext chatScreenContext, NoteListFragment fragment) {
        super(context, chatScreenContext);
        this.context = context;
        this.fragment = fragment;
    }


    /**
     * Applies the expanded or collapsed state to a note body. A GONE button means the text fits in
     * two lines, so the method does nothing. Otherwise a checked button gives unlimited lines with
     * the close arrow, and an unchecked one gives two lines with the open arrow. The checked flag
     * is then flipped, so consecutive calls alternate between the two branches. Taps reach this
     * method from the content text and its background, not from the button itself.
     */
    private void expandBtnOnClick(ToggleButton expandBtn, TextView content) {
        if (expandBtn.getVisibility() == View.GONE) {
            return;
        }
        int max = 0;
        if (expandBtn.isChecked()) {
            expandBtn.setBackgroundResource(R.drawable.btn_arrow_close_nor);
            max = Integer.MAX_VALUE;
        } else {
            expandBtn.setBackgroundResource(R.drawable.btn_arrow_nor);
            max = 2;
        }
        content.setMaxLines(max);
        expandBtn.setChecked(!expandBtn.isChecked());

    }

    /**
     * Parses the events JSON built by the calendar_save branch of onClick into an
     * EventGetResponse. Only a non-empty event list with a HandMainActivity context goes on to the
     * calendar permission request. An empty string, a null parse result, an empty event list or
     * any other context falls through to the save-error message at the end.
     */
    private void exportEventList(final String jsonstring, final String callbackId) {
        if (!TextUtils.isEmpty(jsonstring)) {
            final EventGetResponse eventGetResponse = EventGetResponse.fromJSON(EventGetResponse.class, jsonstring);
            if (eventGetResponse != null && eventGetResponse.events != null
                    && eventGetResponse.events.size() != 0) {
                if (context instanceof HandMainActivity) {
                    String[] permList = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
                    ((HandMainActivity) context).onBatchEvent(263, new SelectionListener() {
                        @Override
                        public void onSelected(String payLoad) {
                            ((HandMainActivity) context).showConfirmMessage("캘린더 권한 허용을 거부 하였습니다.");
                        }

                        @Override
                        public void onCancel() {
                            ((HandMainActivity) context).saveEventsToCalendar(null, eventGetResponse, callbackId);
                        }
                    }, permList);
                    // Returning here skips the error message below; once the permission request
                    // starts, its listener handles the outcome.
                    return;
                }
            }
        }
        ((HandMainActivity) context).showConfirmMessage("캘린더 저장 중 오류가 발생 하였습니다.");

    }

    /**
     * Deprecated delete path that reads the note id from the "noteId" key. A missing key throws
     * JSONException, which is ignored, so nothing happens. It follows the note_delete branch of
     * onClick but hides the channel through SendbirdManager instead of a channel taken from the
     * local database.
     */
    @Deprecated
    private void setNoteMessageDelete(final JSONObject jsonObject, final int pos) {
        try {
            final String noteId = jsonObject.getString("noteId");
            SendbirdManager.hideChannel(context, noteId, new GroupChannel.GroupChannelHideHandler() {
                @Override
                public void onResult(SendBirdException e) {

                    // The hide result's exception is not checked, so the local record is deleted
                    // whatever the server call returned.
                    ChannelDatabase.getInstance().deleteChannelByUrl(context, noteId);

                    ((CommonActivity) context).showMessage("쪽지가 삭제되었습니다.", "확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // The item at pos is removed from noteItemList before the fragment is
                            // asked for the first page again.
                            noteItemList.remove(pos);
                            fragment.getNoteMessage(noteMsg(fragment.tabType, "1"), "");
                        }
                    });

                }
            });
        } catch (JSONException e) {
        }
    }


    /**
     * Turns a start stamp and an end stamp into a display range. Two 8-character yyyyMMdd values
     * give "yyyy.MM.dd - yyyy.MM.dd". Two values of at least 12 characters (yyyyMMddHHmm) add a
     * Korean morning or afternoon marker and a 12-hour clock: hour "15" becomes afternoon "03",
     * and hour "09" stays "09". Any other combination of lengths returns the empty string. Only
     * hours above 12 are reduced and zero-padded with DateUtils.padLeft, so "12" prints as 12 and
     * "00" as 00. Non-digit characters in the hour position make Integer.parseInt throw
     * NumberFormatException.
     */
    public String getFormattedDateTime(String startDate, String endDate) {
        String res = "";
        if (startDate.length() == 8 && endDate.length() == 8) {
            res = startDate.substring(0, 4) + '.' + startDate.substring(4, 6) + "." + startDate.substring(6, 8) + " - " + endDate.substring(0, 4) + "." + endDate.substring(4, 6) + "." + endDate.substring(6, 8);
        } else if (startDate.length() >= 12 && endDate.length() >= 12) {
            res = startDate.substring(0, 4) + "." + startDate.substring(4, 6) + "." + startDate.substring(6, 8) + " " +
                    (Integer.parseInt(startDate.substring(8, 10)) < 12 ? "오전" : "오후") + " " +
                    (Integer.parseInt(startDate.substring(8, 10)) <= 12 ? startDate.substring(8, 10) : DateUtils.padLeft("" + (Integer.parseInt(startDate.substring(8, 10)) - 12), 2, "0")) + ":" + startDate.substring(10, 12) + " - " +
                    endDate.substring(0, 4) + "." + endDate.substring(4, 6) + "." + endDate.substring(6, 8) + " " +
                    (Integer.parseInt(endDate.substring(8, 10)) >= 12 ? "오후" : "오전") + " " +
                    (Integer.parseInt(endDate.substring(8, 10)) <= 12 ? endDate.substring(8, 10) : DateUtils.padLeft("" + (Integer.parseInt(endDate.substring(8, 10)) - 12), 2, "0")) + ":" + endDate.substring(10, 12);
        }
        return res;
    }

    /**
     * Converts a schedule stamp for calendar export into "yyyy-MM-dd" or "yyyy-MM-dd HH:mm". The
     * "PM" check runs before spaces and colons are stripped. An input like "yyyyMMdd 03:30 PM"
     * therefore becomes "yyyyMMdd0330PM", takes the PM branch and yields "yyyy-MM-dd 15:30". A
     * stripped string of length 8 produces a date only; any string shorter than 12 characters but
     * not 8 long is returned stripped and otherwise unchanged. Callers append ":00" or ":59" as
     * seconds.
     */
    public String getFormattedDateTimeForExport(String startDate) {
        boolean isPm = false;
        if (startDate.indexOf("PM") > -1) {
            isPm = true;
        }
        startDate = startDate.replace(" ", "").replace(":", "");

        String res = startDate;


        if (startDate.length() == 8) {
            res = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8);
        } else if (startDate.length() >= 12) {
            res = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8) + " ";

            // A PM hour other than 12 gets 12 added. The sum is at least 13, so it needs no zero
            // padding. A PM hour of 12, and every stamp without "PM", keeps the two-digit hour as
            // written.
            if (isPm && !startDate.substring(8, 10).equals("12")) {
                res += Integer.parseInt(startDate.substring(8, 10), 10) + 12 + ":" + startDate.substring(10, 12);
            } else {
                res += startDate.substring(8, 10);

                // 00시는 전날 24시로 변환
                if (startDate.substring(8, 10).equals("00")) {
                    Date date = new Date(Integer.parseInt(startDate.substring(0, 4)),
                            Integer.parseInt(startDate.substring(4, 6)) - 1, Integer.parseInt(startDate.substring(6, 8)));
                    // The day length is computed in int arithmetic as 86,400,000 ms, which fits in
                    // an int, and is then subtracted from the long time value.
                    Date before1Day = new Date(date.getTime() - (60 * 60 * 1000 * 24));

                    res = before1Day.getYear() + "-" + DateUtils.padLeft("" + (before1Day.getMonth() + 1), 2, "0") + "-" + DateUtils.padLeft("" + before1Day.getDate(), 2, "0") + " " + "" + 24;

                }

                // Minutes are appended last, after the midnight branch may have rebuilt res, so a
                // start of "00:00" ends in "24:00".
                res += ":" + startDate.substring(10, 12);
            }
        }

        return res;
    }

    // 쪽지 목록 조회 요청 파라미터
    public String noteMsg(String type, String startIndex) {
        // Builds the JSON request body for one page of the note list. talkId comes from
        // msg.servicedata.talkID in the stored "userInfo" JSON, the page size is fixed at "20",
        // and searchType and startIndex are taken as given. Both delete paths call this with the
        // fragment's tabType and "1" to fetch the first page again. If the stored user info is not
        // valid JSON, the empty string is returned.
        PreferenceStore pref = PreferenceStore.getInstance(context);
        String result = "";
        String myInfo = pref.getString("userInfo");

        try {
            JSONObject json = new JSONObject(myInfo);
            String servicedata = JsonHelper.getNestedObjectByDotPath(json, "msg.servicedata").optString("talkID");

            Bundle write_data = new Bundle();
            write_data.putString("talkId", servicedata);
            write_data.putString("limit", "20");
            write_data.putString("searchType", type);
            write_data.putString("startIndex", startIndex);
            result = UrlParamUtil.bundleToJson(write_data).toString();
        } catch (JSONException e) {
        }
        return result;
    }

    /**
     * Binds one note row. Visibility, styles, text, tags and listeners are all set on every call,
     * because holders are recycled and would otherwise show another row's state. The order
     * matters: the row is hidden first, and only a channel whose last message is a UserMessage is
     * filled in, since the sender, date and body all come from that message.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // 값 바인딩
        final NoteListViewHolder viewHolder = (NoteListViewHolder) holder;

        // Each item must be a ChannelModel, which getAt is asked for. The holder must be a
        // NoteListViewHolder, as created in onCreateViewHolder.
        final ChannelModel item = this.getAt(position, ChannelModel.class);
        final GroupChannel groupChannel = item.getGroupChannel();
        // Rows whose last message is missing or not a UserMessage return here with the row hidden,
        // so a recycled holder's views from its previous binding are neither shown nor tappable.
        holder.itemView.setVisibility(View.INVISIBLE);
        if (groupChannel.getLastMessage() == null) {
            return;
        }

        if (!(groupChannel.getLastMessage() instanceof UserMessage)) {
            return;
        }

        holder.itemView.setVisibility(View.VISIBLE);
        User user = ((UserMessage) groupChannel.getLastMessage()).getSender();
        String nickname = user.getNickname();

        ImageView imageView = viewHolder.profileImage;
        // For channels with custom type "CM", the displayed name is resolved through userManager
        // and the avatar is drawn by ChannelModel.setCovImageDrawable from that name. Other
        // channels load the sender's profile URL as a circle, with a default drawable. The name
        // chosen here also decides the sent or received styling below.
        if ("CM".equals(groupChannel.getCustomType())) {
            nickname = userManager.resolveUserName(ChannelModel.isCompanyChannel(groupChannel), user.getUserId(), user.getNickname());
            ChannelModel.setCovImageDrawable(context, nickname, imageView);
        } else {
            String url = user.getProfileUrl();
            ImageLoader.loadCircleBitmap(context, imageView, url, R.drawable.profile_detail);
        }

        viewHolder.profileName.setText(nickname);

        ImageView memo_type = viewHolder.memoType;
        LinearLayout rootView = viewHolder.rootView;
        LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        // Comparing the displayed nickname with the stored USER_NAME decides sent versus received.
        // Sent notes get the send icon and an enabled share image and text; received notes get the
        // receive icon, with the share image and text disabled.
        String NAME = PreferenceStore.getInstance(mContext).getString("USER_NAME");
        ImageView share_image = viewHolder.reSendImage;
        TextView share_text = viewHolder.shareText;

        // 최하단 Margin 처리
        if (position == getItemCount() - 1) {
            // Only the last row gets a bottom margin, from px_34. Every other row resets it to 0,
            // because a recycled last-row holder would otherwise keep the margin.
            DebugLog.logDebugTagged("TAG", "position: " + position + " COUNT: " + (getItemCount() - 1));
            rootParams.bottomMargin = AppUtil.getPixelDimension(context, R.dimen.px_34);
        } else {
            rootParams.bottomMargin = 0;
        }

        if (nickname.equals(NAME)) {
            // 내가보낸쪽지
            memo_type.setBackgroundResource(R.drawable.ico_memo_send);
            rootView.setBackgroundResource(R.drawable.box_line_ffffff);
            share_image.setBackgroundResource(R.drawable.share_icon_t);
            share_image.setEnabled(true);
            share_text.setTextColor(Color.parseColor("#DDDDDD"));
            share_text.setEnabled(true);
        } else {
            // 내가받은쪽지함
            memo_type.setBackgroundResource(R.drawable.ico_memo_resive);
            rootView.setBackgroundResource(R.drawable.box_line_f2fdfe);
            share_image.setBackgroundResource(R.drawable.ico_memo_bot_menu4);
            share_image.setEnabled(false);
            share_text.setTextColor(Color.parseColor("#000000"));
            share_text.setEnabled(false);

        }

        // 날짜 처리
        String date = DateUtils.formatMillisLocal(((UserMessage) groupChannel.getLastMessage()).getCreatedAt(), "yyyy.MM.dd a hh:mm");
        // Shows the last message's creation time, formatted by DateUtils.formatMillisLocal with
        // the pattern "yyyy.MM.dd a hh:mm".
        viewHolder.date.setText(date);


        final CheckBox favoriteCheckBox = viewHolder.favoriteCheckBox;
        // The listener sends {"bkmrAddDstic":"A" or "D","noteId":channelUrl} to
        // setNoteMessageFavorites. It is attached before setChecked below, so when binding changes
        // the box's state, the listener fires and writes this item's current flag to the local
        // database.
        favoriteCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String channelUrl = item.getChannelUrl();
                JSONObject sendObj = new JSONObject();
                try {
                    if (isChecked) {
                        sendObj.put("bkmrAddDstic", "A");
                        sendObj.put("noteId", channelUrl);


                    } else {
                        sendObj.put("noteId", channelUrl);
                        sendObj.put("bkmrAddDstic", "D");
                    }
                } catch (JSONException e) {
                }

                setNoteMessageFavorites(sendObj);
            }
        });

        if ("Y".equals(item.getFavoriteYn())) {
            favoriteCheckBox.setChecked(true);
        } else {
            favoriteCheckBox.setChecked(false);
        }
        LinearLayout titleLayout = viewHolder.titleLayout;
        String titleStr = groupChannel.getName();

        // 제목의 [RE] 개수
        int count = 0;
        int fromIndex = -1;
        // Each search starts one character after the previous match. "[RE][RE] Hi" is found at 0
        // and at 4, so count becomes 2; a name without the marker leaves count at 0.
        while ((fromIndex = titleStr.indexOf("[RE]", fromIndex + 1)) >= 0) {
            count++;
        }


        // The title row is rebuilt from scratch on each bind. Without removeAllViews, a recycled
        // holder would pile up badges and titles.
        titleLayout.removeAllViews();
        LinearLayout.LayoutParams params;
        TextView tv = new TextView(context);
        tv.setTextAppearance(context, R.style.text_54_000000);

        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = AppUtil.getPixelDimension(context, R.dimen.px_23);
        tv.setLayoutParams(params);
        // For "[RE][RE] Hi", the first marker becomes a fixed-size "RE" badge with the px_60 left
        // inset, and the second becomes plain "[RE]" text. Then comes the title with every marker
        // removed, which is " Hi" including its leading space. Without markers, the title itself
        // takes the px_60 inset instead of px_23.
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                TextView reView = new TextView(context);
                reView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams reParams;

                if (i == 0) {
                    reView.setText("RE");
                    reView.setBackgroundResource(R.drawable.img_memo_re);
                    reView.setTextAppearance(context, R.style.text_44_ffffff);

                    reParams = new LinearLayout.LayoutParams(
                            AppUtil.getPixelDimension(context, R.dimen.px_115),
                            AppUtil.getPixelDimension(context, R.dimen.px_75));
                    reParams.leftMargin = AppUtil.getPixelDimension(context, R.dimen.px_60);
                    reParams.rightMargin = AppUtil.getPixelDimension(context, R.dimen.px_8);
                } else {
                    reView.setText("[RE]");
                    reView.setTextAppearance(context, R.style.text_44_2c2c2c);
                    reParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                reView.setLayoutParams(reParams);
                reView.setVisibility(View.VISIBLE);
                titleLayout.addView(reView);
            }
            tv.setText(titleStr.replace("[RE]", ""));
        } else {
            tv.setText(titleStr);
            params.leftMargin = AppUtil.getPixelDimension(context, R.dimen.px_60);
            tv.setLayoutParams(params);
        }
        titleLayout.addView(tv);


        final TextView content = viewHolder.content;

        // A long press copies the body to the clipboard and consumes the event only when there is
        // text. Returning false on empty text lets the press go unhandled.
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                String text = content.getText().toString();
                if (text != null && text.length() > 0) {

                    CommonUtil.copyToClipboard(mContext, text);
                    Toast.makeText(mContext, mContext.getString(R.string.msg_chat_copy), Toast.LENGTH_SHORT).show();

                    return true;
                }
                return false;
            }
        });
        // Every bind starts collapsed at two lines, which matches the toggle reset below.
        content.setMaxLines(2);

        // The body is the "ctnt" field of the last message's data JSON. optString gives an empty
        // string when the field is absent, and invalid JSON skips setText.
        String data = ((UserMessage) groupChannel.getLastMessage()).getData();


        try {
            JSONObject dataJson = new JSONObject(data);
            String ctnt = dataJson.optString("ctnt");


            content.setText(ctnt);
        } catch (JSONException e) {
        }

        // The toggle is reset to unchecked with the open arrow on each bind, so a recycled holder
        // does not keep another row's toggle state.
        final ToggleButton expandBtn = viewHolder.expandButton;
        expandBtn.setBackgroundResource(R.drawable.btn_arrow_nor);
        expandBtn.setChecked(false);
        final RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
        // The line count is known only after the TextView has laid out the new text, so the check
        // is posted to run after layout. More than two lines shows the expand button and sets a
        // px_60 bottom margin. Otherwise the button is GONE, which also makes expandBtnOnClick
        // return early, and the bottom margin is px_30.
        content.post(new Runnable() {

            @Override
            public void run() {
                if (content.getLineCount() > 2) {
                    expandBtn.setVisibility(View.VISIBLE);
                    contentParams.setMargins(AppUtil.getPixelDimension(context, R.dimen.px_59), AppUtil.getPixelDimension(context, R.dimen.px_48), AppUtil.getPixelDimension(context, R.dimen.px_59), AppUtil.getPixelDimension(context, R.dimen.px_60));
                } else {
                    expandBtn.setVisibility(View.GONE);
                    contentParams.setMargins(AppUtil.getPixelDimension(context, R.dimen.px_59), AppUtil.getPixelDimension(context, R.dimen.px_48), AppUtil.getPixelDimension(context, R.dimen.px_59), AppUtil.getPixelDimension(context, R.dimen.px_30));
                }

                content.setLayoutParams(contentParams);
            }
        });

        // Both the text and its background toggle the expansion, and both share the same button
        // state.
        content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                expandBtnOnClick(expandBtn, content);
            }
        });

        viewHolder.contentBackground.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                expandBtnOnClick(expandBtn, content);
            }
        });

        TextView scheduleDate = viewHolder.scheduleDate;
        ImageView calendarImage = viewHolder.calendarImage;
        // Shows the member count minus one as the recipient count, followed by the "명" suffix.
        viewHolder.sendCount.setText((groupChannel.getMemberCount() - 1) + "명");


        // Schedule fields come from the channel's own data JSON, not from the message. Both
        // schedule branches show the area and disable the calendar image and text, with black
        // text. Without scheYn "Y", the area is GONE and the image and text are enabled with
        // #DDDDDD text. A JSONException or ParseException skips the rest of this block.
        String groupData = groupChannel.getData();
        LinearLayout scheduleDateArea = viewHolder.scheduleDateArea;
        try {
            JSONObject jsonObject = new JSONObject(groupData);

            String scheYn = jsonObject.optString("scheYn");
            String allDayYn = jsonObject.optString("allDayYn");
            String ympart1 = jsonObject.optString("scheStartYms");
            String ympart2 = jsonObject.optString("scheEndYms");

            String scheStartYms = jsonObject.optString("scheStartDte");
            String scheEndDte = jsonObject.optString("scheEndDte");
            // All-day schedules pass the date-only fields to getFormattedDateTime: scheStartDte,
            // read into the variable scheStartYms, and scheEndDte. Timed schedules pass
            // scheStartYms and scheEndYms, held in ympart1 and ympart2, to
            // DateUtils.formatDateRange.
            if ("Y".equals(scheYn) && "Y".equals(allDayYn)) {
                scheduleDate.setText(getFormattedDateTime(scheStartYms, scheEndDte));
                scheduleDateArea.setVisibility(View.VISIBLE);
                calendarImage.setBackgroundResource(R.drawable.ico_memo_bot_menu02);
                calendarImage.setEnabled(false);
                viewHolder.calendarText.setTextColor(Color.parseColor("#000000"));
                viewHolder.calendarText.setEnabled(false);
            } else if ("Y".equals(scheYn) && !"Y".equals(allDayYn)) {
                scheduleDate.setText(DateUtils.formatDateRange(ympart1, ympart2, "yyyy.MM.dd a hh:mm"));

                scheduleDateArea.setVisibility(View.VISIBLE);
                calendarImage.setBackgroundResource(R.drawable.ico_memo_bot_menu02);
                calendarImage.setEnabled(false);
                viewHolder.calendarText.setTextColor(Color.parseColor("#000000"));
                viewHolder.calendarText.setEnabled(false);

            } else {
                scheduleDateArea.setVisibility(View.GONE);
                calendarImage.setBackgroundResource(R.drawable.ico_memo_bot_menu02_t);
                calendarImage.setEnabled(true);
                viewHolder.calendarText.setTextColor(Color.parseColor("#DDDDDD"));
                viewHolder.calendarText.setEnabled(true);

            }


        } catch (JSONException e) {
        } catch (ParseException e) {
        }


        // 클릭 리스너
        LinearLayout sendPop = viewHolder.sendPop;
        // Each action view carries what its branch of onClick needs: send_pop holds the row
        // position, calendar_save the ChannelModel, and note_delete and share a ResendItem with
        // both. Tags are set on every bind so that a recycled view points at its current row.
        sendPop.setTag(position);
        sendPop.setOnClickListener(this);

        LinearLayout calenderSave = viewHolder.calendarSave;
        calenderSave.setTag(item);
        calenderSave.setOnClickListener(this);

        LinearLayout noteDelete = viewHolder.noteDelete;
        noteDelete.setTag(new ResendItem(item, position));
        noteDelete.setOnClickListener(this);

        LinearLayout shareLayout = viewHolder.shareLayout;
        shareLayout.setTag(new ResendItem(item, position));
        shareLayout.setOnClickListener(this);


    }

    /**
     * Sends row actions to a branch by view id. Each branch casts the tag type that
     * onBindViewHolder set for that view.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_pop:
                // send_pop: the tag is the row position, and it opens the recipient dialog for the
                // NoteItem at that index.
                int tag = (int) view.getTag();
                setFriendListHtml(tag);
                break;
            case R.id.calendar_save:
            {
                ChannelModel tTag = (ChannelModel) view.getTag();
                final GroupChannel groupChannel = tTag.getGroupChannel();

                String data = groupChannel.getData();


                try {
                    final JSONObject aa = new JSONObject(data);
                    String scheYn = aa.optString("scheYn");
                    // Export is offered only when scheYn is present and not "N"; otherwise an
                    // explanatory message is shown. Malformed channel data throws JSONException,
                    // and the tap then does nothing.
                    if (!TextUtils.isEmpty(scheYn) && !"N".equals(scheYn)) {
                        ((CommonActivity) context).showDialog("선택하신 쪽지를 외부 캘린더에 저장하시겠어요?", "취소", "확인",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        // The title comes from the channel name and the
                                        // description from the last message's "ctnt". The time
                                        // fields are read from the channel data that was parsed
                                        // before the dialog opened.
                                        String data = ((UserMessage) groupChannel.getLastMessage()).getData();

                                        try {
                                            JSONObject data1 = new JSONObject(data);
                                            String ctnt = data1.optString("ctnt");
                                            String title = groupChannel.getName();;

                                            String scheStartYms = aa.optString("scheStartYms");
                                            String scheEndYms = aa.optString("scheEndYms");
                                            String scheStartDte = aa.optString("scheStartDte");
                                            String scheEndDte = aa.optString("scheEndDte");
                                            String allDayYn = aa.optString("allDayYn");

                                            // Builds {"events":[{title, description,
                                            // start_datetime, end_datetime, is_allday}]}, the
                                            // shape that exportEventList parses into
                                            // EventGetResponse.
                                            JSONObject sendObj = new JSONObject();
                                            JSONObject events = new JSONObject();
                                            //title, description, start_datetime, end_datetime
                                            events.put("title", title);
                                            events.put("description", ctnt);

                                            // All-day notes run from "00:00" on the start date to
                                            // "23:59" on the end date. The end becomes "yyyy-MM-dd
                                            // 23:59" plus ":59", while the start's "00" hour goes
                                            // through the midnight branch of
                                            // getFormattedDateTimeForExport. Timed notes convert
                                            // scheStartYms and scheEndYms the same way, with ":00"
                                            // and ":59" appended as seconds.
                                            if ("Y".equals(allDayYn)) {
                                                events.put("start_datetime", getFormattedDateTimeForExport(scheStartDte + " 00:00") + ":00");
                                                events.put("end_datetime", getFormattedDateTimeForExport(scheEndDte + " 23:59") + ":59");
                                            } else {
                                                events.put("start_datetime", getFormattedDateTimeForExport(scheStartYms) + ":00");
                                                events.put("end_datetime", getFormattedDateTimeForExport(scheEndYms) + ":59");
                                            }
                                            // is_allday is the string "false" in both branches;
                                            // all-day notes carry their range as explicit start
                                            // and end times.
                                            events.put("is_allday", "false");


                                            JSONArray eventsList = new JSONArray();

                                            eventsList.put(0, events);
                                            sendObj.put("events", eventsList);

                                            // An empty callbackId is passed through to
                                            // saveEventsToCalendar.
                                            exportEventList(sendObj.toString(), "");
                                        } catch (JSONException e) {

                                        }


                                    }
                                });
                    } else {
                        ((CommonActivity) context).showMessage("일정이 없는 쪽지는 캘린더에 저장할 수 없습니다.", "확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (JSONException e) {
                }
            }
            break;

            case R.id.note_delete:
                // note_delete: asks for confirmation, then hides the channel that the local
                // ChannelDatabase holds for the note's URL. A null model, or a channel missing
                // from the database, only closes the dialog.
                final ResendItem tTag2 = (ResendItem) view.getTag();

                final int pos = tTag2.position;
                final ChannelModel channelModel = tTag2.channelModel;

                ((CommonActivity) context).showDialog("쪽지를 삭제하시겠습니까?", "취소", "확인",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, int which) {
                                if (channelModel != null) {
                                    final String channelUrl = channelModel.getChannelUrl();

                                    final GroupChannel channel = ChannelDatabase.getInstance().getGroupChannel(context, channelUrl);

                                    if (channel != null) {
                                        // The hide result's exception is not inspected, so the
                                        // local record is removed and the success message is shown
                                        // either way.
                                        channel.hide(true, new GroupChannel.GroupChannelHideHandler() {
                                            @Override
                                            public void onResult(SendBirdException e) {
                                                ChannelDatabase.getInstance().deleteChannelByUrl(context, channelUrl);
                                                dialogInterface.dismiss();
                                                ((CommonActivity) context).showMessage("쪽지가 삭제되었습니다.", "확인", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();

                                                        // After the user acknowledges the message, the entry
                                                        // at the bound position is removed from
                                                        // noteItemList, and the fragment is asked for the
                                                        // first page again.
                                                        noteItemList.remove(pos);
                                                        fragment.getNoteMessage(noteMsg(fragment.tabType, "1"), "");
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        dialogInterface.dismiss();
                                    }

                                } else {
                                    dialogInterface.dismiss();
                                }

                            }
                        });
            break;
            case R.id.share:
                // share: the NoteItem is taken from noteItemList by the bound position, so that
                // list must be loaded and in the same order as the rows. Notes whose last sender's
                // nickname equals the stored USER_NAME are refused with a message. Others open the
                // reply page, with the ChannelModel and NoteItem passed as serialized arguments.
                // Any exception, such as an out-of-range index, is swallowed and the tap does
                // nothing.
                final ResendItem tTag = (ResendItem) view.getTag();

                int position = tTag.position;
                final ChannelModel channelModel1 = tTag.channelModel;
                try {
                    DebugLog.logDebugTagged("TAG", "PO: " + position);

                    final NoteItem noteItem = noteItemList.get(position);

                    String sender = ((UserMessage) channelModel1.getGroupChannel().getLastMessage()).getSender().getNickname();
                    String NAME = PreferenceStore.getInstance(mContext).getString("USER_NAME");

                    if (sender.equals(NAME)) {
                        ((CommonActivity) context).showMessage("보낸쪽지는 답장할 수 없습니다.", "확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        Bundle bd = new Bundle();
                        bd.putSerializable("channelModel", channelModel1);
                        bd.putSerializable("noteItem", noteItem);
                        ((CommonActivity) context).startPageWithAuthCheck("C057853", null, null, bd);
                    }
                } catch (Exception e) {
                }
                break;
        }

    }

    /**
     * Tag object that pairs a row's ChannelModel with the position it was bound at, for the delete
     * and share actions.
     */
    public class ResendItem {
        ChannelModel channelModel;
        int position;

        public ResendItem(ChannelModel channelModel, int position) {
            this.channelModel = channelModel;
            this.position = position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates itemview_note_list through ViewHolderFactory; onBindViewHolder casts the result
        // to NoteListViewHolder.
        return ViewHolderFactory.createViewHolder(parent, R.layout.itemview_note_list);
    }

    // 쪽지 수신자 목록 보기
    public void setFriendListHtml(int pos) {
        // Builds the recipient dialog for the NoteItem at pos. Members whose talk id matches the
        // writer's are skipped and taken off member_cnt. The rest count as read when readYn is "Y"
        // and as unread otherwise, and are listed with names cut to four characters. Example: five
        // members including the writer, three of them with readYn "Y", give member_cnt 4, read 3
        // and unread 1. Any exception, including an out-of-range pos, is swallowed and no dialog
        // appears.
        try {
            final NoteItem noteItem = noteItemList.get(pos);
            List<NoteMember> friendList = noteItem.getNoteTagetList();
            int member_cnt = friendList.size(); //전체멤버 수
            int friendReadCnt = 0;
            int friendUnReadCnt = 0;
            String frndCoDstic = noteItem.getFrndCoDstic();
            ArrayList<FriendListItemModel> itemArray = new ArrayList<FriendListItemModel>();
            if (friendList.size() > 0) {
                for (int i = 0; i < friendList.size(); i++) {
                    NoteMember friendModel = friendList.get(i);
                    String frflPhtoURI = friendModel.getFrflPhtoURI();
                    String name = friendModel.getName();

                    String writerTalkId = noteItem.getWrtrTalkId();
                    String friendTalkId = friendModel.getTalkId();

                    DebugLog.logDebugTagged("TAG", "wrtrTalkId: " + writerTalkId + "talkId: " + friendTalkId);
                    if (writerTalkId.equals(friendTalkId)) {
                        member_cnt--;
                        continue;
                    }

                    String readYn = friendModel.getReadYn();

                    if ("Y".equals(readYn)) {
                        friendReadCnt++;
                    } else {
                        friendUnReadCnt++;
                    }

                    if (name.length() > 4) {
                        name = name.substring(0, 4);
                    }

                    DebugLog.logDebugTagged("TAG", "AA: " + frflPhtoURI);

                    itemArray.add(new FriendListItemModel(frflPhtoURI, name, readYn, frndCoDstic, friendTalkId));
                }
            }

            // The title prefix depends on frndCoDstic: "CM" picks the company label, and any other
            // value picks the friend label. The member count and the start of the read section are
            // appended, and the read and unread counts go to FriendListDialog separately.
            String title = "";
            if ("CM".equals(frndCoDstic)) {
                title = "회사";
            } else {
                title = "친구";
            }
            title += " " + member_cnt + "명 (읽음 ";
            new FriendListDialog(context, title, friendReadCnt, friendUnReadCnt, itemArray).show();
        } catch (Exception e) {
        }
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes by the caller are seen by the
     * position lookups. No notify method is called here.
     */
    public void setNoteListInfo(ArrayList<NoteItem> noteItemList) {
        this.noteItemList = noteItemList;
    }

    /**
     * Writes a favorite change to the local ChannelDatabase. bkmrAddDstic is passed to
     * updateChannelHidden with the note id; the checkbox listener sets it to "A" when checked and
     * "D" when unchecked. A missing key throws JSONException, and nothing is written.
     */
    public void setNoteMessageFavorites(final JSONObject jsonObject) {

        try {
            final String favoriteYn = jsonObject.getString("bkmrAddDstic");
            final String noteId = jsonObject.getString("noteId");

            ChannelDatabase.getInstance().updateChannelHidden(context, noteId, favoriteYn);
        } catch (JSONException e) {
        }


    }


    /**
     * Replaces the recipient list of the first NoteItem whose id matches. An empty id, or no
     * match, leaves every item unchanged. Only the data changes; no row is redrawn here.
     */
    public void updateNoteListMemberInfo(String noteId, List<NoteMember> noteTagetList) {
        if (TextUtils.isEmpty(noteId)) {
            return;
        }
        for (NoteItem noteItem : noteItemList) {
            if (noteId.equals(noteItem.getNoteId())) {
                noteItem.setNoteTagetList(noteTagetList);
                break;
            }

        }
    }


}
