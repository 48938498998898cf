/*
 * Lists the links shared in the current chat channel, grouped under date rows. initProcess loads
 * messages from ChatMessageCache for the channel held by TotalMenuMessengerChatFragment and keeps
 * UserMessages whose custom type is "URL". It adds each one to a ChatLinkAdapter, inserting a date
 * row whenever the day changes. With no channel the page resets, and when no links are found the
 * empty-state layout replaces the list.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatLinkAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerChatFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.UserMessage;

import java.util.List;

import unnamed.ChatMessageCache;
import unnamed.DateFormatUtil;

/* ***************************
 *
 * 채팅방 메뉴 - 링크
 *
 *****************************
 */

public class LinkFragment extends MsgNativePageFragmentBase {

    private LinearLayout llNoLink; // 공유된 링크가 없을 때
    private RecyclerView rvLink;

    private ChatLinkAdapter adapter;

    /**
     * Runs before the channel check, so rvLink gets an adapter even on the reset path.
     */
    private void setAdapter() {
        adapter = new ChatLinkAdapter(getActivity(), this);
        rvLink.setLayoutManager(makeLinearLayoutManagerVertical());
        rvLink.setAdapter(adapter);
    }

    @Override
    protected void initProcess(Bundle savedInstanceState) {
        setAdapter();
        // Without a channel there is no URL to look messages up by, so the page resets and
        // returns.
        if(TotalMenuMessengerChatFragment.getChatFragmentChannel() == null) {
            onReset();
            return;
        }
        // 대화에서 공유된 링크 데이터를 가져옴
        List<BaseMessage> dataList = ChatMessageCache.loadPendingMessages(getContext(), TotalMenuMessengerChatFragment.getChatFragmentChannel().getChannelUrl());

        // This first check covers only a null or empty message list; filtering for links happens
        // below.
        if (dataList == null || dataList.size() == 0) { // 데이터 없음
            rvLink.setVisibility(View.GONE);
            llNoLink.setVisibility(View.VISIBLE);
        } else {
            rvLink.setVisibility(View.VISIBLE);
            llNoLink.setVisibility(View.GONE);

            for (BaseMessage msg : dataList) {
                // Example: links from day A, day A and day B give rows [date A, link, link, date
                // B, link]; all other messages add no rows.
                if (msg instanceof UserMessage && TextUtils.equals(((UserMessage) msg).getCustomType(), "URL")) { // 링크인 경우만 필터링
                    if(adapter.getItemCount() > 0) { // 데이터가 있다면
                        ChatModel item = adapter.getAt(adapter.getItemCount()- 1, ChatModel.class);
                        // When the last row has content type 4 the day comparison is skipped, so
                        // no separator is added directly after it.
                        if(item != null && item.getItemContentType() != 4) { // 직전 아이템의 타입이 '날짜' 타입이 아니면
                            BaseMessage baseMessageTmp = item.getBaseMessage();
                            if(!DateFormatUtil.isSameDay(msg.getCreatedAt(), baseMessageTmp.getCreatedAt())) { // 직전 메시지의 날짜와 다르면
                                adapter.add(new ChatModel(msg.getCreatedAt())); // 새로운 날짜의 구분선 삽입
                            }
                        }
                    } else {
                        // The first link always gets a date row, since there is no earlier row to
                        // compare days with.
                        adapter.add(new ChatModel(msg.getCreatedAt()));
                    }

                    adapter.add(new ChatModel(msg));
                }
            }

            // Messages existed but none were links, so the empty view replaces the list made
            // visible above.
            if(adapter.getList() == null || adapter.getList().size() == 0) {
                rvLink.setVisibility(View.GONE); /* 공유된 링크가 없는 경우 */
                llNoLink.setVisibility(View.VISIBLE);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_link, container, false);

        llNoLink = (LinearLayout) rootView.findViewById(R.id.llNoLink);
        rvLink = (RecyclerView) rootView.findViewById(R.id.rvLink);
        rootView.findViewById(R.id.btnClose).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                apiController.onReset();
                break;
        }
    }
}
