/*
 * Sets up the application for tests and offers static helpers that drive Robolectric's main
 * looper. onCreate writes the StandInServer URL and resets static state before BaseApplication's
 * own start. The helpers click, press back, pull to refresh, wait on conditions and follow started
 * activities. They also read toasts, dialogs, Glide requests and private fields, so app tests can
 * walk through screens as a user would.
 */
package com.lanrinor.screct;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.request.Request;
import com.lanrinor.screct.application.BaseApplication;
import com.lanrinor.screct.pager.launch.MainActivity;
import com.lanrinor.screct.pager.launch.StartActivity;
import com.valnono.haide.lib_common.util.AppStatusManager;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.yeahka.android.retrofit.RxHttpUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The app under test, pointed at the stand-in server of this JVM, and the helpers app tests share.
 */
public class TestApp extends BaseApplication {

    /**
     * Besides the server setting: the HTTP services, the app status and ButterKnife's click
     * debounce are static, so they are reset to what a process has after a normal start through
     * StartActivity (no service built, status 1), whatever an earlier test in this JVM left.
     */
    @Override
    public void onCreate() {
        // Everything here runs before super.onCreate, so BaseApplication's start already sees the
        // SERVER_URL value and the reset state.
        SharedPreferencesUtil.putString(this, "SERVER_URL", StandInServer.shared().url());
        RxHttpUtils.resetAllApiServices();
        AppStatusManager.getInstance().setAppStatus(1);
        // ButterKnife's click listeners take one click until a post re-enables them; a post left
        // in an earlier test's looper never runs, so they are re-enabled here.
        try {
            // The field is static, so it is set with a null instance; a missing field turns into
            // an AssertionError that stops the run.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }

    /** Runs the main looper until what holds; fails after about 10 s. */
    public static void idleUntil(BooleanSupplier what) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles before the first check, so even a condition that is already true runs pending
            // tasks once.
            shadowOf(Looper.getMainLooper()).idle();
            if (what.getAsBoolean()) {
                return;
            }
            // Checked only after the condition, so a condition met late in the 10 s still
            // succeeds; fail throws and so leaves the loop.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            try {
                // Sleeping in real time lets work on other threads finish and post to the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks v and runs what the click posted (ButterKnife's listeners take one click per post). */
    public static void click(View v) {
        // An assertion rather than a silent click, so a test on a disabled view fails and names
        // the view.
        assertTrue(v + " is disabled", v.isEnabled());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the back key on activity and runs what it posted. */
    public static void back(androidx.activity.ComponentActivity activity) {
        // Goes through the dispatcher, so callbacks that fragments or the activity registered get
        // the press first.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls layout down as a user does: the spinner shows and the listener the page registered runs. */
    public static void pull(SwipeRefreshLayout layout) {
        SwipeRefreshLayout.OnRefreshListener listener = (SwipeRefreshLayout.OnRefreshListener) field(layout, "mListener");
        assertNotNull("no refresh listener registered", listener);
        // setRefreshing alone does not call the listener, so the spinner is turned on here and the
        // listener is called directly, leaving the state a real pull would.
        layout.setRefreshing(true);
        listener.onRefresh();
    }

    /** The value of the field name of obj, declared by its class or a superclass. */
    public static Object field(Object obj, String name) {
        // Searches from the object's own class upward; the first class declaring the name wins, so
        // a subclass field hides a same-named one above it.
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(obj);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The Glide request that loads into view (Glide keeps it on the view), or null. */
    public static Request glideRequest(ImageView view) {
        return (Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    }

    /** Whether Glide has loaded a picture into view. */
    public static boolean loaded(ImageView view) {
        // A request that exists but has not finished, or no request at all, counts as not loaded.
        return glideRequest(view) != null && glideRequest(view).isComplete();
    }

    /**
     * Shows adapter's rows in a list, waits for the first row's picture (the view imageId), then
     * binds the second record into that row, as scrolling reuses rows; returns the row's picture.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ImageView reusedRowImage(RecyclerView.Adapter adapter, int imageId) {
        // A bare host activity, so the adapter is shown without any app screen.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The list must lay out at least one row, and that row's picture must finish loading
        // before the row is reused.
        idleUntil(() -> list.getChildCount() > 0 && loaded(list.getChildAt(0).findViewById(imageId)));
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(0));
        // Binds record 1 into the holder that shows record 0, as recycling does; the adapter needs
        // at least two items.
        adapter.bindViewHolder(row, 1);
        // The same ImageView as before, so callers can see what the new bind did to its Glide
        // request.
        return row.itemView.findViewById(imageId);
    }

    /** The text of the latest toast, also of the app's own toasts with a custom view (toast_layout). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with a custom view carries its text in textViewToastText; a plain toast's text
        // comes from the shadow.
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.textViewToastText);
            return text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog showing now, or null. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is asked: if it has closed, the answer is null even when an older
        // dialog still shows.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Starts the activity that from started (its next started intent) and returns it visible. */
    public static Activity follow(Activity from) {
        // Takes the intent off the queue, so a second call needs another start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no activity", next);
        try {
            // The intent must name its component; the activity is built through a full setup.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher's intent, as the home screen sends it. */
    public static Intent launcherIntent() {
        // Action and category of a home screen launch, aimed explicitly at StartActivity.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
    }

    /**
     * Stores the login as the app keeps it, starts StartActivity (which logs in with it) and
     * returns the MainActivity it opens.
     */
    public static MainActivity startLoggedIn(String mobile, String password) {
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "userLoginName", mobile);
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "userLoginPwd", password);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcherIntent()).setup().get();
        // StartActivity finishing marks the end of its start. follow then takes the activity it
        // started, and the cast fails unless that is MainActivity.
        idleUntil(start::isFinishing);
        return (MainActivity) follow(start);
    }
}
