package udk.android.tts;

/**
 * Stands in for the ezPDF engine (text to speech); the native engine is not rebuilt here.
 */
public class TTSService {
}
