package com.valnono.haide.lib_common.widget.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.valnono.haide.lib_common.widget.camera.utils.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageUtilsTest {

    @Test
    public void savesIntoNewFoldersAndRecyclesOnlyWhenAsked() {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a/b");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);

        File kept = new File(folder, "kept.png");
        assertTrue(ImageUtils.save(bitmap, kept, Bitmap.CompressFormat.PNG));
        assertTrue(kept.length() > 0);
        assertFalse(bitmap.isRecycled());

        File recycled = new File(folder, "recycled.png");
        assertTrue(ImageUtils.save(bitmap, recycled.getPath(), Bitmap.CompressFormat.PNG, true));
        assertTrue(recycled.length() > 0);
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void emptyBitmapsAndFolderPathsAreRefused() {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pictures");
        assertTrue(folder.mkdirs());
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        assertFalse(ImageUtils.save(null, new File(folder, "x.png"), Bitmap.CompressFormat.PNG));
        assertFalse(ImageUtils.save(bitmap, folder, Bitmap.CompressFormat.PNG));
        assertFalse(ImageUtils.save(bitmap, "", Bitmap.CompressFormat.JPEG));
    }
}
