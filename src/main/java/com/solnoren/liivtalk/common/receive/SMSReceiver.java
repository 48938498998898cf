package com.solnoren.liivtalk.common.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;
import unnamed.HybridWebFragment;
import unnamed.StringDecoder;

public class SMSReceiver extends BroadcastReceiver {
    private static final String TAG = "SMSReceiver";

    private final String keyPrimary = StringDecoder.decodeBytesKeyC(1448447796, -973628810, new byte[]{});
    private final String keyFallback = StringDecoder.decodeBytesKeyF(-1808519128, 695444305, new byte[]{}, 2038133264);
    private final String keySecondary = StringDecoder.decodeBytesKeyI(-1301735050, new byte[]{}, 234127908, -1521457798, -1404034325);
    private final String keyTertiary = StringDecoder.decodeBytesKeyG(-738289282, -1531584029, 838665375, new byte[]{});
    private WebView webView;
    private Context context = null;

    public WebView getWebView() {
        return webView;
    }

    private static String toJsStringContent(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    @SneakyThrows
    public void onReceive(Context context, Intent intent) {
        String intentValue = (String)(intent.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1909084469, 1671306518), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-116855719, 914486662, -1332814629, -1240149589, new byte[]{-77})) > 1 ? 1 : 0]).invoke(intent, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-116855719, 914486662, -1332814629, -1240149589, new byte[]{-77})) > 1 ? 1 : 0]));
        String expectedValue = StringDecoder.decodeBytesKeyC(1448447796, -973628810, new byte[]{});
        String compareName = StringDecoder.decodeBytesKeyH(new byte[]{}, 1217239278, -675491683, 254467309, 1521964370);
        Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1169137332, 538194262, new byte[]{}, 1555532781, -1544635767)) > 0 ? 1 : 0];
        compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-116855719, 914486662, -1332814629, -1240149589, new byte[]{-77})) > 1 ? 1 : 0] = Object.class;
        Method compareMethod = intentValue.getClass().getMethod(compareName, compareTypes);
        Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1169137332, 538194262, new byte[]{}, 1555532781, -1544635767)) > 0 ? 1 : 0];
        compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-116855719, 914486662, -1332814629, -1240149589, new byte[]{-77})) > 1 ? 1 : 0] = expectedValue;
        if ((Boolean) compareMethod.invoke(intentValue, compareArgs)) {
            Bundle bundle = (Bundle)(intent.getClass().getMethod(StringDecoder.decodeBytesKeyG(283393868, 682883812, 750279389, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-116855719, 914486662, -1332814629, -1240149589, new byte[]{-77})) > 1 ? 1 : 0]).invoke(intent, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-116855719, 914486662, -1332814629, -1240149589, new byte[]{-77})) > 1 ? 1 : 0]));
            if (bundle == null)
                return;
            String bundleKey = StringDecoder.decodeBytesKeyD(new byte[]{}, -1069685050, -304947817, -906586550);
            String bundleGetterName = StringDecoder.decodeBytesKeyH(new byte[]{}, -664250591, 1851536645, -1567294934, 235650142);
            Class[] bundleGetterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1169137332, 538194262, new byte[]{}, 1555532781, -1544635767)) > 0 ? 1 : 0];
            bundleGetterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-116855719, 914486662, -1332814629, -1240149589, new byte[]{-77})) > 1 ? 1 : 0] = String.class;

            Object[] objs = (Object[])(Object[])(Object)(bundle.getClass().getMethod(bundleGetterName, bundleGetterTypes).invoke(bundle, bundleKey));
            if (objs == null)
                return;
            SmsMessage[] messages = null;
            String smsText = StringDecoder.decodeBytesKeyB(314973517, new byte[0], 1153079827);
            String smsValue = StringDecoder.decodeBytesKeyB(314973517, new byte[0], 1153079827);

            messages = new SmsMessage[objs.length];
            // Only the values of the last message are kept
            for (int i = 0; i < objs.length; i++) {
                byte[] messageBytes = (byte[])(byte[])(objs[i]);
                messages[i] = (SmsMessage)(Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 1816662176, -806193294)).getMethod(StringDecoder.decodeBytesKeyB(1448940955, new byte[]{}, 2054528364), byte[].class).invoke(null, new Object[]{messageBytes}));
                smsText = (String)(messages[i].getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -748760708, 2094148535, -608432431, -1294694871)).invoke(messages[i]));
                smsValue = (String)(messages[i].getClass().getMethod(StringDecoder.decodeBytesKeyJ(2009104009, -1141105069, new byte[]{}, -1156286310, -1226807218)).invoke(messages[i]));
            }
            String expectedSmsValue = StringDecoder.decodeBytesKeyF(-1808519128, 695444305, new byte[]{}, 2038133264);
            if (!((Boolean)(expectedSmsValue.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1217239278, -675491683, 254467309, 1521964370), Object.class).invoke(expectedSmsValue, smsValue)))) {
                return;
            }

            String checkWord = StringDecoder.decodeBytesKeyD(new byte[]{}, -1764937200, 764656109, 2016213510);
            Pattern pattern = (Pattern)(Class.forName(StringDecoder.decodeBytesKeyJ(-2135064228, 840930006, new byte[]{}, -1145176823, -48381263)).getMethod(StringDecoder.decodeBytesKeyK(1948341446, -552817860, 95744383, new byte[]{}, 264382994), String.class).invoke(null, checkWord));
            Matcher matcher = (Matcher)(pattern.getClass().getMethod(StringDecoder.decodeBytesKeyG(1885848415, -672374420, -1751059766, new byte[]{}), CharSequence.class).invoke(pattern, smsText));
            if ((Boolean)(matcher.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -116903038, 666517827, -1539995757)).invoke(matcher))) {
                for (int i = 1; i <= (Integer)(matcher.getClass().getMethod(StringDecoder.decodeBytesKeyE(1268872887, new byte[]{}, 494056883, 1904188960)).invoke(matcher)); i++) {
                    String matchedData = (String)(matcher.getClass().getMethod(StringDecoder.decodeBytesKeyC(363698696, -1467405007, new byte[]{}), int.class).invoke(matcher, 0));
                    String matchedKeyword = StringDecoder.decodeBytesKeyH(new byte[]{}, 1403597724, 20978859, 599297564, 1548142394);
                    String replaceKeyword = StringDecoder.decodeBytesKeyB(314973517, new byte[0], 1153079827);

                    matchedData = (String)(matchedData.getClass().getMethod(StringDecoder.decodeBytesKeyC(-366338189, -822238431, new byte[]{}), String.class, String.class).invoke(matchedData, matchedKeyword, replaceKeyword));
                    String matchedRemoveKeyword = StringDecoder.decodeBytesKeyC(-939522563, -420636790, new byte[]{});
                    replaceKeyword = StringDecoder.decodeBytesKeyB(314973517, new byte[0], 1153079827);

                    smsText = (String)(matchedData.getClass().getMethod(StringDecoder.decodeBytesKeyC(-366338189, -822238431, new byte[]{}), String.class, String.class).invoke(matchedData, matchedRemoveKeyword, replaceKeyword));
                }
            }

            if (smsText == null) {
                return;
            }

            // Hands the extracted text to the last registered web view once
            if (HybridWebFragment.lastWebView != null) {
                WebView wv = HybridWebFragment.lastWebView;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyE(1131893399, new byte[]{}, 1951764430, -2086373283);
                StringBuilder afterPrefix = (StringBuilder)(builder.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 207933989, -1258507453, 366741719), String.class).invoke(builder, prefix));
                StringBuilder afterText = (StringBuilder)(afterPrefix.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 207933989, -1258507453, 366741719), String.class).invoke(afterPrefix, toJsStringContent(smsText)));
                String suffix = StringDecoder.decodeBytesKeyL(-613672692, -1095898173, -2085365808, -637055140, new byte[]{});
                StringBuilder afterSuffix = (StringBuilder)(afterText.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 207933989, -1258507453, 366741719), String.class).invoke(afterText, suffix));
                String webViewArgument = (String)(afterSuffix.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1849310685, -376241209, 559009433, -1753440704)).invoke(afterSuffix));
                wv.getClass().getMethod(StringDecoder.decodeBytesKeyG(-541210161, -107559477, 1556156786, new byte[]{}), String.class).invoke(wv, webViewArgument);
                HybridWebFragment.lastWebView = null;
            }
        }
    }
}
