/*
 * Binds the rows of a main-menu alert list that all share one layout. At bind time, the row's
 * model type decides what is shown. Friend and notice models fill a single button with their text.
 * Chat models show a message preview with a relative timestamp.
 */
package com.solnoren.liivtalk.messenger.adapter.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.UrlMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuFirendModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuNotiModel;
import com.sendbird.android.UserMessage;

import unnamed.ChatScreenContext;
import unnamed.DateFormatUtil;

@Deprecated
public class MainMenuAlarmAdapter extends RecyclerViewBaseAdapter {

  private ChatScreenContext provider;

  public MainMenuAlarmAdapter(Context context, ChatScreenContext provider) {
    super(context, provider);
    this.provider = provider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // The base bind runs first; the row's views are then read through mHolder.
    super.onBindViewHolder(holder, position);
    Button alram = (Button)mHolder.get(R.id.textTx);
    LinearLayout chatMsg = (LinearLayout)mHolder.get(R.id.chatLayout2);
    TextView chatMsgTx = (TextView)mHolder.get(R.id.contentTx2);
    TextView chatMsgTime = (TextView)mHolder.get(R.id.timeTx);
    TextView chatMsgCount = (TextView)mHolder.get(R.id.chatCount);
    // Holders are recycled, so every optional part is hidden first. The count view uses INVISIBLE,
    // which keeps its layout space.
    alram.setVisibility(View.GONE);
    chatMsg.setVisibility(View.GONE);
    chatMsgCount.setVisibility(View.INVISIBLE);

    ItemInterface model = getAt(position, ItemInterface.class);
    if(model instanceof MainMenuFirendModel) {
      alram.setVisibility(View.VISIBLE);
      alram.setText(((MainMenuFirendModel) model).getAlramText());

    } else if(model instanceof MainMenuNotiModel) {
      alram.setVisibility(View.VISIBLE);
      alram.setText(((MainMenuNotiModel) model).getNotiMsg());
    } else if(model instanceof ChatModel){
      chatMsg.setVisibility(View.VISIBLE);
      ChatModel chatModel = (ChatModel) model;
      // The cast requires the chat's base message to be a Sendbird UserMessage; any other message
      // type throws ClassCastException.
      UserMessage message = (UserMessage) chatModel.getBaseMessage();
      UrlMessageData data = UrlMessageData.fromJSON(UrlMessageData.class, message.getData());
      long currentTime = message.getCreatedAt();
      String relativeTime = "";
      // A non-positive creation time leaves the time text empty instead of formatting it.
      if(currentTime > 0) {
        relativeTime = DateFormatUtil.formatRelativeTime(currentTime);
      }
      chatMsgTx.setText(message.getMessage());
      chatMsgTime.setText(relativeTime);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // The view type argument is ignored; every row uses this one layout.
    View v = mInflater.inflate(R.layout.itemview_main_menu_alarm, viewGroup, false);
    return new RecyclerViewHolder(v);
  }


}
