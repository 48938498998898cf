/*
 * Loads a native library in the static initializer and records whether loading failed in
 * nativeUnavailable. createConfigSource uses that flag to return either a default store or a
 * native store with a rotating index. loadConfig asks native code for a raw response, using the
 * static application field, which must be set first, and wraps it in ConfigResponse. That class
 * checks one nested JSON field and keeps a Base64 copy of the raw text.
 */
package unnamed;

import android.app.Application;
import android.util.Base64;

import org.json.JSONObject;

public class NativeConfig {
  private static int counter = 0;
  public static boolean nativeUnavailable;
  public static Application application = null;
  static {
    try {
      System.loadLibrary(StringDecoder.decodeBytesKeyL(-1269538488,-215745337,-1595350078,-469858330,new byte[]{}));
      nativeUnavailable = false;
    }
    catch (java.lang.UnsatisfiedLinkError e){
      StringDecoder.decodeBytesKeyL(-1269538488,-215745337,-1595350078,-469858330,new byte[]{});
      StringDecoder.decodeBytesKeyJ(1237785199,-1650090948,new byte[]{},-1839891967,1181219223);
      nativeUnavailable = true;
    }
  }
  private static native Application gmk();
  private static native String gmj();
  private static native String gmm(Application application);
  
  public static final String PRIMARY_KEY = StringDecoder.decodeBytesKeyL(418171541,-190581896,-1903284606,1400626144,new byte[]{});
  public static final String SECONDARY_KEY = StringDecoder.decodeBytesKeyE(-1959757962,new byte[]{-84},-311642535,-110965946);
  public static final int NO_VALUE = -1;
  
  public static CredentialStore createConfigSource() {
    if (nativeUnavailable) {
      return new DefaultSecureStore();
    }
    else {
      int tmpCounter = counter;
      // Parses the same decoded string as SECONDARY_KEY; counter advances by one only when that
      // number is positive.
      counter = tmpCounter + ((Integer.parseInt(StringDecoder.decodeBytesKeyE(-1959757962,new byte[]{-84},-311642535,-110965946))) > 0 ? 1 : 0);
      // Index cycles through 0 to 9 as counter grows; counter 13 gives index 3.
      int index = tmpCounter % 10;
      return new NativeSecureStore(index);
    }
  }
  
  public static ConfigResponse loadConfig() {
    String response;
    
    try {
      // An UnsatisfiedLinkError falls back to a decoded default response, so a ConfigResponse is
      // returned even without the native method.
      response = gmm(application);
    }
    catch (UnsatisfiedLinkError e) {
      response = StringDecoder.decodeBytesKeyL(-551277601,1592278703,-2131728429,1598742587,new byte[]{});
    }
    
    return new ConfigResponse(response);
  }
  
  public static String getNativeValue() {
    try {
      return gmj();
    }
    catch (UnsatisfiedLinkError e) {
      return StringDecoder.decodeBytesKeyK(114358326,-1952484668,-317184324,new byte[]{},-1122316576);
    }
  }
  
  // Helper class to store response from NativeConfig.loadConfig()
  public static class ConfigResponse {
    private boolean valid = true;
    private String encoded;
    
    ConfigResponse(String responseRaw) {
      super();
      
      try {
        // Expects an outer object whose decoded key holds a JSON string, which is parsed again to
        // reach the decoded message key.
        JSONObject response = new JSONObject(responseRaw);
        JSONObject result = new JSONObject((String)response.get(StringDecoder.decodeBytesKeyJ(-756148518,1418706861,new byte[]{},1209159750,126326725)));
        String message = (String)result.get(StringDecoder.decodeBytesKeyG(585890231,-735439594,889327807,new byte[]{}));
        
        if (message.equals(StringDecoder.decodeBytesKeyC(1761323543,2624983,new byte[]{}))) {
          // valid turns false only on this exact match; any parse error, missing key or non-String
          // value is swallowed and leaves valid true.
          valid = false;
        }
      }
      catch (Exception e) {
      }
      
      // Encodes the raw response bytes, in the platform default charset, as single-line Base64,
      // whether or not parsing succeeded.
      encoded = new String(Base64.encode(responseRaw.getBytes(), Base64.NO_WRAP));
    }
    
    public boolean isValid() { return valid; }
    
    public String getEncoded() { return encoded; }
  }
}
