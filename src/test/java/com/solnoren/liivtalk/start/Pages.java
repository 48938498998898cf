package com.solnoren.liivtalk.start;

import android.os.Bundle;
import android.view.View;

import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import java.io.File;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BaseFragment;

/**
 * The page survey (issue 27): each messenger page (or those named as -Dpages=ChatUserFragment,…), handed with empty
 * arguments to the main screen's page hook as navigateNativePage hands it, laid out on a phone of 360 x 740 dp, with
 * WalkTest's faults: shown controls and texts that are 0 px, off the screen or covered. -Dpages.tree=true prints
 * the view tree with places and sizes. Not a test: surefire runs it only when named (-Dtest=Pages).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Pages {

    @Test
    public void survey() throws Exception {
        ActivityController<HandMainActivity> main = MainScreen.create();
        MainScreen.startRoom(main);
        MainScreen.settle();
        String only = System.getProperty("pages", "");
        for (File file : new File("src/main/java/com/solnoren/liivtalk/messenger/fragment").listFiles()) {
            String name = file.getName().replace(".java", "");
            if (file.isDirectory() || !only.isEmpty() && !("," + only + ",").contains("," + name + ",")) {
                continue;
            }
            try {
                Class<?> type = Class.forName("com.solnoren.liivtalk.messenger.fragment." + name);
                if (!BaseFragment.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())) {
                    continue;
                }
                BaseFragment page = (BaseFragment) type.getDeclaredConstructor().newInstance();
                page.setArguments(new Bundle());
                MainScreen.show(main.get(), page, "P", name);
                MainScreen.settle();
                View view = page.getView();
                if (view == null) {
                    System.out.println(name + ": no view (stopped before it was made)");
                    continue;
                }
                MainScreen.layout(view, view.getResources().getDisplayMetrics().widthPixels,
                        view.getResources().getDisplayMetrics().heightPixels);
                System.out.println(name + ": " + WalkTest.faults(view));
                if (Boolean.getBoolean("pages.tree")) {
                    Layouts.print(view, view, "  ", System.out);
                }
            } catch (Throwable e) {
                System.out.println(name + ": not shown: " + e);
            }
        }
    }
}
