/*
 * Keeps values in an in-memory LruCache and in a DiskLruCache on disk. Each put stores the value
 * in memory first and then writes one disk file, either as a Java-serialized object or as raw
 * bytes. Each get checks memory and then falls back to the disk entry's single value stream. The
 * disk store is opened once, in the constructor, with the app's version code, one value per entry
 * and a 10 MiB limit; if it cannot be opened, the instance works from memory alone.
 */
package com.valnono.haide.lib_common.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.jakewharton.disklrucache.DiskLruCache;
import com.valnono.haide.lib_common.util.log.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Two-level cache. The in-memory LruCache uses the raw key, and the disk store uses
 * Util.hashKeyForDisk(key). Each instance has its own two levels.
 */
public final class LeCache {

    /**
     * Stays null if opening failed, and every disk operation checks for null before use.
     */
    private DiskLruCache mDiskLruCache;
    /**
     * Disk limit in bytes: 1024 * 1024 * 10 = 10,485,760.
     */
    private static final int DEFAULT_MAX_SIZE = 1024 * 1024 * 10;
    /**
     * One value per disk entry, which is why every stream in this class uses index 0.
     */
    private static final int DEFAULT_VALUE_COUNT = 1;
    private static final String TAG = "LeCache";
    /**
     * Both fields are overwritten by each edit or snapshot call and hold the most recent editor
     * and snapshot.
     */
    private DiskLruCache.Editor mEditor = null;
    private DiskLruCache.Snapshot mSnapshot = null;

    private LruCache<String, Object> mLruCache;

    /**
     * Opens the disk store in the cache directory's uniqueName folder.
     */
    public LeCache(Context context, String uniqueName) {
        // If the disk store cannot be opened, getDiskLruCache returns null; put then stops after
        // the memory write, and disk reads return null.
        try {
            if (mDiskLruCache != null) {
                mDiskLruCache.close();
                mDiskLruCache = null;
            }
            //获取数据缓存的磁盘对象
            mDiskLruCache = getDiskLruCache(context, uniqueName);

            //创建一个LruCache缓存
            if (mLruCache == null) {
                //内存缓存大小为最大可用内存的1/8
                int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
                // Sizes are in KiB: a byte array counts length / 1024 + 1, and any other value 1.
                // For example, a 256 MiB heap gives a limit of 32,768 KiB.
                int cacheSize = maxMemory / 8;
                mLruCache = new LruCache<String, Object>(cacheSize) {
                    @Override
                    protected int sizeOf(String key, Object value) {
                        return value instanceof byte[] ? ((byte[]) value).length / 1024 + 1 : 1;
                    }
                };
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a key that is already hashed, as supplied by getCacheInputStream; on a miss, the
     * library's get returns null.
     */
    private DiskLruCache.Snapshot snapshot(String key) {
        if (mDiskLruCache != null) {
            try {
                mSnapshot = mDiskLruCache.get(key);
            } catch (IOException e) {
                Log.e(TAG, "snapshot: IOException -> ", e);
            }
        }
        return mSnapshot;
    }

    /**
     * Hashes the raw key itself; DiskLruCache.edit returns null while another edit of the same
     * entry is in progress, and callers treat null as "skip the disk write".
     */
    private DiskLruCache.Editor edit(String key) throws IOException {
        String keyhash = Util.hashKeyForDisk(key);
        if (mDiskLruCache != null) {
            mEditor = mDiskLruCache.edit(keyhash);
        }
        return mEditor;
    }


    /**
     * A memory hit returns the stored instance itself, not a copy. A disk hit is deserialized but
     * not added back to memory, so the next call reads the disk again. A failed read returns null,
     * and the unchecked cast means a type mismatch only fails at the caller's assignment.
     */
    public <T> T getObject(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Object datas = mLruCache.get(key);
        if (datas != null) {
            return (T) datas;
        }
        InputStream inputStream = getCacheInputStream(key);
        if (inputStream == null) {
            return null;
        }

        try {
            // Reads the stream header written by ObjectOutputStream in put(String, Object); bytes
            // stored raw by put(String, byte[]) normally lack that header, so this throws and the
            // method returns null.
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            datas = objectInputStream.readObject();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closing this stream releases the snapshot's file handle for that entry.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return (T) datas;
    }


    /**
     * 缓存活对象类型的数据
     *
     * @param key
     * @param value
     */
    public void put(String key, Object value) {
        // The value goes into memory before the disk write, so it stays readable from memory even
        // if serialization or the disk write fails. LruCache.put throws on a null value, which is
        // why CacheManager turns null into deleteCache instead.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        //先存入LruCache中
        mLruCache.put(key, value);
        DiskLruCache.Editor editor = null;
        OutputStream outputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            try {
                //提交一个写操作
                editor = edit(key);
                if (editor == null) {
                    //无法获取编辑器，不写入磁盘
                    return;
                }
                //写出字节到文件系统
                outputStream = editor.newOutputStream(0);
                objectOutputStream = new ObjectOutputStream(outputStream);

                // A value that is not Serializable throws here; the IOException branch then aborts
                // the edit, and the memory copy remains.
                objectOutputStream.writeObject(value);

                // commit publishes the new file to readers; abort, on failure, discards the
                // partial write so no half-written entry is left.
                editor.commit();
            } catch (IOException e) {
                Log.e(TAG, "putString: ", e);
                if (editor != null) {
                    //退出编辑
                    try {
                        editor.abort();
                    } catch (IOException ex) {
                        Log.e(TAG, "editor.abort: ", e);
                    }
                }
            }
        } finally {
            if (objectOutputStream != null) {
                try {
                    // Closing the ObjectOutputStream also closes the editor's underlying output
                    // stream.
                    objectOutputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "outputStream.close() ", e);
                }
            }
        }
    }

    public void put(String key, byte[] bytes) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        //1.先存入LruCache中
        mLruCache.put(key, bytes);
        DiskLruCache.Editor editor = null;
        OutputStream out = null;
        try {
            editor = edit(key);
            if (editor == null) {
                //无法获取编辑器，不写入磁盘
                return;
            }
            out = editor.newOutputStream(0);
            out.write(bytes);
            out.flush();
            editor.commit();
        } catch (IOException e) {
            Log.e(TAG, "put:byte[] ", e);
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException ex) {
                    Log.e(TAG, "editor.abort() ", e);
                }
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(TAG, "out.close()", e);
                }
            }
        }
    }

    /**
     * The memory value is cast to String, so a non-String stored under this key throws
     * ClassCastException. An empty string found in memory falls through to the disk read.
     */
    public String getString(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String datas = null;
        //1.从内存中读取
        if (!TextUtils.isEmpty((String) mLruCache.get(key))) {
            return (String) mLruCache.get(key);
        }
        //内存中没有，则从磁盘中读取
        InputStream is = getCacheInputStream(key);
        if (is == null) {
            return null;
        }
        try {
            datas = inputStream2String(is);
        } catch (IOException e) {
            Log.e(TAG, "getString", e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return datas;
    }

    /**
     * A memory hit is cast to byte[] and returned directly. A disk hit is read fully in 256-byte
     * chunks: for example, a 600-byte entry is read as 256, 256 and 88 bytes. An IOException
     * returns null, because toByteArray is never reached.
     */
    public byte[] getBytes(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        byte[] bytes = null;
        //1. 从内存中读取
        bytes = (byte[]) mLruCache.get(key);
        if (bytes != null) {
            return bytes;
        }
        InputStream inputStream = getCacheInputStream(key);
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        byte[] buff = new byte[256];
        int len = -1;
        try {
            while ((len = inputStream.read(buff)) != -1) {
                byteOut.write(buff, 0, len);
            }
            bytes = byteOut.toByteArray();
        } catch (IOException e) {
            Log.e(TAG, "getBytes: ", e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * Decodes the bytes as UTF-8 and joins the lines without their terminators, so "a\nb" becomes
     * "ab". The reader is not closed here; the caller closes the underlying stream.
     */
    private String inputStream2String(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder builder = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        return builder.toString();
    }

    /**
     * 通过key来获取磁盘输入流
     *
     * @param key
     * @return
     */
    private InputStream getCacheInputStream(String key) {
        // Hashes the raw key, as edit does, so reads and writes meet at the same disk entry;
        // returns null when no entry exists.
        InputStream inputStream = null;
        String keyhash = Util.hashKeyForDisk(key);
        DiskLruCache.Snapshot snapshot = snapshot(keyhash);
        if (snapshot != null) {
            inputStream = snapshot.getInputStream(0);
        }

        return inputStream;
    }

    /**
     * 获取缓存的磁盘对象
     *
     * @param context
     * @param uniqueName
     * @return
     */
    private DiskLruCache getDiskLruCache(Context context, String uniqueName) {
        // The app's version code is passed to DiskLruCache.open, which discards existing entries
        // when the stored version differs, so an app update starts with an empty disk level.
        int versionCode = getAppVersion(context);
        return getDiskLruCache(context, uniqueName, versionCode);
    }

    /**
     * 获取缓存的磁盘对象
     *
     * @param context
     * @param uniqueName 缓存文件名称
     * @param versionOfApp 应用程序版本号
     * @return
     */
    private DiskLruCache getDiskLruCache(Context context, String uniqueName, int versionOfApp) {
        return getDiskLruCache(context, uniqueName, versionOfApp, DEFAULT_VALUE_COUNT,
                DEFAULT_MAX_SIZE);
    }

    /**
     * 获取缓存的磁盘对象
     *
     * @param context
     * @param uniqueName 缓存文件名称
     * @param versionOfApp 应用程序版本号
     * @param valueCount 当缓存文件名只需要存放一个内容时，填写1即可
     * @param cacheSize 缓存文件的大小限制
     * @return
     */
    private DiskLruCache getDiskLruCache(Context context, String uniqueName, int versionOfApp,
                                int valueCount, int cacheSize) {
        // Returns null on IOException; the constructor stores that null, which leaves the instance
        // working from memory only.
        DiskLruCache diskLruCache = null;
        try {
            File cacheDir = getDiskCacheDir(context, uniqueName);
            LogUtils.logD(TAG, "cacheDir==" + cacheDir.getAbsolutePath());
            diskLruCache = DiskLruCache.open(cacheDir, versionOfApp, valueCount, cacheSize);
        } catch (IOException e) {
            Log.e(TAG, "getDiskLruCache ", e);
        }
        return diskLruCache;
    }

    private File getDiskCacheDir(Context context, String uniqueName) {
        File file = null;
        try {
            String diskCacheDir;
            // Uses the external cache dir only when it is mounted, not removable and available,
            // otherwise the internal one. For example, uniqueName "yidiantong" becomes
            // <cacheDir>/yidiantong. Any exception returns null.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && !Environment.isExternalStorageRemovable() && context.getExternalCacheDir() != null) {
                diskCacheDir = context.getExternalCacheDir().getPath();
            } else {
                diskCacheDir = context.getCacheDir().getPath();
            }
            LogUtils.logD(TAG, "cachePath==" + diskCacheDir);
            if (!TextUtils.isEmpty(diskCacheDir)) {
                return file = new File(diskCacheDir + File.separator + uniqueName);
            }
        } catch (Exception e) {

        }
        return file;

    }

    /**
     * 获取应用程序版本号
     *
     * @param context
     * @return
     */
    private int getAppVersion(Context context) {
        // Falls back to version 1 when the package cannot be found.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getAppVersion: ", e);
        }
        return 1;
    }


    /**
     * Memory is keyed by the raw key and disk by its hash, so each level is cleared with its own
     * form of the key. CacheManager's saveCache calls this when given null data.
     */
    public void deleteCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        //内存中清除
        if (mLruCache != null) {
            mLruCache.remove(key);
        }

        //磁盘中清除
        try {
            if (mDiskLruCache != null) {
                mDiskLruCache.remove(Util.hashKeyForDisk(key));
            }
        } catch (IOException e) {
            Log.e(TAG, "deleteCache: ", e);
        }

    }

    /**
     * Clears both levels of this instance.
     */
    public void deleteCache() {
        // DiskLruCache.delete closes the store and removes the files in its directory.
        if (mLruCache != null) {
            mLruCache.evictAll();
        }
        try {
            if (mDiskLruCache != null) {
                mDiskLruCache.delete();
            }
        } catch (IOException e) {
            Log.e(TAG, "deleteCache: ", e);
        }
    }

    /**
     * 将缓存记录同步到journal文件中
     */
    public void flush() {
        // Writes pending records to the journal; CacheManager's closeDiskCache and
        // CacheManagerSetting's closeDiskCache call this.
        if (mDiskLruCache != null) {
            try {
                mDiskLruCache.flush();
                Log.i(TAG, "flush: " + "do");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
