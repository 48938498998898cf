package udk.android.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** Stands in for the ezPDF engine's text-to-speech service: reads text aloud with the platform's TextToSpeech. */
public class TTSService {

    private TextToSpeech tts;

    /** Starts the engine for locale; onReady runs once it can speak. */
    public void init(Context context, final Locale locale, final Runnable onReady) {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(locale);
                    if (onReady != null) onReady.run();
                }
            }
        });
    }

    public void speech(Context context, String text) {
        if (tts != null) tts.speak(text, TextToSpeech.QUEUE_ADD, null, "udk-tts");
    }

    public void destroy() {
        if (tts != null) tts.shutdown();
        tts = null;
    }
}
