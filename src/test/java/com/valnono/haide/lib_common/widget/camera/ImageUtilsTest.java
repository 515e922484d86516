/*
 * Saves bitmaps with ImageUtils.save, by File and by path, under Robolectric and checks the
 * results on disk. Missing parent folders are created. Only the overload given true recycles the
 * bitmap. A null bitmap, a directory target or an empty path gives false. A JPEG saved by path
 * still succeeds when it can't be brought under 200 KB.
 */
package com.valnono.haide.lib_common.widget.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.valnono.haide.lib_common.widget.camera.utils.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageUtilsTest {

    @Test
    public void savesIntoNewFoldersAndRecyclesOnlyWhenAsked() {
        // The test never creates a/b, so the first save passing shows that save makes missing
        // parent folders itself.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a/b");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);

        File kept = new File(folder, "kept.png");
        assertTrue(ImageUtils.save(bitmap, kept, Bitmap.CompressFormat.PNG));
        assertTrue(kept.length() > 0);
        // The three-argument overloads, by File or by path, leave the bitmap usable, which lets
        // the same bitmap be saved again below.
        assertFalse(bitmap.isRecycled());
        assertTrue(ImageUtils.save(bitmap, new File(folder, "kept.jpg").getPath(), Bitmap.CompressFormat.JPEG));
        assertFalse(bitmap.isRecycled());

        File recycled = new File(folder, "recycled.png");
        assertTrue(ImageUtils.save(bitmap, recycled.getPath(), Bitmap.CompressFormat.PNG, true));
        assertTrue(recycled.length() > 0);
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void emptyBitmapsAndFolderPathsAreRefused() {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pictures");
        // mkdirs returns true only when it creates the folder, so this also asserts the folder did
        // not exist yet.
        assertTrue(folder.mkdirs());
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        assertFalse(ImageUtils.save(null, new File(folder, "x.png"), Bitmap.CompressFormat.PNG));
        // Here the target is the existing folder itself, not a file inside it.
        assertFalse(ImageUtils.save(bitmap, folder, Bitmap.CompressFormat.PNG));
        assertFalse(ImageUtils.save(bitmap, "", Bitmap.CompressFormat.JPEG));
    }

    /** Black and white noise, which JPEG can't squeeze under 200 KB even at the lowest quality. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pathSaveOfALargeDetailedPictureStopsAtTheLowestQuality() {
        // NATIVE graphics mode makes Robolectric encode the real pixels. The 1280 × 1280 random
        // pixels, about 1.6 million, come from a fixed seed of 1, so every run gets the same
        // picture.
        int side = 1280;
        int[] pixels = new int[side * side];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = random.nextBoolean() ? Color.WHITE : Color.BLACK;
        }
        Bitmap noise = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "noise.jpg");
        assertTrue(ImageUtils.save(noise, file.getPath(), Bitmap.CompressFormat.JPEG));
        // save still returns true and keeps the file, although it is over 200 × 1024 = 204,800
        // bytes.
        assertTrue(file.length() > 200 * 1024);
    }
}
