/*
 * Checks, under Robolectric, the activity list that ActivityContainer keeps. tracked() builds an
 * activity, registers it, and returns it. Each test then finishes activities through the container
 * and reads isFinishing() back. The container is reached only through static calls, so its state
 * is shared between tests, and both tests end with finishAllActivity.
 */
package com.valnono.haide.lib_common.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityContainerTest {

    /**
     * setup() takes the activity through create, start and resume, so it is a live screen for the
     * container to finish. Registering it here is what puts it under the container's control.
     */
    private static Activity tracked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityContainer.addActivity(activity);
        return activity;
    }

    @Test
    public void finishAllFinishesEveryTrackedActivityOnce() {
        Activity start = tracked();
        Activity main = tracked();
        ActivityContainer.finishAllActivity();
        assertTrue(start.isFinishing());
        assertTrue(main.isFinishing());

        // the list is emptied: a later activity is not finished by an earlier call
        Activity later = tracked();
        assertFalse(later.isFinishing());
        ActivityContainer.finishAllActivity();
        assertTrue(later.isFinishing());
    }

    @Test
    public void finishByNameKeepsTheOtherScreensTracked() {
        Activity plain = tracked();
        Activity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityContainer.addActivity(other);
        // The name "Activity" selects the plain Activity and leaves the AppCompatActivity running,
        // as the two asserts below check.
        ActivityContainer.finishActivity("Activity");
        assertTrue(plain.isFinishing());
        assertFalse(other.isFinishing());
        // Empties the list so the AppCompatActivity that is still tracked does not carry over into
        // the next test.
        ActivityContainer.finishAllActivity();
        assertTrue(other.isFinishing());
    }
}
