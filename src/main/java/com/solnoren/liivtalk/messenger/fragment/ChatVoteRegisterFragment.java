/*
 * Vote creation screen for a channel. initView builds a form with a title field, notice and
 * anonymous check boxes, a text-or-date mode choice and three item rows. The add button appends
 * rows up to twenty, and switching mode rebuilds every row and clears its text. The complete
 * button runs registerVote, which validates the title and items and packs them into a VoteData. It
 * hands that to the "Local5001" page through apiController, and when a "Local5000" response comes
 * back the screen finishes with that JSON. The channel arrives through makeRequestDatas and
 * initProcess.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.VoteData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.view.TitleBarView;
import com.solnoren.liivtalk.messenger.view.VoteItemInputLayout;
import com.sendbird.android.Member;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringFormatUtils;

/*
    투표 등록 화면.
 */
public class ChatVoteRegisterFragment extends MsgNativePageFragmentBase {
    private final static String logTag = "ChatVoteRegisterFragment";

    private static final String BK_channelModel     = "BK_channelModel";
    private static final String BK_chatModel     = "BK_chatModel";

    /**
     * Three rows are shown at start; registering needs at least two non-empty items; the add
     * button stops at twenty rows.
     */
    private static final int VOTE_LIST_ITEM_DEFAULT_SIZE = 3;
    private static final int VOTE_LIST_ITEM_MIN_SIZE = 2;
    private static final int VOTE_LIST_ITEM_MAX_SIZE = 20;

    /**
     * Kept in the same order as the children of mLayoutVoteItemList, so a row's index gives its
     * 1-based number in content descriptions.
     */
    private ArrayList<VoteItemInputLayout> mVoteItemInputLayoutList = new ArrayList<>();

    //타이틀 바,
    private TitleBarView mTitleBarView;
    private CheckBox mCbNoti;
    private CheckBox mCbAnonyMous;

    //투표제목
    private EditText mEtVoteTitle;

    //날짜 선택창 라디오 버튼, 텍스트 선택창 라디오 버튼,
    private RadioButton mRbText;
    private RadioButton mRbDate;

    private LinearLayout mLayoutVoteItemList;
    private LinearLayout mLayoutVoteItemAdd;

    private ChannelModel mChannelModel;
    /**
     * Rebuilt from scratch on each registerVote call, so a failed attempt leaves nothing behind.
     */
    private JSONArray mVoteItems;

    /**
     * Today's date, read once in onCreateView; every date picker opens on it, not on a date chosen
     * earlier.
     */
    private int mYear;
    private int mMonth;
    private int mDay;


    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                // 좌측 백버튼
                case R.id.iv_title_bar_left:
                    finishPage();
                    break;
                // 우측 글자버튼 ( 완료 버튼 )
                case R.id.tv_title_bar_right:
                    registerVote();
                    break;

                case R.id.layout_vote_item_add:
                    // With twenty rows already present the tap only shows a toast, so the list
                    // never grows past the maximum.
                    if (mVoteItemInputLayoutList.size() >= VOTE_LIST_ITEM_MAX_SIZE) {
                        Toast.makeText(getContext(), "투표 항목 최대 " + VOTE_LIST_ITEM_MAX_SIZE + "개 까지 가능합니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    VoteItemInputLayout voteItemInputLayout = new VoteItemInputLayout(getContext());
                    // The new row's index is the current size, e.g. with three rows it is numbered
                    // 4. It is set up before being added, so it follows the mode checked at that
                    // moment.
                    setLayoutItem(voteItemInputLayout, mVoteItemInputLayoutList.size());
                    mLayoutVoteItemList.addView(voteItemInputLayout);
                    mVoteItemInputLayoutList.add(voteItemInputLayout);
                    break;

                // setLayoutItem clears each row's text, so changing mode, or tapping the already
                // checked button, discards everything typed or picked.
                case R.id.rb_text:
                    // 투표 항목 입력창들 초기화 ( 날짜 선택창이였던것을 다시 텍스트 입력창으로 )
                    for (int i = 0; i < mVoteItemInputLayoutList.size(); i++) {
                        VoteItemInputLayout itemLayout = mVoteItemInputLayoutList.get(i);
                        setLayoutItem(itemLayout, i);
                    }
                    break;

                case R.id.rb_date:
                    // 투표 항목 입력창들 초기화 ( 텍스트 입력창이였던것을 다시 날짜 선택창으로 )
                    for (int i = 0; i < mVoteItemInputLayoutList.size(); i++) {
                        VoteItemInputLayout itemLayout = mVoteItemInputLayoutList.get(i);
                        setLayoutItem(itemLayout, i);
                    }
                    break;
            }
        }
    };

    /**
     * Blank rows are skipped rather than rejected, e.g. rows "a", "", "b" give two items and pass
     * the minimum. Text made only of spaces is not empty and counts as an item. The title check
     * runs first, then the count limits, then duplicates as judged by
     * StringFormatUtils.hasDuplicates. Only after all pass is the result sent.
     */
    private void registerVote() {
        mVoteItems = new JSONArray();
        for (VoteItemInputLayout voteItemInputLayout : mVoteItemInputLayoutList) {
            LogHelper.logDebugWithTag(logTag, "item text ( " + voteItemInputLayout.getItemText() + " )");
            if (!voteItemInputLayout.getItemText().isEmpty()) {
                mVoteItems.put(voteItemInputLayout.getItemText());
            }
        }

        if (TextUtils.isEmpty(mEtVoteTitle.getText().toString())) {
            Toast.makeText(getContext(), "투표 제목을 입력해주세요", Toast.LENGTH_SHORT).show();
            return;
        }

        // 입력된 투표 항목 개수가 최소 개수보다 적으면 리턴.
        if (mVoteItems.length() < VOTE_LIST_ITEM_MIN_SIZE) {
            Toast.makeText(getContext(), "최소 " + VOTE_LIST_ITEM_MIN_SIZE + " 개 항목을 입력해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mVoteItems.length() > VOTE_LIST_ITEM_MAX_SIZE) {
            Toast.makeText(getContext(), "최대 " + VOTE_LIST_ITEM_MAX_SIZE + "개 항목까지 입력 가능합니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringFormatUtils.hasDuplicates(mVoteItems)) {
            Toast.makeText(getContext(), "중복되는 투표 항목이 있습니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The flags, the maker's talk id and the item array travel as one JSON string in the
        // VoteData data field, besides the title and items set directly.
        JSONObject voteData = new JSONObject();
        try {
            voteData.put("isNotice", mCbNoti.isChecked());
            voteData.put("isAnonymous", mCbAnonyMous.isChecked());
            voteData.put("voteMaker", userManager.getMyTalkId());
            voteData.put("vote_items", mVoteItems);
        } catch (JSONException e) {}

        VoteData voteRegisterResult = new VoteData();
        voteRegisterResult.setTitle(mEtVoteTitle.getText().toString());
        voteRegisterResult.setItems(mVoteItems);
        voteRegisterResult.setCustomType("VOTE");
        voteRegisterResult.setData(voteData.toString());

        LogHelper.logDebugWithTag(logTag, "투표 등록 완료 voteRegisterResult( " + voteRegisterResult.toJson() + " )");
        // The finished VoteData goes to the "Local5001" page as a Bundle built by
        // ChatVoteVoteFragment.makeRequestDatas; this screen stays open until onServerResponse
        // gets "Local5000".
        apiController.onBundleUpdate( "Local5001", ChatVoteVoteFragment.makeRequestDatas(mChannelModel, null, voteRegisterResult, true));
    }

    // 날짜 선택 누를경우 처리하기 위함 ( et 로 캐스팅함 )
    private void setDateText(View v) {
        // DatePicker months count from 0, so the listener adds 1. Picking month index 2, day 5
        // writes "<year>.3.5", with no zero padding. Only an EditText target gets the text.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (v instanceof EditText) {
                    ((EditText)v).setText(year + "." + (month + 1) + "." + dayOfMonth);
                }
            }
        },mYear,mMonth,mDay);
        datePickerDialog.show();
    }

    // 라디오버튼에 따라서 투표 항목 layout 의 하위 View 수정함.
    // 텍스트 옵션인 경우 직접 입력, 날짜 옵션인 경우 클릭 시 날짜 선택창을 띄움.
    private void setLayoutItem(VoteItemInputLayout itemLayout, int itemIndex) {
        // In text mode the row takes focus and a cursor and has no click handler. In date mode it
        // cannot take focus by touch, so a tap reaches the click handler and opens the picker
        // instead of the keyboard. Both modes clear the current text.
        if (mRbText.isChecked()) {
            itemLayout.setFocusableInTouchMode(true);
            itemLayout.setCursorVisible(true);
            itemLayout.setItemText("");
            itemLayout.setTextOnClickListener(null);
            itemLayout.setContentDescription(itemIndex + 1 + "번째 투표 항목 텍스트 입력창");
        } else {
            itemLayout.setItemText("");
            itemLayout.setCursorVisible(false);
            itemLayout.setFocusableInTouchMode(false);
            itemLayout.setTextOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDateText(v);
                }
            });
            itemLayout.setContentDescription(itemIndex + 1 + "번째 투표 항목 날짜 선택 입력창");
        }
    }


    /**
     * Only "Local5000" is handled; other pages are ignored. json must be non-null because it is
     * logged before the check.
     */
    @Override
    public void onServerResponse(String fromPageId, JSONObject json){
        LogHelper.logDebugWithTag(logTag, "onFragmentResult fromPageId ( " + fromPageId + " ) json ( " + json.toString() + " )");
        if(fromPageId.equals("Local5000")){
            finishWithResult("Local5000", json);
            return;
        }
    }

    /**
     * Only the channel is read. With no bundle mChannelModel stays null and is passed on as null
     * when a vote is registered.
     */
    @Override
    protected void initProcess(Bundle bundle) {
        if (bundle != null) {
            mChannelModel = (ChannelModel)bundle.getSerializable(BK_channelModel);
        }
    }

    // 방 인원 닉네임 목록으로 타이틀을 설정함
    private void setTitle(ChannelModel channelModel) {
        if (channelModel == null || channelModel.getGroupChannel() == null) {
            return;
        }

        StringBuffer strBuf = new StringBuffer();
        List<Member> memberList = channelModel.getGroupChannel().getMembers();
        if(memberList == null || memberList.size() == 0) {
            return;
        }

        for (int i = 0; i < memberList.size(); i++) {
            strBuf.append(memberList.get(i).getNickname());
            if (i < memberList.size() - 1) {
                strBuf.append(", ");
            }
        }

        mTitleBarView.setTitle("투표 : " + strBuf.toString());
    }

    // 해당 함수에서 view 초기화 및 기능 지정
    public void initView(View view) {
        mTitleBarView = view.findViewById(R.id.layout_title_bar);
        mCbNoti = view.findViewById(R.id.cb_noti);
        mCbAnonyMous = view.findViewById(R.id.cb_anonymous);
        mEtVoteTitle = view.findViewById(R.id.et_vote_title);
        mRbText = view.findViewById(R.id.rb_text);
        mRbDate = view.findViewById(R.id.rb_date);
        mLayoutVoteItemList = view.findViewById(R.id.layout_vote_item_list);
        mLayoutVoteItemAdd = view.findViewById(R.id.layout_vote_item_add);

        mTitleBarView.setTitle("투표");
        mTitleBarView.setTitleBarLeftImage(getContext().getResources().getDrawable(R.drawable.selector_btn_top_back), mOnClickListener );
        mTitleBarView.setTitleBarRightText("완료", mOnClickListener );
        mTitleBarView.setLeftImageDescription(getContext().getResources().getString(R.string.vote_title_bar_back));
        mTitleBarView.setRightTextDescription(getContext().getResources().getString(R.string.vote_title_bar_complete));
        mCbNoti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbNoti.setChecked(isChecked);
            }
        });
        mCbAnonyMous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbAnonyMous.setChecked(isChecked);
            }
        });

        // Checked before any row is added, so rows added later through setLayoutItem start in text
        // mode.
        mRbText.setChecked(true);

        // 디폴트 형태 설정. ( 투표 최소 개수보다 X 1 이 큰 개수를 기본적으로 띄운다. )
        mLayoutVoteItemList.removeAllViews();
        for (int i = 0; i < VOTE_LIST_ITEM_DEFAULT_SIZE; i++) {
            VoteItemInputLayout voteItemInputLayout = new VoteItemInputLayout(getContext());
            voteItemInputLayout.setContentDescription((i + 1) + "번재 투표 항목 텍스트 입력창");
            mLayoutVoteItemList.addView(voteItemInputLayout);
            mVoteItemInputLayoutList.add(voteItemInputLayout);
        }

        // Both radio buttons and the add row share mOnClickListener, which dispatches on the view
        // id.
        mRbText.setOnClickListener(mOnClickListener);
        mRbDate.setOnClickListener(mOnClickListener);
        mLayoutVoteItemAdd.setOnClickListener(mOnClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vote_register, container, false);

        // Captured before initView so the date fields are set before any row can open a picker.
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        initView(view);
        return view;
    }

    /**
     * Only the channel is stored; initProcess reads it back under the same key.
     */
    public static Bundle makeRequestDatas(ChannelModel channelModel){
        Bundle bundle = new Bundle();
        bundle.putSerializable(BK_channelModel, channelModel);
        return bundle;
    }
}
