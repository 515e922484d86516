/*
 * Finds the launcher activity the manifest declares and builds it through its whole start. It then
 * drives the main looper in real time, switching to each activity the current one starts via
 * TestApp.follow. When the screens stop changing or the overall limit passes, print writes out the
 * screen's texts depth first, then those of the latest dialog if it still shows. Finally the
 * screen's decor view is drawn into a PNG.
 */
package com.lanrinor.screct;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README, "Start"): runs the app's launcher activity under Robolectric against
 * the stand-in server (TestApp), follows the screens it opens, prints the texts of the screen it
 * settles on and saves that screen as target/start-screen.png. Not a test: Surefire runs it only
 * when named with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Limited to this app's package, so no other app's launcher activity can be chosen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertNotNull("the manifest names no launcher activity", info);
        // The intent gets the resolved component, as a real launch would deliver it.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity shown = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
                .setup().get();
        // Follow the screens the app opens until it settles (about a second without a change).
        long end = System.currentTimeMillis() + 15_000;
        // Each new screen pushes the quiet deadline 1.5 s further, and the loop stops at the
        // earlier of that and the 15 s limit. For example, a screen opened at 2 s ends the loop at
        // 3.5 s if nothing else opens.
        long settled = System.currentTimeMillis() + 1_500;
        while (System.currentTimeMillis() < Math.min(end, settled)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Peeking leaves the intent queued, so follow can still take it.
            if (shadowOf(shown).peekNextStartedActivity() != null) {
                shown = TestApp.follow(shown);
                settled = System.currentTimeMillis() + 1_500;
            }
            // A real sleep gives work on other threads time to post back to the looper.
            Thread.sleep(20);
        }
        System.out.println("== Screen: " + shown.getClass().getName());
        print(shown.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog:");
            print(dialog.getWindow().getDecorView());
        }
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        View root = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the configured screen of 360 x 640 dp
        // at xhdpi is 720 x 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screenshot: " + png.getAbsolutePath());
    }

    /** Prints each shown text (an empty field as its hint in brackets), in view order. */
    private static void print(View view) {
        // A hidden or gone view skips its whole subtree, so texts of invisible parts are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0) {
                System.out.println(text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
