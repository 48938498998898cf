/*
 * Bridges a native speaker-verification library to Android apps. The constructor builds an event
 * handler on the caller's looper (or the main looper), sets up the key database and native engine,
 * and applies the stored recognition level. startTrain and startVerify each derive a 32-character
 * seed and pass it to the native engine. On API 23+ the seed is an HMAC-SHA256 of the alias
 * computed with a keystore key. Below that, training makes a random seed, stores it RSA-encrypted
 * in the database, and verification decrypts it. Native code reports progress through
 * postEventFromNative, which queues messages that EventHandler turns into listener callbacks.
 */
package com.soldatra.sdk.VoiceRecognizer;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.nio.ShortBuffer;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

public class VoiceVerification {

    private final boolean testMode = false;
    /**
     * Preference keys; the threshold getters below fall back to the THR_ constants when a key has
     * never been written.
     */
    private static final String PREFERENCE_RECOG_LEVEL = "recog_level";

    private static final String PREFERENCE_THR_LOUD = "THR_LOUD";
    private static final String PREFERENCE_THR_NOISY = "THR_NOISY";
    private static final String PREFERENCE_THR_WHISPER = "THR_WHISPER";

    /**
     * Recognition levels passed to _set_recog_level; getRecogLevel defaults to 1, which is
     * RECOG_LEVEL_MEDIUM.
     */
    public static final int RECOG_LEVEL_HIGH = 0;
    public static final int RECOG_LEVEL_MEDIUM = 1;
    public static final int RECOG_LEVEL_LOW = 2;

    private static final int THR_LOUD = 1200000;
    private static final int THR_NOISY = 70000;
    private static final int THR_WHISPER = 20000;

    /**
     * Message "what" codes that native code posts through postEventFromNative; arg1 carries the
     * sub-event and is matched against the constants below it in EventHandler.
     */
    private static final int VERIFY_EVENT = 100;
    private static final int VERIFY_EVENT_START = 1;
    private static final int VERIFY_EVENT_STOP = 2;
    private static final int VERIFY_EVENT_SUCESS = 3;
    private static final int VERIFY_EVENT_DENIED = 4;

    private static final int TRAIN_EVENT = 200;
    private static final int TRAIN_EVENT_START = 1;
    private static final int TRAIN_EVENT_STOP = 2;
    private static final int TRAIN_EVENT_SUCESS = 3;
    private static final int TRAIN_EVENT_MODELING = 4;

    private static final int TRAIN_SPEAK_EVENT = 300;
    private static final int TRAIN_EVENT_SPEAK_START = 1;
    private static final int TRAIN_EVENT_SPEAK_FAILED = 2;

    private static final int RECORDING_ERR = -200;
    public static final int RECORDING_VISUALIZER = 500;
    private static final int ERR = -100;

    private static final String LOG_PATH = "/PV_KB_VQ_LOG_M";
    private static final String TAG = "VoiceVerification";

    private static final String ALGORITHM = "RSA/ECB/PKCS1Padding";
    /**
     * Set by KeyPairGenerator; the other keystore methods load their own local instance instead of
     * reading this field.
     */
    private KeyStore keyStore;

    private Context mContext;
    private OnRecognizerListener mListener;
    private EventHandler mEventHandler;

    /**
     * Keystore alias shared by the HMAC key (API 23+) and the RSA pair (older APIs); its bytes are
     * also the HMAC input in fetchSeed.
     */
    private String keyID = "PV_VOICE";
    /**
     * Seed from the latest startTrain or startVerify; below API 23, the training-success handler
     * encrypts and stores this value.
     */
    private String signString;
    private static final int MAX_BUFFER_SIZE = 1024 * 10;
    short[] arrAudio = new short[0];

    static {
        System.loadLibrary("SpeakerVerificationLib");
    }

    /**
     * Listener callbacks run on the thread whose looper the handler is built with, so construct
     * this on a looper thread if callbacks must arrive there.
     */
    public VoiceVerification(Context context, String path) {
        mContext = context;
        Looper looper = Looper.myLooper();
        if (looper != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            looper = Looper.getMainLooper();
            if (looper != null) {
                mEventHandler = new EventHandler(this, looper);
            } else {
                mEventHandler = null;
            }
        }
        // The key database is initialised before the native engine, which receives a weak
        // reference so native callbacks never keep this object alive.
        EncDbManager.getInstance().init(mContext);
        _native_init(mContext, getAsset(), new WeakReference<VoiceVerification>(this), path, mContext.getPackageName());
        _set_recog_level(getRecogLevel());
    }

    /**
     * Returns the mean absolute amplitude of the first 1920 samples of a block. Because
     * bufferShorts starts empty, resultShorts is just the first 3840 input samples. It is shorter
     * than MAX_BUFFER_SIZE (10240), so start is 0 and cutShorts receives all 3840 samples
     * unchanged. The input must therefore hold at least 3840 shorts.
     */
    public int drawWave (Object data) {
        short[] inputShorts = (short[]) data;
        short[] bufferShorts;
        short[] cutShorts;
        int length = 3840;
        bufferShorts = new short[0];
        short[] resultShorts = new short[bufferShorts.length + length];
        for (int i = 0; i < bufferShorts.length; i++) {
            resultShorts[i] = bufferShorts[i];
        }

        for (int i = 0; i < length; i++) {
            resultShorts[i + bufferShorts.length] = inputShorts[i];
        }

        int bufferSize = MAX_BUFFER_SIZE;
        int start = resultShorts.length - bufferSize;

        if (start < 0) {
            start = 0;
        }

        if (resultShorts.length > bufferSize) {
            cutShorts = new short[bufferSize];
        } else {
            cutShorts = new short[resultShorts.length];
        }


        // Copies backwards from the end so that, if resultShorts were longer than bufferSize, the
        // newest samples would be kept.
        for ( int j = cutShorts.length - 1, i = resultShorts.length - 1 ; i >= start ; i--, j--) {
            cutShorts[j] = resultShorts[i];
        }

        ShortBuffer buffer = ShortBuffer.wrap(cutShorts);
        return getAverageAbs(buffer, 0, 0, 1920);
    }
    /**
     * With channelIndex 0, offset 0 and numElements 1920, this sums |s| over indices 0..1919 and
     * divides by 1920, truncating the result. The worst-case sum, 1920 × 32768 = 62,914,560, still
     * fits in an int.
     */
    private int getAverageAbs(ShortBuffer buffer, int channelIndex,int offset,int numElements) {
        int offsetIndex = channelIndex + offset * numElements;
        int channelSample = 0;

        for (int i = offsetIndex, n = i + numElements; i < n; i++) {
            channelSample += Math.abs(buffer.get(i));
        }

        return channelSample / numElements;
    }

    public void clearBuffer() {
        arrAudio = new short[]{};
    }

    public void setOnRecognizerListener(OnRecognizerListener listener) {
        mListener = listener;
    }

    // Audio policies
    public int getThrWhisper() {
        return SharedPrefsUtils.getIntegerPreference(mContext, PREFERENCE_THR_WHISPER, THR_WHISPER);
    }

    /**
     * Stored thresholds are only persisted here; nothing in this class forwards them to the native
     * _set_recog_* methods.
     */
    public int getThrLoud() {
        return SharedPrefsUtils.getIntegerPreference(mContext, PREFERENCE_THR_LOUD, THR_LOUD);
    }

    public int getThrNoisy() {
        return SharedPrefsUtils.getIntegerPreference(mContext, PREFERENCE_THR_NOISY, THR_NOISY);
    }

    public void setThrWhisper(int value) {
        SharedPrefsUtils.setIntegerPreference(mContext, PREFERENCE_THR_WHISPER, value);
    }

    public void setThrLoud(int value) {
        SharedPrefsUtils.setIntegerPreference(mContext, PREFERENCE_THR_LOUD, value);
    }

    public void setThrNoisy(int value) {
        SharedPrefsUtils.setIntegerPreference(mContext, PREFERENCE_THR_NOISY, value);
    }

    public int getRecogLevel() {
        return SharedPrefsUtils.getIntegerPreference(mContext, PREFERENCE_RECOG_LEVEL, 1);
    }

    //recog_level
    public void setRecogLevel(int value) {
        // Applies the level to the native engine first, then persists it so the constructor
        // restores it next time.
        _set_recog_level(value);
        SharedPrefsUtils.setIntegerPreference(mContext, PREFERENCE_RECOG_LEVEL, value);
    }

    public int getState() {
        return _state();
    }

    // Training
    public void startTrain() {
        // On API 23+, each training run creates a new HMAC key under keyID. The seed is then the
        // first 32 of the 64 hex characters of HMAC-SHA256(keyID). If any step throws, signString
        // keeps its previous value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyPairGenerator();
            try{
                Mac mac = initCrypto();
                signString = byteArrayToHex(fetchSeed(mac)).substring(0,32);
            } catch(Exception e){
                AppLog.e(TAG, e.getMessage());
            }
        } else {
            // Below API 23 the seed is random. The training-success handler stores it
            // RSA-encrypted so startVerify can recover it later.
            signString = getRandomString(32);
        }
        _start_train(signString);
    }

    public void stopTrain() {
        _stop_train();
    }

    // Verification
    public void startVerify() {
        // The existing key is reused here without being regenerated. HMAC is deterministic, so the
        // seed matches the one used at training as long as the key is unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try{
                Mac mac = initCrypto();
                signString = byteArrayToHex(fetchSeed(mac)).substring(0,32);
            } catch(Exception e){
                AppLog.e(TAG, e.getMessage());
            }
        } else {
            // getDecKey returns the decrypted training seed. It falls back to a random string when
            // no RSA entry or stored key exists, and returns null if decryption fails.
            signString = getDecKey();
        }

        if(signString != null) {
            _start_verify(signString);
        }
        else {
            // A null seed is replaced by a random one, so verification still starts, but with a
            // seed unrelated to the trained one.
            _start_verify(getRandomString(32));
        }

    }

    /**
     * Each pass appends exactly one character, either a lowercase letter a–z (26 codes starting at
     * 97) or a single digit 0–9, so the result has exactly `length` characters.
     */
    protected String getRandomString(int length) {
        StringBuilder builder = new StringBuilder();
        Random rdn = new SecureRandom();
        while (builder.length() < length) {
            if (rdn.nextBoolean()) {
                int realrdn = rdn.nextInt(26) + 97;
                builder.append((char) realrdn);
            } else {
                int realrdn = rdn.nextInt(10);
                builder.append(realrdn);
            }
        }
        return builder.toString();
    }

    public void stopVerify() {
        _stop_verify();
    }

    /**
     * On API 23+, any RSA private-key entry left under keyID is deleted first, then a new
     * HMAC-SHA256 signing key is generated on every call. Below API 23, an RSA pair is created
     * only when none exists, so the stored encrypted seed stays decryptable. Failures are logged,
     * not thrown.
     */
    public void KeyPairGenerator() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (keyStore.getEntry(keyID, null) instanceof KeyStore.PrivateKeyEntry) {
                    removeSeed(keyID);
                }
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, "AndroidKeyStore");
                KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(keyID, KeyProperties.PURPOSE_SIGN).build();
                keyGenerator.init(keyGenParameterSpec);
                keyGenerator.generateKey();

            } else {
                if (!(keyStore.getEntry(keyID, null) instanceof KeyStore.PrivateKeyEntry)) {
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    // The self-signed certificate for the RSA pair is valid for two years from
                    // now.
                    end.add(Calendar.YEAR, 2);
                    KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(mContext)
                            .setAlias(keyID)
                            .setSubject(new X500Principal(String.format("CN=%s, OU=%s", keyID, mContext.getPackageName())))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build();

                    //  Generate public and private key using RSA algorithm
                    KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    kpg.initialize(spec);
                    kpg.generateKeyPair();
                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Returns the 32-byte HMAC-SHA256 of keyID's bytes. It returns null on any failure, including
     * a null mac from initCrypto.
     */
    private byte[] fetchSeed(Mac mac) throws IOException {
        byte[] app = keyID.getBytes();
        byte[] seedAndOptions;
        try {
            seedAndOptions = mac.doFinal(app);
        } catch (Exception e) {
            seedAndOptions = null;
        }
        return seedAndOptions;
    }

    /**
     * Returns null when no key exists under keyID, when the entry is not a SecretKey (the cast
     * throws), or on any keystore error.
     */
    private Mac initCrypto() throws IOException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Mac mac = null;
            if (keyStore != null) {
                SecretKey key = (SecretKey) keyStore.getKey(keyID, null);
                if(key == null) return null;
                mac = Mac.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256);
                mac.init(key);
            }

            return mac;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only used below API 23. Decryption is attempted only when keyID holds an RSA private-key
     * entry and the database has a stored value; otherwise a new random 32-character string is
     * returned.
     */
    private String getDecKey() {
        try {

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            if (keyStore.getEntry(keyID, null) instanceof KeyStore.PrivateKeyEntry) {
                String decString = getDbEncKey();
                if(decString != null) {
                    decString = decryptString(keyStore, keyID, decString);
                    return decString;
                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage());
        }

        return getRandomString(32);
    }

    /**
     * Encrypts with the certificate's public key using RSA/ECB/PKCS1Padding and returns Base64
     * text, or null on any failure. Closing the CipherOutputStream flushes the final cipher block;
     * without it the output would be empty.
     */
    private String encryptString(KeyStore keyStore, String alias, String initialText) {
        String encryptedText = null;
        try {
            Certificate certificate = keyStore.getCertificate(alias);
            PublicKey publicKey = certificate.getPublicKey();
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            cipherOutputStream.write(initialText.getBytes("UTF-8"));
            cipherOutputStream.close();
            byte[] vals = outputStream.toByteArray();
            encryptedText = Base64.encodeToString(vals, Base64.DEFAULT);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return encryptedText;
    }

    /**
     * Keeps a single stored key: updates when the query returns rows, inserts otherwise.
     */
    public void setEncKey(String encKey){
        try {
                Cursor check = EncDbManager.getInstance().getEncKey();
                if (check.getCount() > 0) {
                    EncDbManager.getInstance().updateEncKey(encKey);
                } else {
                    EncDbManager.getInstance().addEncKey(encKey);
                }
        }
        catch(Exception e){
            AppLog.e(TAG, e.getMessage());
        }
    }


    /**
     * Walks every row and keeps the value at column index 1 of the last one. Returns null when
     * there are no rows or on error.
     */
    private String getDbEncKey(){
        String result = null;
        try {

            Cursor cursor = EncDbManager.getInstance().getEncKey();
            if (cursor.getCount() > 0) {
                AppLog.d(TAG, "encKeyCursor.getCount() ="+cursor.getCount());
                if (cursor.moveToFirst()) {
                    do {
                        result = cursor.getString(1);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e){
            AppLog.e(TAG,e.getMessage());
        }
        return result;
    }
    /**
     * Reverses encryptString: Base64-decodes, RSA-decrypts with the private key under alias, and
     * decodes the bytes as UTF-8. Returns null on any failure.
     */
    private String decryptString(KeyStore keyStore, String alias, String cipherText) {
        String decryptedText = null;
        try {
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, null);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            CipherInputStream cipherInputStream =
                    new CipherInputStream(
                            new ByteArrayInputStream(Base64.decode(cipherText, Base64.DEFAULT)), cipher);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }
            decryptedText = new String(bytes, 0, bytes.length, "UTF-8");
        } catch (Exception e) {
            Log.e(TAG, e .toString());
        }
        return decryptedText;
    }

    private AssetManager getAsset() {
        return mContext.getAssets();
    }

    /**
     * Returns null for a null or empty array; otherwise two lowercase hex digits per byte.
     * Prefixing "0" and keeping the last two characters pads single digits: 0x0A gives "a", then
     * "0a"; 0xFF gives "ff", then "0ff", then "ff".
     */
    private static String byteArrayToHex(byte[] ba) {
        if (ba == null || ba.length == 0) {
            return null;
        }

        StringBuffer sb = new StringBuffer(ba.length * 2);
        String hexNumber;
        for (int x = 0; x < ba.length; x++) {
            hexNumber = "0" + Integer.toHexString(0xff & ba[x]);

            sb.append(hexNumber.substring(hexNumber.length() - 2));
        }
        return sb.toString();
    }
    /**
     * Deletes whatever entry is under keyID; errors are logged rather than thrown despite the
     * throws clause.
     */
    public static void removeSeed(String keyID) throws IOException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(keyID);
        } catch (Exception e) {
            AppLog.e(TAG, Log.getStackTraceString(e));
        }
    }
    public boolean resetVoiceModel() {
        return _reset_voice_model(getAsset());
    }

    private class EventHandler extends Handler {
        private VoiceVerification mRecognizer;

        public EventHandler(VoiceVerification recognizer, Looper looper) {
            super(looper);
            mRecognizer = recognizer;
        }

        /**
         * Every branch calls mListener directly, so setOnRecognizerListener must be called before
         * native events start arriving.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VERIFY_EVENT:
                    if (msg.arg1 == VERIFY_EVENT_START) {
                        mRecognizer.mListener.OnVerifyStarted();
                    } else if (msg.arg1 == VERIFY_EVENT_STOP) {
                        mRecognizer.mListener.OnVerifyStopped();
                    } else if (msg.arg1 == VERIFY_EVENT_SUCESS) {
                        mRecognizer.mListener.OnVerifySuccess((byte[]) msg.obj);
                    } else if (msg.arg1 == VERIFY_EVENT_DENIED) {
                        mRecognizer.mListener.OnVerifyDenied((byte[]) msg.obj);
                    }
                    break;
                case TRAIN_EVENT:
                    if (msg.arg1 == TRAIN_EVENT_START) {
                        mRecognizer.mListener.OnTrainStarted();
                    } else if (msg.arg1 == TRAIN_EVENT_STOP) {
                        mRecognizer.mListener.OnTrainStopped();
                    } else if (msg.arg1 == TRAIN_EVENT_SUCESS) {
                        final byte[] hashValue = (byte[]) msg.obj;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            // new Handler() binds to the looper handling this message, so
                            // completion is reported on the same thread one second later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRecognizer.mListener.OnTrainCompleted(hashValue);
                                }
                            }, 1000);
                        } else {
                            // Store the RSA-encrypted seed off the main thread before reporting completion
                            Thread retrieveUserTask = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Ensures the RSA pair exists, then stores the encrypted seed
                                    // before completion is reported. A verification started after
                                    // OnTrainCompleted can then find it.
                                    KeyPairGenerator();
                                    try {
                                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                                        keyStore.load(null);
                                        String encrptionText = encryptString(keyStore, keyID, signString);
                                        setEncKey(encrptionText);
                                    } catch (Exception e) {
                                        AppLog.e(TAG, e.getMessage());
                                    }
                                    Handler h = new Handler(Looper.getMainLooper());
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRecognizer.mListener.OnTrainCompleted(hashValue);
                                        }
                                    }, 1000);
                                }
                            });
                            retrieveUserTask.start();
                        }
                    } else if (msg.arg1 == TRAIN_EVENT_MODELING) {
                        mRecognizer.mListener.OnTrainModeling();
                    }
                    break;
                case TRAIN_SPEAK_EVENT:
                    if (msg.arg1 == TRAIN_EVENT_SPEAK_START) {
                        mRecognizer.mListener.OnTrainSpeakEvent(msg.arg2);
                    } else if (msg.arg1 == TRAIN_EVENT_SPEAK_FAILED) {
                        mRecognizer.mListener.OnTrainSpeakFailed(msg.arg2);
                    }
                    break;
                case ERR:
                    mRecognizer.mListener.OnError(msg.arg1);
                    break;
                case RECORDING_ERR:
                    // Map native recording error codes to listener error codes
                    int error = msg.arg1;
                    // Native codes 4, 5 and 6 become 2000, 2001 and 2002; 7, 8 and 10 all become
                    // 2003; any other code, such as 9, is passed through unchanged.
                    switch (msg.arg1) {
                        case 4:
                            error = 2000;
                            break;
                        case 5:
                            error = 2001;
                            break;
                        case 6:
                            error = 2002;
                            break;
                        case 7:
                        case 8:
                        case 10:
                            error = 2003;
                            break;
                        default:
                            break;
                    }
                    mRecognizer.mListener.OnRecordingError(error);
                    break;
                case RECORDING_VISUALIZER:
                    mRecognizer.mListener.OnRecordingVisualizer(msg.obj);
                    break;
            }
        }
    }

    /**
     * Called from native code with the weak reference given to _native_init. Events are dropped if
     * this object has been garbage-collected or no looper was available for the handler.
     */
    @SuppressWarnings("unused")
    private static void postEventFromNative(Object recognizerRef, int what, int arg1, int arg2, Object obj) {
        VoiceVerification recognizer = (VoiceVerification) ((WeakReference<?>) recognizerRef).get();
        if (recognizer == null) {
            return;
        }
        if (recognizer.mEventHandler != null) {
            Message msg = recognizer.mEventHandler.obtainMessage(what, arg1, arg2);
            msg.obj = obj;
            recognizer.mEventHandler.sendMessage(msg);
        }
    }

    /*
      *
      * Native methods
      *
      */
    // constructor
    private native void _native_init(Object context, Object asset, Object weak_this, String keyData, String packageName);

    // Verify
    private native void _start_verify(String seed);

    private native void _stop_verify();

    // Train
    private native void _start_train(String seed);

    private native void _stop_train();

    // Audio Policy
    private native void _set_recog_whisper(int value);

    private native void _set_recog_noisy(int value);

    private native void _set_recog_loud(int value);

    private native void _set_recog_level(int value);

    private native int _state();

    private native boolean _reset_voice_model(Object assets);
}
