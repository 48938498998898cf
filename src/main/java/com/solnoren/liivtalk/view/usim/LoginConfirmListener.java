/*
 * Handles the confirm button of a dialog by resolving a static method through reflection, calling
 * it with ApiConstants.ApiEndpoint.INSTANCE, packing its String result and the endpoint's value
 * into a JSONObject, and handing a String read from that object to UsimLogin.returnResult. It then
 * calls a method on the dialog itself. Every reflected class and method name here comes from
 * StringDecoder at run time, and any failure leaves onClick unchanged through rethrow.
 */
package com.solnoren.liivtalk.view.usim;

import android.content.DialogInterface;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.StringDecoder;
import unnamed.WebBridgeHelper;

public class LoginConfirmListener implements DialogInterface.OnClickListener {

    // 로그인 확인 버튼 리스너
    final UsimLogin usimLogin;
    // 생성자로 UsimLogin 액티비티 받음
    LoginConfirmListener(UsimLogin usimLogin) {
        this.usimLogin = usimLogin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 리플렉션으로 문자열 값 얻기
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decodeBytesKeyE(1163674603, new byte[]{}, -1067348450, -1624071872));
            String methodName = StringDecoder.decodeBytesKeyF(1763567623, 1087402243, new byte[]{}, 840769533);
            // The length is 1 when the decoded text parses to a number above 0, else 0. The slot
            // written on the next line is index 1 or 0, chosen by a second decoded number. Text
            // that is not a number throws NumberFormatException.
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1474673424, 833657049, new byte[]{20})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1002910755, 1033823402, -567923799, -1714479378, new byte[]{-97})) > 1 ? 1 : 0] = Object.class;
            Method targetMethod = targetClass.getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1474673424, 833657049, new byte[]{20})) > 0 ? 1 : 0];
            arguments[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1002910755, 1033823402, -567923799, -1714479378, new byte[]{-97})) > 1 ? 1 : 0] = ApiConstants.ApiEndpoint.INSTANCE;
            // The method is invoked with a null receiver, so it must be static. A non-String
            // result fails the cast with ClassCastException.
            String resultText = (String) targetMethod.invoke(null, arguments);

            // JSON 데이터로 구성
            JSONObject object = WebBridgeHelper.buildJsonTwoPairs(
                    StringDecoder.decodeBytesKeyB(-2016633195, new byte[]{}, -2031596031), ApiConstants.ApiEndpoint.INSTANCE.getValue(),
                    StringDecoder.decodeBytesKeyG(-29627628, -460694007, 223825558, new byte[]{}),
                    WebBridgeHelper.combinePair(resultText, StringDecoder.decodeBytesKeyD(new byte[]{}, -529224709, 1554707095, 1376315212)));

            // UsimLogin 클래스 내에 있는 함수 실행
            usimLogin.returnResult(Integer.parseInt(StringDecoder.decodeBytesKeyC(1474673424, 833657049, new byte[]{20})) > 0, (String) object.getClass().getMethod(StringDecoder.decodeBytesKeyF(-665843861, 2136909911, new byte[]{}, -1574814566), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1002910755, 1033823402, -567923799, -1714479378, new byte[]{-97})) > 1 ? 1 : 0]).invoke(object, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1002910755, 1033823402, -567923799, -1714479378, new byte[]{-97})) > 1 ? 1 : 0]));
            // This runs only after returnResult returns normally. It looks up a method on the
            // dialog's runtime class and calls it with either no arguments or one null, depending
            // on the decoded array length.
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1472731990, new byte[]{}, -26658080), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1002910755, 1033823402, -567923799, -1714479378, new byte[]{-97})) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1002910755, 1033823402, -567923799, -1714479378, new byte[]{-97})) <= 1 ? 0 : 1]);
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    /**
     * Casting to the erased type parameter lets the original Throwable, checked or not, leave the
     * caller unwrapped. The RuntimeException return type only exists so callers can write throw
     * rethrow(ex).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
