package udk.android.util;

import android.app.ActivityManager;
import android.content.Context;

/** Memory figures of the device and the Java heap, in MB (shown in the viewer's debug overlay). */
public class DeviceUtil {

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static long getUsingMemoryMBSDK16(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return (info.totalMem - info.availMem) / (1024 * 1024);
    }

    public static long getTotalMemoryMBSDK16(Context context) {
        return memoryInfo(context).totalMem / (1024 * 1024);
    }

    public static long getUsingJavaHeapMemoryMB() {
        Runtime rt = Runtime.getRuntime();
        return (rt.totalMemory() - rt.freeMemory()) / (1024 * 1024);
    }

    public static long getTotalJavaHeapMemoryMB() {
        return Runtime.getRuntime().maxMemory() / (1024 * 1024);
    }
}
