package com.solnoren.liivtalk.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solnoren.liivtalk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The layout survey (issue 27): each layout of the app (or those named as -Dlayouts=a,b), shown alone on a phone of
 * 360 x 740 dp, as its code shows it: a screen's layout fills the window, a row's or dialog's layout takes the
 * width and the height it needs. Prints, a layout a block, the views that the code uses and that are 0 px, off the
 * screen or under a later sibling, and writes target/layouts/NAME.png and NAME.txt (the view tree with each view's
 * place and size in px). With -Dlayouts.shown=true every hidden view is shown too, as code may show it. Not a test: surefire runs it only when named (-Dtest=Layouts).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Layouts {

    @Test
    public void survey() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        Activity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        File dir = new File("target/layouts");
        dir.mkdirs();
        String only = System.getProperty("layouts", "");
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        int total = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!new File("src/main/res/layout/" + name + ".xml").exists()
                    || !only.isEmpty() && !("," + only + ",").contains("," + name + ",")) {
                continue;
            }
            List<String> faults = new ArrayList<>();
            FrameLayout parent = new FrameLayout(activity);
            View root;
            try {
                root = LayoutInflater.from(activity).inflate(field.getInt(null), parent, false);
                parent.addView(root);
                words(root, faults);
                fill(root);
                boolean screen = root.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT;
                parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        screen ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                                : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                parent.layout(0, 0, parent.getMeasuredWidth(), parent.getMeasuredHeight());
            } catch (Throwable e) {
                System.out.println(name + ": not shown: " + e);
                continue;
            }
            check(root, root, new Rect(0, 0, width, height), faults);
            try (PrintStream out = new PrintStream(new File(dir, name + ".txt"))) {
                print(root, root, "", out);
            }
            if (parent.getWidth() > 0 && parent.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xffffffff);
                parent.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            for (String fault : faults) {
                System.out.println(name + ": " + fault);
            }
            total += faults.size();
        }
        System.out.println("faults: " + total);
    }

    /** Buttons with neither word nor picture, and texts in the colour of what lies under them. */
    private static void words(View view, List<String> faults) {
        boolean bare = view.getBackground() == null;
        if (view instanceof android.widget.Button && bare && ((TextView) view).getText().length() == 0
                || !(view instanceof TextView || view instanceof ImageView) && id(view).toLowerCase().contains("#btn")
                && !hasContent(view)) {
            faults.add(id(view) + " has no word or picture");
        } else if (view instanceof android.widget.ImageButton && bare && ((ImageView) view).getDrawable() == null) {
            faults.add(id(view) + " has no picture");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            for (View under = view; under != null; under = under.getParent() instanceof View ? (View) under.getParent()
                    : null) {
                if (under.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
                    int color = ((android.graphics.drawable.ColorDrawable) under.getBackground()).getColor();
                    if ((color & 0xffffff) == (((TextView) view).getCurrentTextColor() & 0xffffff)) {
                        faults.add(id(view) + " is in the colour of its background");
                    }
                    break;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                words(((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** Gives each empty text a word and each empty image a 24 dp picture, as the code that fills them would. */
    private static void fill(View view) {
        if (Boolean.getBoolean("layouts.shown")) {
            view.setVisibility(View.VISIBLE);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() == 0) {
            ((TextView) view).setText("Text 12");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() == null) {
            android.graphics.drawable.ShapeDrawable picture = new android.graphics.drawable.ShapeDrawable();
            int size = (int) (24 * view.getResources().getDisplayMetrics().density);
            picture.setIntrinsicWidth(size);
            picture.setIntrinsicHeight(size);
            picture.getPaint().setColor(0xff8899aa);
            ((ImageView) view).setImageDrawable(picture);
        } else if (view instanceof ViewGroup && !(view instanceof AbsListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Views that code fills (an empty text, an image without a picture, an empty group) may be 0 px. */
    private static boolean hasContent(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0 || view.getBackground() != null;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null || view.getBackground() != null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE && hasContent(group.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return view.getBackground() != null;
    }

    /** A list, pager or scroll view: what lies outside it on the screen is scrolled away, not lost. */
    static boolean scrolls(View view) {
        return view instanceof ScrollView || view instanceof HorizontalScrollView || view instanceof NestedScrollView
                || view instanceof AbsListView || view instanceof RecyclerView || view instanceof ViewPager;
    }

    private static void check(View root, View view, Rect screen, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = id(view);
        Rect at = WalkTest.place(root, view);
        if (view.getId() != View.NO_ID && hasContent(view)) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(id + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (!screen.contains(at)) {
                faults.add(id + " is off the screen at " + at.toShortString());
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        Rect inside = scrolls(group) ? new Rect(Integer.MIN_VALUE / 2, Integer.MIN_VALUE / 2,
                Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2) : screen;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            check(root, child, inside, faults);
            if (child.getVisibility() != View.VISIBLE || child.getId() == View.NO_ID || !hasContent(child)
                    || view instanceof ViewPager) {
                continue;
            }
            for (int j = i + 1; j < group.getChildCount(); j++) {
                View later = group.getChildAt(j);
                Rect a = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                Rect b = new Rect(later.getLeft(), later.getTop(), later.getRight(), later.getBottom());
                if (later.getVisibility() == View.VISIBLE && hasContent(later) && Rect.intersects(a, b)
                        && !(a.width() >= group.getWidth() && a.height() >= group.getHeight())) {
                    faults.add(id + ": " + id(child) + " " + a.toShortString() + " under " + id(later) + " "
                            + b.toShortString());
                }
            }
        }
    }

    private static String id(View view) {
        String name = view.getClass().getSimpleName();
        if (view.getId() == View.NO_ID) {
            return name;
        }
        try {
            return name + "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return name + "#" + view.getId();
        }
    }

    /** Prints the view tree: each view's class, id, place under the root and size in px, visibility and text. */
    static void print(View root, View view, String indent, PrintStream out) {
        Rect at = WalkTest.place(root, view);
        StringBuilder line = new StringBuilder(indent).append(id(view)).append(" [").append(at.left).append(',')
                .append(at.top).append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(root, group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
