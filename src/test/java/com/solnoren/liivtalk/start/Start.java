package com.solnoren.liivtalk.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the host (Robolectric) creates the Application that the manifest names, then
 * launches the manifest's launcher activity, or the activity given as -Dstart.activity=CLASS with string extras
 * given as -Dstart.extra.KEY=VALUE, on a phone of 360 x 740 dp; it takes the activity through create, start, resume
 * and onto the window, runs the main looper, and prints each exception that stops a step (the next step still runs),
 * then prints the shown view tree with each view's place and size in px and its texts, and writes a PNG of the
 * window to target/start.png (-Dstart.png=FILE). With -Dstart.layout=NAME it shows that layout as the activity's
 * content. Not a test: surefire runs it only when named (-Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
            ActivityInfo info = found.get(0).activityInfo;
            name = info.name;
        }
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("start.extra.")) {
                intent.putExtra(key.substring("start.extra.".length()), System.getProperty(key));
            }
        }
        intent.setClassName(app, name);
        System.out.println("activity: " + name + " extras: " + intent.getExtras());
        Activity activity = null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            activity = controller.get();
            step(controller::create);
            String layout = System.getProperty("start.layout", "");
            if (!layout.isEmpty()) {
                Activity shown = activity;
                step(() -> shown.setContentView(
                        shown.getResources().getIdentifier(layout, "layout", shown.getPackageName())));
            }
            step(controller::start);
            step(() -> controller.postCreate(null));
            step(controller::resume);
            step(controller::visible);
            step(() -> shadowOf(Looper.getMainLooper()).idle());
        } catch (Throwable e) {
            System.out.println("the start ended with:");
            e.printStackTrace(System.out);
        }
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("view tree:");
        Layouts.print(root, root, "  ", System.out);
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/start.png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window picture: " + png.getAbsolutePath());
    }

    private static void step(Runnable step) {
        try {
            step.run();
        } catch (Throwable e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            StackTraceElement[] at = cause.getStackTrace();
            System.out.println("a step stopped with: " + cause + (at.length > 0 ? " at " + at[0] : ""));
        }
    }
}
