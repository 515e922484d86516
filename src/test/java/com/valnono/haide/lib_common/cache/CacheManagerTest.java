package com.valnono.haide.lib_common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.valnono.haide.lib_common.bean.ChinaCityDataBean;
import com.valnono.haide.lib_common.util.pickUtil.ProvinceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void userCacheEntryIsWrittenToDiskAndDroppedOnLogout() throws Exception {
        // the disk cache is shared by all LeCache instances: open it in this app's cache folder
        new LeCache(context, CacheManager.DEFAULT_CACHE_UNIQUE);
        File folder = new File(context.getCacheDir(), CacheManager.DEFAULT_CACHE_UNIQUE);
        CacheManager.saveUserData(context, "13800138000", "hash", 42, "token");
        String key = CacheManager.buildKeyByUser(context, "yidiantong");
        final File entry = new File(folder, Util.hashKeyForDisk(key) + ".0");
        ArrayList<String> data = new ArrayList<>(Arrays.asList("关注", "粉丝"));

        CacheManager.saveCache(context, key, data);
        waitFor(entry::exists);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(entry))) {
            assertEquals(data, in.readObject());
        }
        assertEquals(data, CacheManager.getCache(context, key));

        // what the password-change logout does
        CacheManager.saveCache(context, key, null);
        waitFor(() -> !entry.exists());
        assertNull(CacheManager.getCache(context, key));
        CacheManager.closeDiskCache(context);
        String journal = new String(Files.readAllBytes(new File(folder, "journal").toPath()), "UTF-8");
        assertTrue(journal.contains("REMOVE " + Util.hashKeyForDisk(key)));
    }

    @Test
    public void provincePickerWritesTheParsedCityListToDisk() throws Exception {
        String key = ChinaCityDataBean.class.getSimpleName();
        new LeCache(context, CacheManager.DEFAULT_CACHE_UNIQUE).deleteCache(key);
        ProvinceUtils.getInstance().showProvincePicker(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), null);
        final File entry = new File(new File(context.getCacheDir(), CacheManager.DEFAULT_CACHE_UNIQUE), Util.hashKeyForDisk(key) + ".0");
        waitFor(entry::exists);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(entry))) {
            assertEquals("北京市", ((ChinaCityDataBean) in.readObject()).getData().get(0).getName());
        }
    }
}
