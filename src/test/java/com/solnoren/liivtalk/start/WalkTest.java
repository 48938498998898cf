package com.solnoren.liivtalk.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.sendbird.android.SendBirdServer;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.activity.NotificationLauncherActivity;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.Intro;
import com.solnoren.liivtalk.view.MainScreen;
import com.solnoren.liivtalk.view.login.CertLogin;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The walk from the start on a phone of 360 x 740 dp (issue 27), by touch where the program goes on: the launcher's
 * Intro stops at its first hidden string before it shows anything, so the walk goes on where the program shows
 * screens: the main screen as a notification starts it (its own measure stops in DeviceInfo's class init) opens the
 * sign-in for a page that needs a login; a touch on its login button shows the empty-password dialog, a touch on the
 * dialog's button reaches its listener (which stops at a hidden string), a touch on back closes the sign-in. The
 * chat room, which the main screen's page hook shows, is laid out in the window's size. On each screen every control
 * and text that shows must have a size, lie on the screen (or in a list, pager or scroll view) and be the view that a
 * touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest {

    @After
    public void forgetThePageManifest() {
        CachingUtil.m_rcMap.clear();
    }

    @Test
    public void fromTheStartEachShownControlHasASizeLiesOnTheScreenAndTakesATouch() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        assertEquals(Intro.class.getName(), context.getPackageManager()
                .queryIntentActivities(launcher, PackageManager.MATCH_ALL).get(0).activityInfo.name);
        assertThrows(NoSuchMethodException.class, () -> Robolectric.buildActivity(Intro.class).setup());

        byte[] answer = "HEAD{\"manifest\":{\"C100\":{\"type\":\"html\",\"login\":\"Y\"}}}".getBytes(StandardCharsets.UTF_8);
        CachingUtil.InstallContents(context, answer, 4, answer.length - 4);
        ActivityController<HandMainActivity> main = Robolectric.buildActivity(HandMainActivity.class,
                new Intent(context, HandMainActivity.class)
                        .putExtra("from", NotificationLauncherActivity.FROM_CHAT_NOTIFICATION));
        assertThrows(NumberFormatException.class, main::create);
        main.get().startPageWithAuthCheck("C100", null, "acct=1", null);
        Intent signIn = shadowOf(main.get()).getNextStartedActivity();
        CertLogin login = Robolectric.buildActivity(CertLogin.class, signIn).setup().visible().get();
        View screen = login.getWindow().getDecorView();
        assertEquals(List.of(), faults(screen));

        touch(screen, login.findViewById(R.id.btn_login));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        View dialogWindow = dialog.getWindow().getDecorView();
        assertEquals(List.of(), faults(dialogWindow));
        // the touch reaches the dialog's button, whose listener stops at a hidden string
        assertThrows(UnsupportedEncodingException.class,
                () -> touch(dialogWindow, dialog.getButton(AlertDialog.BUTTON_POSITIVE)));
        dialog.dismiss();
        touch(screen, login.findViewById(R.id.btn_back));
        assertTrue(login.isFinishing());

        SendBirdServer.get().reset();
        ChatUserFragment room = MainScreen.showRoom(main, SignedIn.createdBy(true, null, "bob", "alice").getUrl());
        MainScreen.startRoom(main);
        View page = room.getView();
        MainScreen.layout(page, screen.getWidth(), screen.getHeight());
        assertEquals(List.of(), faults(page));
        ((EditText) page.findViewById(R.id.etText)).setText("hello");
        MainScreen.layout(page, screen.getWidth(), screen.getHeight());
        assertEquals(List.of(), faults(page));
    }

    /** Touches the view's centre through the window (or the page's root view), as a finger does. */
    private static void touch(View window, View target) {
        Rect place = place(window, target);
        float x = place.exactCenterX();
        float y = place.exactCenterY();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The shown controls and texts that are 0 px, off the screen, or not the view that a touch at their centre reaches. */
    static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        collect(root, root, new Rect(0, 0, root.getWidth(), root.getHeight()), faults);
        return faults;
    }

    private static void collect(View root, View view, Rect screen, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean control = view.isClickable() || view instanceof EditText;
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (view.getId() != View.NO_ID && (control || text)) {
            String name = view.getResources().getResourceEntryName(view.getId());
            Rect place = place(root, view);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (!screen.contains(place)) {
                faults.add(name + " is off the screen at " + place.toShortString());
            } else if (control && !within(hit(root, root, place.centerX(), place.centerY()), view)) {
                faults.add(name + " is covered by " + hit(root, root, place.centerX(), place.centerY()));
            }
        }
        if (view instanceof ViewGroup) {
            boolean scrolls = Layouts.scrolls(view);
            if (scrolls) {
                screen = new Rect(screen);
                screen.intersect(place(root, view));
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (scrolls && !Rect.intersects(screen, place(root, child))) {
                    continue; // scrolled away: the list, pager or scroll view brings it in
                }
                collect(root, child, screen, faults);
            }
        }
    }

    /** The view's rectangle on the screen whose root view is given (the root need not be on a window). */
    static Rect place(View root, View view) {
        Rect place = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View v = view; v != root; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            place.offset(v.getLeft() - parent.getScrollX(), v.getTop() - parent.getScrollY());
        }
        return place;
    }

    /** The view that takes a touch at (x, y) in the window: the topmost clickable view there, as dispatch finds it. */
    private static View hit(View root, View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !place(root, view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(root, group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view instanceof EditText ? view : null;
    }

    private static boolean within(View found, View control) {
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == control) {
                return true;
            }
        }
        return false;
    }
}
