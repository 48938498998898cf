package com.solnoren.liivtalk.view;

import com.solnoren.liivtalk.messenger.fragment.ProfileOpenChatFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import unnamed.DebugLog;
import unnamed.StringDecoder;

public class HandMainActivityOpenChatProfileHandler implements GroupChannel.GroupChannelGetHandler {
   final HandMainActivity activity;
   final String targetId;

   HandMainActivityOpenChatProfileHandler(HandMainActivity activity, String targetId) {
      this.activity = activity;
      this.targetId = targetId;
   }

   @Override
   public void onResult(GroupChannel channel, SendBirdException e) {
      this.activity.hideProgressBar();
      if (e != null) {
         DebugLog.logException(e);
      } else {
         ChannelModel model = new ChannelModel(channel);
         this.activity.onBundleEvent(StringDecoder.decodeBytesKeyJ(-1171615878, -1348053475, new byte[0], 1782671961, -1167670017), ProfileOpenChatFragment.makeRequestData(model, this.targetId, Integer.parseInt(StringDecoder.decodeBytesKeyG(-469633368, -1378204149, 1706451264, new byte[]{20})) <= 0 ? 0 : 1));
      }

   }
}
