/*
 * Defines two int constants, myVoice as 0 and checkMyVoice as 1.
 */
package com.soldatra.sdk.VoiceRecognizer;

public class RecognitionString {
    public static final int myVoice = 0;
    public static final int checkMyVoice = 1;
}
