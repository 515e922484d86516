/*
 * Exercises the two cache managers and the LeCache they wrap by writing through the public calls
 * and then inspecting the files under the app's cache folder. The tests poll with waitFor until an
 * entry file appears or vanishes. entry() rebuilds an entry's path the way the cache names it: the
 * folder, then the hashed key with a ".0" suffix. Both managers hold their LeCache in a static
 * field, so the @Before method nulls it by reflection and each test opens a fresh cache against
 * its own application's folder.
 */
package com.valnono.haide.lib_common.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.valnono.haide.lib_common.bean.ChinaCityDataBean;
import com.valnono.haide.lib_common.util.pickUtil.ProvinceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds in all. It then asserts once
     * more, so a condition that never turns true fails the test instead of passing silently.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The managers keep their caches for the process: each test starts them anew in its own app. */
    @Before
    public void dropTheManagersCaches() throws Exception {
        for (Class<?> manager : new Class<?>[]{CacheManager.class, CacheManagerSetting.class}) {
            // The field is looked up by its name as a string. Renaming sLeCache in either manager
            // makes this throw NoSuchFieldException before any test body runs.
            Field cache = manager.getDeclaredField("sLeCache");
            cache.setAccessible(true);
            cache.set(null, null);
        }
    }

    private File entry(String folder, String key) {
        return new File(new File(context.getCacheDir(), folder), Util.hashKeyForDisk(key) + ".0");
    }

    /**
     * Counts this process's open file descriptors by listing /proc/self/fd, which exists only on
     * Linux-like hosts. The figure is rough and is used only for a before-and-after comparison.
     */
    private static int openFiles() {
        return new File("/proc/self/fd").list().length;
    }

    @Test
    public void userCacheEntryIsWrittenToDiskAndDroppedOnLogout() throws Exception {
        File folder = new File(context.getCacheDir(), CacheManager.DEFAULT_CACHE_UNIQUE);
        // Stores merchant id 42, which buildKeyByUser appends to the key prefix on the next line.
        CacheManager.saveUserData(context, "13800138000", "hash", 42, "token");
        String key = CacheManager.buildKeyByUser(context, "yidiantong");
        final File entry = new File(folder, Util.hashKeyForDisk(key) + ".0");
        ArrayList<String> data = new ArrayList<>(Arrays.asList("关注", "粉丝"));

        CacheManager.saveCache(context, key, data);
        // The entry file is waited for before it is opened, because saveCache is not relied on to
        // have written it by the time it returns.
        waitFor(entry::exists);
        // Reading the raw file with ObjectInputStream shows that the .0 file holds the value as a
        // plain Java-serialized object.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(entry))) {
            assertEquals(data, in.readObject());
        }
        assertEquals(data, CacheManager.getCache(context, key));

        // what the password-change logout does
        CacheManager.saveCache(context, key, null);
        waitFor(() -> !entry.exists());
        assertNull(CacheManager.getCache(context, key));
        // The disk cache is closed first, so the journal read below holds the REMOVE line.
        CacheManager.closeDiskCache(context);
        String journal = new String(Files.readAllBytes(new File(folder, "journal").toPath()), "UTF-8");
        assertTrue(journal.contains("REMOVE " + Util.hashKeyForDisk(key)));
    }

    @Test
    public void provincePickerWritesTheParsedCityListToDisk() throws Exception {
        String key = ChinaCityDataBean.class.getSimpleName();
        // A null listener is passed. The picker still parses the bundled city data and caches it
        // under the bean's simple class name, which is all this test checks.
        ProvinceUtils.getInstance().showProvincePicker(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), null);
        final File entry = new File(new File(context.getCacheDir(), CacheManager.DEFAULT_CACHE_UNIQUE), Util.hashKeyForDisk(key) + ".0");
        waitFor(entry::exists);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(entry))) {
            // 北京市 is the first province in the data, matching the first row the picker test
            // expects.
            assertEquals("北京市", ((ChinaCityDataBean) in.readObject()).getData().get(0).getName());
        }
    }

    @Test
    public void eachManagerKeepsItsOwnEntriesInItsOwnFolder() throws Exception {
        // Both managers get the same key. Their different DEFAULT_CACHE_UNIQUE folders keep the
        // two values apart.
        CacheManager.saveCache(context, "city", "用户缓存");
        CacheManagerSetting.saveCache(context, "city", "设置缓存");
        File user = entry(CacheManager.DEFAULT_CACHE_UNIQUE, "city");
        File setting = entry(CacheManagerSetting.DEFAULT_CACHE_UNIQUE, "city");
        waitFor(() -> user.exists() && setting.exists());
        assertEquals("用户缓存", CacheManager.getCache(context, "city"));
        assertEquals("设置缓存", CacheManagerSetting.getCache(context, "city"));
    }

    @Test
    public void diskReadsCloseTheirFiles() {
        LeCache writer = new LeCache(context, "reads");
        writer.put("object", "值");
        writer.put("bytes", new byte[]{1, 2, 3});
        writer.flush();
        // a second cache on the folder has nothing in memory, so it reads from disk
        LeCache reader = new LeCache(context, "reads");
        // Twenty rounds of two reads would leave about 40 descriptors open if reads leaked their
        // streams. Allowing fewer than 10 new ones leaves room for unrelated noise.
        int before = openFiles();
        for (int i = 0; i < 20; i++) {
            assertEquals("值", reader.getObject("object"));
            assertArrayEquals(new byte[]{1, 2, 3}, reader.getBytes("bytes"));
        }
        assertTrue(openFiles() - before < 10);
    }

    @Test
    public void mountedStorageWithoutACacheFolderUsesTheInternalOne() {
        // External storage is made to look mounted and non-removable, but the wrapper returns null
        // for the external cache folder. The entry must then appear under the internal getCacheDir
        // path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), false);
        Context noExternalCache = new ContextWrapper(context) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        new LeCache(noExternalCache, "internal").put("k", "v");
        assertTrue(entry("internal", "k").exists());
    }
}
