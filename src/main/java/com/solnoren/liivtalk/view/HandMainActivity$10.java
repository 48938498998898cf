package com.solnoren.liivtalk.view;

import com.solnoren.liivtalk.messenger.fragment.ProfileOpenChatFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import unnamed.DebugLog;
import unnamed.StringDecoder;

public class HandMainActivity$10 implements GroupChannel.GroupChannelGetHandler {
   final HandMainActivity this$0;
   final String val$targetId;

   HandMainActivity$10(HandMainActivity activity, String targetId) {
      this.this$0 = activity;
      this.val$targetId = targetId;
   }

   @Override
   public void onResult(GroupChannel channel, SendBirdException e) {
      this.this$0.hideProgressBar();
      if (e != null) {
         DebugLog.logException(e);
      } else {
         ChannelModel model = new ChannelModel(channel);
         this.this$0.onBundleEvent(StringDecoder.decodeBytesKeyJ(-1171615878, -1348053475, new byte[0], 1782671961, -1167670017), ProfileOpenChatFragment.makeRequestData(model, this.val$targetId, Integer.parseInt(StringDecoder.decodeBytesKeyG(-469633368, -1378204149, 1706451264, new byte[]{20})) <= 0 ? 0 : 1));
      }

   }
}
