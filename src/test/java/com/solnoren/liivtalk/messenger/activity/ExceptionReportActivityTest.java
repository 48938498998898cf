package com.solnoren.liivtalk.messenger.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExceptionReportActivityTest {

    @Test
    public void showsTheReportedError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExceptionReportActivity.class)
                .putExtra("error", "java.lang.IllegalStateException: boom\n\tat a.B.c(B.java:1)");
        ExceptionReportActivity activity = Robolectric.buildActivity(ExceptionReportActivity.class, intent).setup().get();
        TextView message = activity.findViewById(R.id.tviMessage);
        assertEquals("java.lang.IllegalStateException: boom\n\tat a.B.c(B.java:1)", message.getText().toString());
    }
}
