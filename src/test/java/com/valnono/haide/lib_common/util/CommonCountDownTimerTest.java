/*
 * Drives CommonCountDownTimer on Robolectric's main looper, advancing virtual time with idle()
 * instead of sleeping. Every callback is recorded as a {state, millisUntilFinished} pair. State 1
 * marks a tick and state 0 the finish, which must come last with 0 ms left.
 */
package com.valnono.haide.lib_common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonCountDownTimerTest {

    private final List<long[]> events = new ArrayList<>();
    private final CommonCountDownTimer.OnTimeRunCallBack callBack = new CommonCountDownTimer.OnTimeRunCallBack() {
        @Override
        public void onTimeRun(int state, long millisUntilFinished) {
            events.add(new long[]{state, millisUntilFinished});
        }
    };

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void ticksWithTheTimeLeftThenFinishesOnce() {
        new CommonCountDownTimer(3000, 1000, callBack).start();
        idle(5000);

        // A 3000 ms run with 1000 ms steps must give ticks plus one finish. The check asks for at
        // least three events without pinning the exact tick count.
        assertTrue(events.size() >= 3);
        long previous = Long.MAX_VALUE;
        for (long[] event : events.subList(0, events.size() - 1)) {
            assertEquals(1, event[0]);
            // Ticks count down strictly: each remaining time is positive, at most the total, and
            // below the one before.
            assertTrue(event[1] > 0 && event[1] <= 3000 && event[1] < previous);
            previous = event[1];
        }
        assertEquals(0, events.get(events.size() - 1)[0]);
        assertEquals(0, events.get(events.size() - 1)[1]);
    }

    @Test
    public void cancelStopsItAndStartBeginsAgain() {
        CommonCountDownTimer timer = new CommonCountDownTimer(2000, 1000, callBack);
        timer.start();
        idle(500);
        timer.cancel();
        // After cancel, five more virtual seconds must bring no finish event.
        idle(5000);
        for (long[] event : events) {
            assertEquals(1, event[0]);
        }

        events.clear();
        timer.start();
        // At 1500 ms into a fresh 2000 ms run the last event is still a tick. Another 1000 ms
        // passes the end and the finish arrives, so start after cancel runs the full duration
        // again.
        idle(1500);
        assertEquals(1, events.get(events.size() - 1)[0]);
        idle(1000);
        assertEquals(0, events.get(events.size() - 1)[0]);
    }
}
