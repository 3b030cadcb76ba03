/*
 * Checks the frame helper e under Robolectric. Built from a context, it takes the display's 60 Hz
 * refresh rate, sets its two period values and uses the shared sampler from e.a.a(). Messages 1
 * and 2 sent to the sampler's handler set and clear a sample. Built without a context, it has none
 * of these. The last test fixes the two base times and checks which drifts a reports.
 */
package com.google.android.a.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The frame helper e: vsync from the display, the shared sampler thread and the drift check. */
@RunWith(RobolectricTestRunner.class)
public class FrameTimeHelperTest {

    @Test
    public void displayRefreshRateGivesVsyncAndTheSamplerFollowsStartAndStop() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(60f, ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRefreshRate(), 0f);
        e helper = new e(context);
        assertTrue(helper.b);
        // 10^9 ns / 60 = 16,666,666 with the fraction dropped. 13,333,332 is 80 percent of that,
        // again truncated.
        assertEquals(16_666_666L, helper.c);
        assertEquals(13_333_332L, helper.d);
        assertSame(e.a.a(), helper.a_4);

        Looper sampler = helper.a_4.b.getLooper();
        helper.a_4.b.sendEmptyMessage(1);
        // Both loopers are run in turn, with 20 ms of main-looper time per round, for up to 100
        // rounds or until the field turns nonzero.
        for (int wait = 0; wait < 100 && helper.a_4.a == 0; wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            shadowOf(sampler).idle();
        }
        assertTrue(helper.a_4.a != 0);
        helper.a_4.b.sendEmptyMessage(2);
        shadowOf(sampler).idle();
        assertEquals(0, helper.a_4.a);
    }

    @Test
    public void withoutVsyncThereIsNoSampler() {
        e helper = new e();
        assertFalse(helper.b);
        assertNull(helper.a_4);
        assertEquals(-1, helper.c);
        assertEquals(-1, helper.d);
    }

    @Test
    public void driftOverTwentyMillisecondsEitherWayIsReported() {
        e helper = new e();
        helper.j = 1_000;
        helper.i = 5_000;
        assertFalse(helper.a(1_000, 5_000));
        // A difference of exactly 20,000,000 ns, which is 20 ms, is still accepted. One more
        // nanosecond is reported, in either argument.
        assertFalse(helper.a(1_000, 5_000 + 20_000_000));
        assertTrue(helper.a(1_000, 5_000 + 20_000_001));
        assertTrue(helper.a(1_000 + 20_000_001, 5_000));
    }
}
