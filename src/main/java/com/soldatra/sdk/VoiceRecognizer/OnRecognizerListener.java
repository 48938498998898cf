package com.soldatra.sdk.VoiceRecognizer;

/**
 * Receives the training, verification and recording events that VoiceVerification posts from its
 * event handler.
 */
public interface OnRecognizerListener {

    void OnVerifyStarted();

    void OnVerifyStopped();

    void OnVerifySuccess(byte[] result);

    void OnVerifyDenied(byte[] result);

    void OnTrainStarted();

    void OnTrainStopped();

    void OnTrainCompleted(byte[] hashValue);

    void OnTrainModeling();

    void OnTrainSpeakEvent(int count);

    void OnTrainSpeakFailed(int count);

    void OnError(int error);

    void OnRecordingError(int error);

    void OnRecordingVisualizer(Object data);
}
