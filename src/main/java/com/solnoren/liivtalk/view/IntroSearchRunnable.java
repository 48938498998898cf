/*
 * Decides where the Intro screen goes once its progress bar is hidden, based on the current user
 * from FriendListManager. The user's talk ID is passed to a static boolean method found by decoded
 * class and method names. A false result continues into the app; a true result, or no user at all,
 * shows an error dialog whose only action exits. On the continue path, when MessengerPrefs flag H
 * is set, a stored string goes through the same check, and a false result opens AppLockActivity
 * verification instead of normal intent routing.
 */
package com.solnoren.liivtalk.view;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.activity.AppLockActivity;

import java.lang.reflect.Method;

import unnamed.FriendListManager;
import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.StringDecoder;

public class IntroSearchRunnable implements Runnable {
    final Intro intro;

    IntroSearchRunnable(Intro intro) {
        this.intro = intro;
    }

    @Override
    public void run() {
        try {
            this.intro.hideProgressBar();
            // getMyUser is called here and again on the next line; a null user goes straight to
            // the error dialog.
            if (FriendListManager.getInstance().getMyUser() != null) {
                String talkId = FriendListManager.getInstance().getMyUser().getTalkId();
                // Class and method names are decoded at run time; if they don't resolve,
                // Class.forName or getMethod throws, and the catch below rethrows it.
                Class<?> checkClass = Class.forName(StringDecoder.decodeBytesKeyL(-891699850, -1246709540, -691611749, -1876770131, new byte[]{}));
                String checkMethodName = StringDecoder.decodeBytesKeyI(769196123, new byte[]{}, -2040959325, 2063064299, 447354929);
                int i = 1;
                // The array length and the slot written on the next line each come from a decoded
                // number: length 1 if the first exceeds 0, slot 1 if the second exceeds 1,
                // otherwise 0.
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1497984620, new byte[]{}, -1756803155)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(62985571, -1318259231, new byte[]{-111}, -247837645, 92168494)) > 1 ? 1 : 0] = CharSequence.class;
                Method checkMethod = checkClass.getMethod(checkMethodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1497984620, new byte[]{}, -1756803155)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(62985571, -1318259231, new byte[]{-111}, -247837645, 92168494)) > 1 ? 1 : 0] = talkId;
                // The receiver is null, so the looked-up method must be static; unboxing a null
                // return throws NullPointerException.
                boolean checkResult = (Boolean) checkMethod.invoke(null, args);
                // Here a false check result is the path that continues into the app, and true
                // falls through to the error dialog.
                if (!checkResult) {
                    LogHelper.logTiming(this.intro, StringDecoder.decodeBytesKeyF(121844521, -893928583, new byte[]{}, -1830742268));
                    MessengerPrefs prefs = MessengerPrefs.getInstance();
                    // The stored string from getStringB is checked only when flag H is set;
                    // otherwise routing goes ahead directly.
                    if (prefs.isFlagH(this.intro)) {
                        String pwd = MessengerPrefs.getInstance().getStringB(this.intro);
                        Class<?> secondCheckClass = Class.forName(StringDecoder.decodeBytesKeyL(-891699850, -1246709540, -691611749, -1876770131, new byte[]{}));
                        String secondCheckMethodName = StringDecoder.decodeBytesKeyI(769196123, new byte[]{}, -2040959325, 2063064299, 447354929);
                        Class[] secondParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1497984620, new byte[]{}, -1756803155)) > 0 ? 1 : 0];
                        secondParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(62985571, -1318259231, new byte[]{-111}, -247837645, 92168494)) > 1 ? 1 : 0] = CharSequence.class;
                        Method secondCheckMethod = secondCheckClass.getMethod(secondCheckMethodName, secondParamTypes);
                        Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1497984620, new byte[]{}, -1756803155)) > 0 ? 1 : 0];
                        // Here the slot is 0 when the decoded number is at most 1, else i, which
                        // holds 1.
                        secondArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(62985571, -1318259231, new byte[]{-111}, -247837645, 92168494)) <= 1 ? 0 : i] = pwd;
                        boolean secondCheckResult = (Boolean) secondCheckMethod.invoke(null, secondArgs);
                        if (!secondCheckResult) {
                            // A false second check opens AppLockActivity with a decoded message
                            // rather than routing from the intent.
                            AppLockActivity.startVerifyWithMessage(this.intro, StringDecoder.decodeBytesKeyB(-98872295, new byte[]{}, -1157310565));
                        } else {
                            this.intro.routeFromIntent();
                        }
                    } else {
                        this.intro.routeFromIntent();
                    }
                    // A second timing mark is logged after either routing choice.
                    LogHelper.logTiming(this.intro, StringDecoder.decodeBytesKeyB(-311730465, new byte[]{}, 366316010));
                } else {
                    // Both resources are chosen by comparing decoded numbers with fixed
                    // thresholds; this block repeats unchanged in the no-user branch below.
                    String talkIdMsg = this.intro.getString(Integer.parseInt(StringDecoder.decodeBytesKeyK(2143642010, 1988877680, -469494741, new byte[]{}, 736030857)) > 2131755678 ? R.string.msg_error_no_talkid : R.string.msg_error_input_search_keyword);
                    String formatMsg = this.intro.getString(Integer.parseInt(StringDecoder.decodeBytesKeyI(41097268, new byte[]{}, -1608677640, -707611867, -12530494)) > 2131755316 ? R.string.contact_format : R.string.confirm);
                    // The dialog has no title, and its only listener exits the app.
                    this.intro.showConfirmDialog(null, talkIdMsg, formatMsg, new IntroSearchErrorListener(this));
                }
            } else {
                String talkIdMsg = this.intro.getString(Integer.parseInt(StringDecoder.decodeBytesKeyK(2143642010, 1988877680, -469494741, new byte[]{}, 736030857)) > 2131755678 ? R.string.msg_error_no_talkid : R.string.msg_error_input_search_keyword);
                String formatMsg = this.intro.getString(Integer.parseInt(StringDecoder.decodeBytesKeyI(41097268, new byte[]{}, -1608677640, -707611867, -12530494)) > 2131755316 ? R.string.contact_format : R.string.confirm);
                this.intro.showConfirmDialog(null, talkIdMsg, formatMsg, new IntroSearchErrorListener(this));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
