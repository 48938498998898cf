/*
 * Routes a selection from an item chooser to an action chosen by the act index. The meaning of
 * each index depends on manager.isCompanyUser: company users get indices 0 to 3, others 0 to 2,
 * and any other index does nothing. Most actions open a page through startPageWithAuthCheck with a
 * friend-choice request tied to manager.mCallbackId. The last action of each table builds a
 * success-callback URL, logs it and loads it in manager.mWebView. Each action that finishes calls
 * reset on the host activity cast to DialogController, except the dialog branch, where
 * ConfirmClickListener does the reset later.
 */
package com.solnoren.liivtalk.webinterface;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.fragment.ChooseFriendFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import java.lang.reflect.Method;

import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.ItemCallback;
import unnamed.LogHelper;
import unnamed.StringDecoder;

public class NBManagerItemCallback implements ItemCallback {
    /**
     * Shared with DialogCancelListener and ConfirmClickListener, which reach the host activity
     * through it.
     */
    final NBManager manager;

    NBManagerItemCallback(NBManager manager) {
        this.manager = manager;
    }

    @Override
    public void onItemSelected(int act, ItemModel item) {
        // A single catch covers every step, so a parse, cast or reflection failure aborts the
        // action before reset runs.
        try {
            // Picks which action table act is read against; the same index means a different
            // action in each branch.
            if (manager.isCompanyUser) {
                switch (act) {
                    case 0: {
                        // The isNote flag here is true only when a decoded number parses above
                        // zero, while the non-company branch passes true literally.
                        // Integer.parseInt throws NumberFormatException on non-numeric text, which
                        // the catch rethrows.
                        manager.mHostActivity.startPageWithAuthCheck(StringDecoder.decodeBytesKeyK(-968008158, 1484277767, 589022832, new byte[] { }, 369526362), null, null, ChooseFriendFragment.makeRequestDataIsNote(Integer.parseInt(StringDecoder.decodeBytesKeyB(1320518499, new byte[] {  }, -1810227524)) > 0 ? true : false, manager.mCallbackId));
                        ((DialogController) manager.mHostActivity).reset();
                        break;
                    }
                    case 1: {
                        // Checks a second flag, held by the FriendListManager singleton, on top of
                        // manager.isCompanyUser; only when both hold is the page opened directly.
                        if (FriendListManager.getInstance().isCompanyUser()) {
                            manager.mHostActivity.startPageWithAuthCheck(StringDecoder.decodeBytesKeyI(-797467878, new byte[] {  }, -562953485, 427261907, 1492955813), null, null, ChooseFriendFragment.makeRequestDataIsNote(Integer.parseInt(StringDecoder.decodeBytesKeyB(1320518499, new byte[] {  }, -1810227524)) > 0 ? true : false, manager.mCallbackId));
                            ((DialogController) manager.mHostActivity).reset();
                        }
                        else {
                            // Each of the three texts picks one of two string resources by
                            // comparing a decoded number with a fixed constant. Both listeners get
                            // this callback so they can reach the manager, and no reset happens
                            // here.
                            manager.mHostActivity.showDialog(manager.mHostActivity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[] {  }, -239271748, -876207140, 1057182343, -2004951880)) > 2131755739 ? R.string.msg_open_chat_invite : R.string.msg_only_company_member_content), manager.mHostActivity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyL(-244265254, -373507419, 623838210, -1851571137, new byte[] {  })) > 2131755136 ? R.string.carrier_btn_dst : R.string.cancel), manager.mHostActivity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyF(-1184672936, 1950571107, new byte[] {  }, -1114608927)) > 2131755314 ? R.string.confirm : R.string.config_sendbird_calendar), new DialogCancelListener(this), new ConfirmClickListener(this));
                        }
                        break;
                    }
                    case 2: {
                        // Opens the same page, built from the same decoded arguments, as case 1 of
                        // the non-company table.
                        manager.mHostActivity.startPageWithAuthCheck(StringDecoder.decodeBytesKeyA(new byte[] { }, -492792006, 1846970990), null, null, ChooseFriendFragment.makeRequestDataIsNote(Integer.parseInt(StringDecoder.decodeBytesKeyB(1320518499, new byte[] {  }, -1810227524)) > 0 ? true : false, manager.mCallbackId));
                        ((DialogController) manager.mHostActivity).reset();
                        break;
                    }
                    case 3: {
                        // Builds the callback URL through methods looked up by encoded names, logs it and loads it
                        StringBuilder builder = new StringBuilder();
                        // Decoded text that is passed to the builder first, before the callback
                        // string.
                        String text = StringDecoder.decodeBytesKeyA(new byte[] { }, -896871678, -1000385750);
                        Class<?> builderClass = builder.getClass();
                        String methodName = StringDecoder.decodeBytesKeyB(523149400, new byte[] { }, 119417730);
                        // The lookup needs a one-slot array with its slot filled. So this decoded
                        // number must parse above zero, and the index number below must parse to
                        // at most 1, which gives index 0.
                        Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(1320518499, new byte[] { }, -1810227524)) > 0 ? 1 : 0];
                        parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] { -72 }, -1051482500, -1753381691, -1237450999)) > 1 ? 1 : 0] = String.class;
                        Method method = builderClass.getMethod(methodName, parameterTypes);
                        Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1320518499, new byte[] { }, -1810227524)) > 0 ? 1 : 0];
                        arguments[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] { -72 }, -1051482500, -1753381691, -1237450999)) > 1 ? 1 : 0] = text;
                        // The result of the decoded-name call is cast to StringBuilder and used as
                        // the next receiver.
                        StringBuilder partial = (StringBuilder) method.invoke(builder, arguments);
                        // The callback string comes from an OK WebinterfaceResult carrying decoded
                        // text and is addressed to manager.mCallbackId. It is passed to the
                        // builder after the prefix text.
                        String callback = new WebinterfaceResult(WebinterfaceResult.$Status.OK, StringDecoder.decodeBytesKeyG(2108041409, -657617823, -2038042288, new byte[] {})).toSuccessCallbackString(manager.mCallbackId);
                        StringBuilder combined = (StringBuilder) partial.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyB(523149400, new byte[] { }, 119417730), String.class)
                                .invoke(partial, callback);
                        // url is whatever the builder holds after both calls, read back through a
                        // no-argument method whose name is decoded.
                        String url = (String) combined.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(-221322404, new byte[] { }, -575584244, -1565115875))
                                .invoke(combined);

                        // A separate builder assembles the log line in three calls: decoded head,
                        // then url, then decoded tail. It is logged at debug level under
                        // manager.TAG.
                        StringBuilder logBuilder = new StringBuilder();
                        String logHead = StringDecoder.decodeBytesKeyB(1234954975, new byte[] {  }, 1001117264);
                        StringBuilder logWithHead = (StringBuilder) logBuilder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyB(523149400, new byte[] { }, 119417730), String.class)
                                .invoke(logBuilder, logHead);
                        StringBuilder logWithUrl = (StringBuilder) logWithHead.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyB(523149400, new byte[] { }, 119417730), String.class)
                                .invoke(logWithHead, url);
                        String logTail = StringDecoder.decodeBytesKeyK(-1116346239, -532573820, -593326925, new byte[] { }, -119135758);
                        StringBuilder logWithTail = (StringBuilder) logWithUrl.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyB(523149400, new byte[] { }, 119417730), String.class)
                                .invoke(logWithUrl, logTail);
                        LogHelper.logDebugWithTag(manager.TAG, (String) logWithTail.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(-221322404, new byte[] { }, -575584244, -1565115875))
                                .invoke(logWithTail));

                        // Loading comes after logging, so a failure while building the log line
                        // means the URL is never loaded.
                        manager.mWebView.loadUrl(url);

                        ((DialogController) manager.mHostActivity).reset();
                        break;
                    }
                }
            }
            else {
                // Table for users without the company flag, one index shorter, with no dialog
                // branch.
                switch (act) {
                    case 0: {
                        // Unlike the company branch, the isNote flag is the literal true rather
                        // than a decoded test.
                        manager.mHostActivity.startPageWithAuthCheck(StringDecoder.decodeBytesKeyK(-968008158, 1484277767, 589022832, new byte[] { }, 369526362), null, null, ChooseFriendFragment.makeRequestDataIsNote(true, manager.mCallbackId));
                        ((DialogController) manager.mHostActivity).reset();
                        break;
                    }
                    case 1: {
                        manager.mHostActivity.startPageWithAuthCheck(StringDecoder.decodeBytesKeyA(new byte[] { }, -492792006, 1846970990), null, null, ChooseFriendFragment.makeRequestDataIsNote(true, manager.mCallbackId));
                        ((DialogController) manager.mHostActivity).reset();
                        break;
                    }
                    case 2: {
                        // Builds the callback URL through methods looked up by encoded names, logs it and loads it
                        StringBuilder builder = new StringBuilder();
                        // Same URL, logging and load sequence as company case 3, but getMethod
                        // takes String.class directly instead of arrays sized by decoded numbers.
                        String text = StringDecoder.decodeBytesKeyA(new byte[] { }, -896871678, -1000385750);
                        StringBuilder partial = (StringBuilder) builder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyB(523149400, new byte[] { }, 119417730), String.class)
                                .invoke(builder, text);
                        String callback = new WebinterfaceResult(WebinterfaceResult.$Status.OK, StringDecoder.decodeBytesKeyG(2108041409, -657617823, -2038042288, new byte[] {})).toSuccessCallbackString(manager.mCallbackId);
                        StringBuilder combined = (StringBuilder) partial.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyB(523149400, new byte[] { }, 119417730), String.class)
                                .invoke(partial, callback);
                        String url = (String) combined.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(-221322404, new byte[] { }, -575584244, -1565115875))
                                .invoke(combined);

                        StringBuilder logBuilder = new StringBuilder();
                        String logHead = StringDecoder.decodeBytesKeyB(1234954975, new byte[] {  }, 1001117264);
                        StringBuilder logWithHead = (StringBuilder) logBuilder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyB(523149400, new byte[] { }, 119417730), String.class)
                                .invoke(logBuilder, logHead);
                        StringBuilder logWithUrl = (StringBuilder) logWithHead.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyB(523149400, new byte[] { }, 119417730), String.class)
                                .invoke(logWithHead, url);
                        String logTail = StringDecoder.decodeBytesKeyK(-1116346239, -532573820, -593326925, new byte[] { }, -119135758);
                        StringBuilder logWithTail = (StringBuilder) logWithUrl.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyB(523149400, new byte[] { }, 119417730), String.class)
                                .invoke(logWithUrl, logTail);
                        LogHelper.logDebugWithTag(manager.TAG, (String) logWithTail.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(-221322404, new byte[] { }, -575584244, -1565115875))
                                .invoke(logWithTail));

                        // As in the other table, the load and then the reset run only if every
                        // reflective call above succeeded.
                        manager.mWebView.loadUrl(url);

                        ((DialogController) manager.mHostActivity).reset();
                        break;
                    }
                }
            }
        } catch (Throwable ex) {
            // Reflection, parse and cast failures escape unchecked and unwrapped to the caller of
            // onItemSelected.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Erased generic cast that lets any Throwable be thrown without declaring it; it never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable TT) throws T {
        throw (T) TT;
    }
}
