package com.solnoren.liivtalk.view;

import android.view.View;

import java.lang.reflect.Method;

import unnamed.LogHelper;
import unnamed.StringDecoder;

public class HandMainActivityFloatingButtonClickListener implements View.OnClickListener {

    final HandMainActivity activity;
    final String function;
    final String arg;

    HandMainActivityFloatingButtonClickListener(HandMainActivity activity, String function, String arg) {
        this.activity = activity;
        this.function = function;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        try {
            // The log message is built reflectively; method names and array sizes come from encoded strings.
            StringBuilder builder = new StringBuilder();
            String leadingText = StringDecoder.decodeFourIntsBytes(2085905397, -1646290497, 505511124, -1665694803,
                    new byte[]{});
            Class builderClass = builder.getClass();
            String firstMethodName = StringDecoder.decodeThreeIntsBytes(921010344, -1470481299, 1944271109, new byte[]{});
            Class[] firstParamTypes = new Class[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1854372576, 2137074403, 1252837424, new byte[]{},
                    224372560)) > 0 ? 1 : 0];
            firstParamTypes[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1175188254, -1873061077, -1525531164, new byte[]{}, 452230969)) > 1 ? 1 : 0] = String.class;
            Method firstMethod = builderClass.getMethod(firstMethodName, firstParamTypes);
            Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1854372576, 2137074403, 1252837424, new byte[]{},
                    224372560)) > 0 ? 1 : 0];
            firstArgs[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1175188254, -1873061077, -1525531164, new byte[]{}, 452230969)) > 1 ? 1 : 0] = leadingText;
            StringBuilder withLeadingText = (StringBuilder) firstMethod.invoke(builder, firstArgs);
            String action = this.function;
            Class secondClass = withLeadingText.getClass();
            String secondMethodName = StringDecoder.decodeThreeIntsBytes(921010344, -1470481299, 1944271109, new byte[]{});
            Class[] secondParamTypes = new Class[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1854372576, 2137074403, 1252837424, new byte[]{},
                    224372560)) > 0 ? 1 : 0];
            secondParamTypes[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1175188254, -1873061077, -1525531164, new byte[]{}, 452230969)) > 1 ? 1 : 0] = String.class;
            Method secondMethod = secondClass.getMethod(secondMethodName, secondParamTypes);
            Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1854372576, 2137074403, 1252837424, new byte[]{},
                    224372560)) > 0 ? 1 : 0];
            secondArgs[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1175188254, -1873061077, -1525531164, new byte[]{}, 452230969)) > 1 ? 1 : 0] = action;
            StringBuilder withAction = (StringBuilder) secondMethod.invoke(withLeadingText, secondArgs);
            String middleText = StringDecoder.decodeThreeIntsBytesInt(2146373218, 395672995, 1379307969, new byte[]{}, 1991129573);
            Class thirdClass = withAction.getClass();
            String thirdMethodName = StringDecoder.decodeThreeIntsBytes(921010344, -1470481299, 1944271109, new byte[]{});
            Class[] thirdParamTypes = new Class[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1854372576, 2137074403, 1252837424, new byte[]{},
                    224372560)) > 0 ? 1 : 0];
            thirdParamTypes[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1175188254, -1873061077, -1525531164, new byte[]{}, 452230969)) > 1 ? 1 : 0] = String.class;
            StringBuilder withMiddleText = (StringBuilder) thirdClass.getMethod(thirdMethodName, thirdParamTypes).invoke(withAction, middleText);
            String argument = this.arg;
            StringBuilder withArgument = (StringBuilder) withMiddleText.getClass()
                    .getMethod(StringDecoder.decodeThreeIntsBytes(921010344, -1470481299, 1944271109, new byte[]{}),
                    String.class).invoke(withMiddleText, argument);
            String trailingText = StringDecoder.decodeBytesTwoInts(new byte[]{58}, -997866722, 1869139568);
            StringBuilder withTrailingText = (StringBuilder) withArgument.getClass()
                    .getMethod(StringDecoder.decodeThreeIntsBytes(921010344, -1470481299, 1944271109, new byte[]{}),
                    String.class).invoke(withArgument, trailingText);
            String message = (String) withTrailingText.getClass()
                    .getMethod(StringDecoder.decodeThreeIntsBytesInt(1173952167, 1097287714, 2125610596,
                    new byte[]{}, -1680458920)).invoke(withTrailingText);
            String tag = HandMainActivity.TAG;
            StringBuilder logBuilder = new StringBuilder();
            String logPrefix = StringDecoder.decodeTwoIntsBytes(-253923215, -1074900273, new byte[]{});
            StringBuilder withLogPrefix = (StringBuilder) logBuilder.getClass()
                    .getMethod(StringDecoder.decodeThreeIntsBytes(921010344, -1470481299, 1944271109, new byte[]{}),
                    String.class).invoke(logBuilder, logPrefix);
            StringBuilder withMessage = (StringBuilder) withLogPrefix.getClass()
                    .getMethod(StringDecoder.decodeThreeIntsBytes(921010344, -1470481299, 1944271109, new byte[]{}),
                    String.class).invoke(withLogPrefix, message);
            LogHelper.logDebugWithTag(tag,
                    (String) withMessage.getClass()
                    .getMethod(StringDecoder.decodeThreeIntsBytesInt(1173952167, 1097287714, 2125610596,
                    new byte[]{}, -1680458920)).invoke(withMessage));

            String pairCommand = StringDecoder.decodeTwoIntsBytesInt(1917771429, 1841147317, new byte[]{},
                    -210424870);
            if ((Boolean) pairCommand.getClass()
                    .getMethod(StringDecoder.decodeIntBytesThreeInts(548663349, new byte[]{}, 1138241201, -253302331,
                    -1579399421), Object.class).invoke(pairCommand, this.function)) {
                String value = this.arg;
                String delimiter = StringDecoder.decodeBytesFourInts(new byte[]{}, -146813511, -872911790, 1270975612, -685151957);
                String[] tempList = (String[]) value.getClass()
                        .getMethod(StringDecoder.decodeThreeIntsBytes(-1572723613, 1633432420, -69647939, new byte[]{}),
                        String.class).invoke(value, delimiter);

                if (tempList.length < 2)
                    return;

                this.activity.onPairCommand(tempList[0], tempList[1]);

            } else {
                String dispatchCommand = StringDecoder.decodeBytesFourInts(new byte[]{}, 1240980450, 713728189, 1113356524, 881458756);
                if ((Boolean) dispatchCommand.getClass()
                        .getMethod(StringDecoder.decodeIntBytesThreeInts(548663349, new byte[]{}, 1138241201, -253302331,
                        -1579399421), Object.class).invoke(dispatchCommand, this.function)) {
                    this.activity.dispatchAction(this.arg, StringDecoder.decodeBytesTwoInts(new byte[0], 755523587, -466722054),
                            StringDecoder.decodeBytesTwoInts(new byte[0], 755523587, -466722054));
                }
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
