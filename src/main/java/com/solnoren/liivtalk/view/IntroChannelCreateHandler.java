/*
 * Handles the result of creating a SendBird group channel by opening the next screen through the
 * Intro owner. On failure it opens a page named by a decoded string with the owner's
 * pendingBundle3. On success it packs a value read from the new channel, together with userId,
 * into a Bundle via ChatUserFragment.makeRequestData and opens a second decoded page with it.
 */
package com.solnoren.liivtalk.view;

import android.os.Bundle;

import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import unnamed.StringDecoder;

public class IntroChannelCreateHandler implements GroupChannel.GroupChannelCreateHandler {


    final Intro owner;
    /**
     * Paired with the channel value in the request Bundle for the success page.
     */
    final String userId;

    IntroChannelCreateHandler(Intro owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onResult(GroupChannel groupChannel, SendBirdException e) {
        try {
            // A non-null exception means there is no usable channel, so the channel argument is
            // never read on this path.
            if (e != null) {
                owner.startPageWithAuthCheck(StringDecoder.decodeBytesKeyG(-1818937702, 2027461751, 846980399, new byte[]{}),
                        null, null, owner.pendingBundle3);

                return;
            }

            // The channel getter and its array sizes are resolved at runtime from encoded strings.
            Bundle nextPage = ChatUserFragment.makeRequestData((String) groupChannel.getClass()
                    .getMethod(StringDecoder.decodeString(-156748252, new byte[]{}, 99440687, -228727653),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1497205470, -1787374970, new byte[]{}, -1481454218)) > 1 ? 1
                    : 0])
                    .invoke(groupChannel,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1497205470, -1787374970, new byte[]{}, -1481454218)) <= 1 ? 0
                    : 1]), userId);
            owner.startPageWithAuthCheck(StringDecoder.decodeBytesKeyF(373810155, -1668221822, new byte[]{}, 1450774653), null, null,
                    nextPage);
        } catch (Throwable thrown) {
            // Reflection failures and anything thrown inside the invoked getter reach the
            // callback's caller instead of being swallowed.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
