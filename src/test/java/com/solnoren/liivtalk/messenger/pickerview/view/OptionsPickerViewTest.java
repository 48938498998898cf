package com.solnoren.liivtalk.messenger.pickerview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.OnViewEventListener;
import unnamed.OptionsPickerBuilder;

/**
 * The region picker of the chat bot room, built as ChatBaseFragment.showPickerView builds it (same builder calls, on
 * the main screen) with cities and their districts. The room itself never gets there here: ChatBotFragment.updateContents
 * tells the region answer apart by MessengerNavigator's hidden bundle keys, and each region becomes a DataRecord,
 * whose field initializer decodes through StringDecoder, whose charset name is hidden (UnsupportedEncodingException).
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsPickerViewTest {

    private final List<String> picked = new ArrayList<>();
    private OptionsPickerView<String> picker;

    private void open() {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        try {
            controller.start().resume().visible();
        } catch (Throwable stop) {
            // the main screen's layout pass stops in KBRelativeLayout.onMeasure (DeviceInfo, hidden value)
        }
        picker = new OptionsPickerBuilder(controller.get(), new OnViewEventListener() {
            @Override
            public void onViewPositioned(int options1, int options2, int options3, View v) {
                picked.add(options1 + "," + options2 + "," + options3);
            }

            @Override
            public void onDismiss() {
                picked.add("dismissed");
            }
        }).setCenterLabel(true)
                .setItemSpacing(Color.BLACK)
                .setGravity(Color.BLACK)
                .setSubCalSize(20)
                .setSelectedIndex(1)
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
        ((ViewGroup) controller.get().findViewById(android.R.id.content)).addView(picker, new ViewGroup.LayoutParams(-1, -1));
        picker.setTwoLevelPicker(Arrays.asList("Seoul", "Busan", "Daegu"), Arrays.asList(
                Arrays.asList("Jongno", "Jung", "Yongsan"), Arrays.asList("Haeundae", "Suyeong", "Saha"), Arrays.asList("Suseong")));
        MainScreen.layout(picker, 1080, 1200);
    }

    private WheelView wheel(int level) {
        return (WheelView) ((ViewGroup) picker.findViewById(R.id.optionspicker)).getChildAt(level);
    }

    /** Drags the wheel by whole rows (positive: to later items) slowly, then waits until its scroll has ended. */
    private static void drag(WheelView wheel, int rows) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        float y = 400;
        float to = y - rows * wheel.getItemHeight();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100, to, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, to, 0));
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            try {
                ShadowLooper.idleMainLooper();
            } catch (Throwable stop) {
                // the main screen's layout pass, as above
            }
        }
    }

    @Test
    public void opensOnTheSecondCityAndSubmitReportsTheDraggedDistrict() throws Exception {
        open();
        assertEquals(1, wheel(0).getCurrentItem());
        assertEquals("Haeundae", wheel(1).getAdapter().get(0));
        assertEquals(View.GONE, wheel(2).getVisibility());

        drag(wheel(1), -1);
        assertEquals(0, wheel(1).getCurrentItem());
        drag(wheel(1), 1);
        assertEquals(1, wheel(1).getCurrentItem());

        picker.findViewById(R.id.btnSubmit).performClick();
        assertEquals(Arrays.asList("1,1,0"), picked);
    }

    @Test
    public void anotherCityListsItsOwnDistrictsFromTheFirstAndCancelPicksNothing() throws Exception {
        open();
        drag(wheel(1), 2);
        drag(wheel(0), 1);
        assertEquals(2, wheel(0).getCurrentItem());
        assertEquals(1, wheel(1).getItemsCount());
        assertEquals("Suseong", wheel(1).getAdapter().get(0));
        assertEquals(0, wheel(1).getCurrentItem());

        drag(wheel(0), 5);
        assertEquals(2, wheel(0).getCurrentItem());
        picker.findViewById(R.id.btnCancel).performClick();
        assertEquals(Arrays.asList("dismissed"), picked);
        picker.findViewById(R.id.btnSubmit).performClick();
        assertEquals("2,0,0", picked.get(1));
    }
}
