/*
 * Shows a channel's file messages as a three-column album grid. initProcess builds the adapter and
 * closes the page when no chat channel is set; otherwise it connects, and onSendBirdConnected
 * fetches the channel and loads the first page from the local cache. Scrolling to the footer
 * appends older cached pages while the stored total exceeds what is loaded. Tapping an item opens
 * the detail page through the "Local1002" bundle event. The choose button sends the current list
 * under "Local1003", and a response flagged as changed reloads from cache. The messages field and
 * the adapter list are filled side by side, and taps index into messages by adapter position.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatAlbumAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IOnLoadMoreCallBack;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerChatFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ChannelDatabase;
import unnamed.ChatMessageCache;
import unnamed.FileModelMapper;

public class ChatAlbumFragment extends MsgNativePageFragmentBase
{

   private RecyclerView recyclerView;
   private ChatAlbumAdapter adapter;
   private GroupChannel currentGroupChannel;
   private LinearLayout wrapperNoAlbum;
   private TextView tvChoose;
   /**
    * Raw messages backing the grid; item clicks look up the tapped message here by adapter
    * position.
    */
   private List<BaseMessage> messages;
   /**
    * Total message count for the channel from ChannelDatabase; paging stops once messages.size()
    * reaches it.
    */
   private int countAll = 0;

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.fragment_chat_album, container, false);

      recyclerView = v.findViewById(R.id.recyclerView);
      wrapperNoAlbum = v.findViewById(R.id.wrapperNoAlbum);
      tvChoose = v.findViewById(R.id.tvChoose);
      // The fragment itself is the click handler; see onClick.
      tvChoose.setOnClickListener( this );
      v.findViewById(R.id.btnClose).setOnClickListener( this );

      return v;
   }

   @Override
   protected void initProcess(Bundle savedInstanceState) {
      // The adapter is built before the channel check, so the empty-album state is set even when
      // the page closes. With an empty list, listDataUpdated never reads currentGroupChannel,
      // which is still null here.
      setAdapter();
      if( TotalMenuMessengerChatFragment.getChatFragmentChannel() == null ){
         // finishPage does not return from this method, so the method returns here itself.
         finishPage(); // current groupchannel is null
         return;
      }
      // The result comes back through onSendBirdConnected or onSendBirdConnectFailed.
      checkSendBirdConnection(); // try to connect

   }

   @Override
   public void onServerResponse(String reqKey, JSONObject jsonObject) {
      // Only a "Local1003" response whose data-changed flag is true reloads the grid; responses
      // with any other key go to the base class.
      if( TextUtils.equals( reqKey, "Local1003" ) && jsonObject != null ){
         boolean bChange = jsonObject.optBoolean(ChatAlbumChooseFragment.RES_DATACHANGED, false );
         if( bChange ){
            initDataFromCache();
         }
      } else {
         super.onServerResponse(reqKey, jsonObject);
      }
   }

   @Override
   public void onClick(View view) {
      switch (view.getId()){
         case R.id.btnClose: {
            apiController.onReset();
            return;
         }
         case R.id.tvChoose: {
            apiController.onBundleUpdate("Local1003",
                    ChatAlbumChooseFragment.makeRequestData( adapter.getList() ) );
            return;
         }
      }
   }

   @Override
   protected void doResume() {
      // Reconnects on resume only after the channel has loaded once; before that, initProcess
      // handles the first connection.
      if( currentGroupChannel != null ){
         checkSendBirdConnection();
      }
   }

   ChatAlbumAdapter.ChatAlbumAdapterListener chatAlbumAdapterListener = new ChatAlbumAdapter.ChatAlbumAdapterListener() {
      @Override
      public void itemClickListener(View view, int pos) {
         // Guards against taps on positions past the loaded messages.
         if (messages.size() <= pos) return;

         BaseMessage message = messages.get(pos);
         if( message == null ){
            return;
         }
         // This local list shadows the field from here on. The detail page gets items converted
         // from this freshly loaded page, not from the grid's list.
         List<BaseMessage> messages = ChatMessageCache.loadMessagesPage( getContext(), message.getChannelUrl(), message.getCreatedAt(), 1);
         // The tapped message's index in the channel, found by its creation time, is passed as the
         // detail page's starting position.
         int iPosInChannel = ChannelDatabase.getInstance().findMessageIntByTime(ChatAlbumFragment.this.getContext(), currentGroupChannel.getUrl(), message.getCreatedAt());

         ArrayList<FileModel> items = (ArrayList<FileModel>) FileModelMapper.convertMessages( messages );
         apiController.onBundleEvent( "Local1002", ChatAlbumDetailFragment.makeRequestDatas( iPosInChannel,  items, currentGroupChannel.getCustomType() ) );

      }
   };

   private void setAdapter(){
      adapter = new ChatAlbumAdapter( getActivity(), this, chatAlbumAdapterListener );
      adapter.setResourceId( R.layout.itemview_album_choose );
      adapter.setOnLoadMoreFooter(true);
      adapter.activatationLoadMore();
      adapter.setOnLoadMoreCallBack(new IOnLoadMoreCallBack() {
         @Override
         public void onLoadMore(int totalItemcount) {
            // No paging happens before the first load or when the cache returned nothing.
            if( messages == null || messages.size() == 0 ) return;
            String.format("onLoadMore >>> countAll = %d, messages.size() = %d", countAll, messages.size() );
            // Example: with countAll 120 and 60 messages loaded, the next page is requested from
            // the last message's createdAt; once both counts equal 120, no further request is
            // made.
            if( countAll > messages.size() ){
               BaseMessage msg = messages.get(messages.size() - 1);
               if( msg != null ){
                  getPrevData( msg );
               }
            }
         }
      });

      // Three vertical columns; the gap strategy lets items move between spans to fill holes left
      // by uneven heights.
      StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
      layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
      recyclerView.setLayoutManager( layoutManager);
      recyclerView.setAdapter( adapter );

      adapter.setList( new ArrayList<FileModel>() );
      listDataUpdated();
   }

   private void getPrevData( BaseMessage lastMsg ){

      List<BaseMessage> arrResult = ChatMessageCache.loadMessagesPage( getContext(), currentGroupChannel.getUrl(), lastMsg.getCreatedAt(), 0 );
      // An empty page leaves the items already shown as they are.
      if( arrResult == null || arrResult.size() == 0 ){
         // nothing older to add
      } else {
         // messages grows by the whole page even when conversion yields fewer or no adapter items.
         messages.addAll( arrResult );
         ArrayList<FileModel> items = (ArrayList<FileModel>) FileModelMapper.convertMessages(arrResult);
         if( items != null && items.size() > 0 ){
            adapter.addAll( items);
         }
      }
      // The refresh is posted so it runs after the current layout or scroll pass, and then the
      // empty state is checked again.
      recyclerView.post(new Runnable() {
         @Override
         public void run() {
            adapter.notifyDataSetChanged();
            listDataUpdated();
         }
      });
   }

   private void initDataFromCache(){

      String url = currentGroupChannel.getUrl();
      // countAll is re-read on every reload, so the paging limit follows changes made on the
      // choose page.
      countAll = ChannelDatabase.getInstance().findMessageIntByKey( getContext(), url );
      // The first page starts from time 0L; an empty or null result leaves the grid empty, which
      // shows the no-album wrapper.
      messages = ChatMessageCache.loadMessagesPage( getContext(), url, 0L, 1 );
      if( messages == null || messages.size() == 0 ){
         adapter.setList( new ArrayList<FileModel>() );
      } else {
         ArrayList<FileModel> items = (ArrayList<FileModel>) FileModelMapper.convertMessages(messages);
         if( items == null || items.size() == 0 ){
            adapter.setList( new ArrayList<FileModel>() );
         } else {
            adapter.setList( items );
         }
      }
      listDataUpdated();
   }
   /**
    * An empty list shows the placeholder and hides the choose button. A non-empty list shows the
    * grid, and the choose button only when the channel is not a privacy channel.
    */
   private void listDataUpdated(){
      if( adapter.getItemCount() < 1 ){
         wrapperNoAlbum.setVisibility(View.VISIBLE);
         recyclerView.setVisibility(View.GONE );
      } else {
         wrapperNoAlbum.setVisibility(View.GONE);
         recyclerView.setVisibility(View.VISIBLE );
         if( !ChannelModel.isPrivacyChannel(currentGroupChannel) ){
            tvChoose.setVisibility(View.VISIBLE);
            return;
         }
      }
      tvChoose.setVisibility(View.GONE );
   }

   @Override
   protected void onSendBirdConnected() {
      showProgressBar( false);
      // Relies on the non-null chat channel that initProcess checked before connecting.
      sendbirdManager.getChannelAsync(TotalMenuMessengerChatFragment.getChatFragmentChannel().getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
         @Override
         public void onResult(GroupChannel groupChannel, SendBirdException e) {
            // The progress bar is hidden before the error check, so it clears on both failure and
            // success.
            dialogController.hideProgressBar();
            // On error, currentGroupChannel keeps its previous value and no data is loaded.
            if (e != null) {
               SendbirdManager.showSendBirdError(getActivity(), e);
               return;
            }
            // The channel must be stored before initDataFromCache, which reads its URL and privacy
            // state.
            currentGroupChannel = groupChannel;
            initDataFromCache();
         }
      });
   }

   @Override
   protected void onSendBirdConnectFailed(SendBirdException e) {
      dialogController.hideProgressBar();
      SendbirdManager.showSendBirdError(getContext(), e);
      // Base-class handling runs after the progress bar is hidden and this fragment's own error is
      // shown.
      super.onSendBirdConnectFailed(e);
   }

}
