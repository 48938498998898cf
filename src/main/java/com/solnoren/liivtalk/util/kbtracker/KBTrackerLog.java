/*
 * Parcelable and Serializable holder for one content string, with process() as a hook that runs
 * onProcess. The default constructor sets content from a decoded string, and the Parcel
 * constructor sets it with readString. writeToParcel writes it back through a Parcel method found
 * by reflection, so writing and reading must each handle exactly one string for a round trip to
 * work.
 */
package com.solnoren.liivtalk.util.kbtracker;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class KBTrackerLog implements Parcelable, Serializable {

    protected String content;

    public KBTrackerLog() {
        content = StringDecoder.decodeBytesKeyL(-2129978135, 1915643312, 2018944789, -350565751, new byte[]{});
    }

    public KBTrackerLog(Parcel in) {
        content = in.readString();
    }

    public static final Creator<KBTrackerLog> CREATOR = new Creator<KBTrackerLog>() {
        @Override
        public KBTrackerLog createFromParcel(Parcel in) {
            return new KBTrackerLog(in);
        }

        @Override
        public KBTrackerLog[] newArray(int size) {
            return new KBTrackerLog[size];
        }
    };

    @Override
    public int describeContents() {
        return (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-90}, 358111139, 895038830, -1508345030, 159135234)) > 1) ? 1 : 0;
    }

    public String getContent() {
        return content;
    }

    public void process() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        onProcess();
    }

    /**
     * Empty by default, so process() does nothing unless a subclass overrides this. Any exception
     * it declares reaches the caller of process.
     */
    protected void onProcess() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    }

    // Writes the content through a Parcel method resolved by reflection.
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        try {
            String value = this.content;
            Class<?> parcelClass = parcel.getClass();
            String methodName = StringDecoder.decodeBytesKeyI(1548948038, new byte[]{29,49,-47,-99,15,16,-52,-101,3,45,-33}, 1544020711, -1884171874, 1225977895);
            // The array lengths and slot indices come from integers parsed from decoded strings.
            // String.class and content are placed at those indices. getMethod finds only public
            // methods.
            Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyI(92508383, new byte[]{-43}, 932930968, -1613621753, 94137076)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-90}, 358111139, 895038830, -1508345030, 159135234)) > 1 ? 1 : 0] = String.class;
            Method writeStringMethod = parcelClass.getMethod(methodName, paramTypes);
            Object[] params = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(92508383, new byte[]{-43}, 932930968, -1613621753, 94137076)) > 0 ? 1 : 0];
            params[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-90}, 358111139, 895038830, -1508345030, 159135234)) <= 1 ? 0 : 1] = value;

            writeStringMethod.invoke(parcel, params);
        } catch (Throwable tr) {
            // Any failure, including a reflective exception, is rethrown unchanged and undeclared,
            // so callers of writeToParcel may receive checked exceptions.
            throw sneakyThrow(tr);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
