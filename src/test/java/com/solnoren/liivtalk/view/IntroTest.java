package com.solnoren.liivtalk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher opens Intro; its onCreate stops at the first hidden string (LogHelper.initTimings looks up a method
 * under a hidden name, and the string table's stand-in has none).
 */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void launcherStartsIntroWhichStopsAtFirstHiddenString() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        ResolveInfo info = ApplicationProvider.getApplicationContext().getPackageManager()
                .resolveActivity(launcher, 0);
        assertEquals(Intro.class.getName(), info.activityInfo.name);
        assertThrows(NoSuchMethodException.class,
                () -> Robolectric.buildActivity(Intro.class, launcher).create());
    }
}
