package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.sendbird.android.BaseMessage;

import unnamed.HexCodec;

/**
 * Forwards one chat message to other chat rooms: the message goes, serialized, to the chat-room
 * chooser page (C056598), the page the other share entries of the chat room open.
 * Usage: {@code ShareProxyActivity.from(fragment, requestCode).with(sendable).forward()}.
 */
public class ShareProxyActivity {

    /** A message that can be forwarded. */
    public interface Sendable {
        BaseMessage getMessage();
    }

    private final MsgNativePageFragmentBase fragment;
    private final int requestCode;
    private Sendable sendable;

    private ShareProxyActivity(MsgNativePageFragmentBase fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public static ShareProxyActivity from(MsgNativePageFragmentBase fragment, int requestCode) {
        return new ShareProxyActivity(fragment, requestCode);
    }

    public ShareProxyActivity with(Sendable sendable) {
        this.sendable = sendable;
        return this;
    }

    /** Opens the chooser with the message; nothing happens without a message. */
    public void forward() {
        if (sendable == null || sendable.getMessage() == null) {
            return;
        }
        String hexData = HexCodec.toHex(sendable.getMessage().serialize());
        fragment.apiController.onBundleUpdate("C056598", ChooseChatListFragment.makeRequestDataCallBackString(hexData));
    }
}
