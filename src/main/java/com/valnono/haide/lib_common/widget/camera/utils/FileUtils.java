/*
 * Static helpers for file access: pick a storage root, turn a path into a File, make sure a file
 * exists, and close streams quietly. None of them throws; failures show as null, false or a
 * printed stack trace.
 */
package com.valnono.haide.lib_common.widget.camera.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * 存储根目录：外部存储已挂载时为外部存储，否则为数据目录
     */
    public static String getRootPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }

    public static File getFileByPath(String filePath) {
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    /**
     * 文件存在（且不是目录）或创建成功时返回true，需要时先建上级目录
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing directory at that path counts as failure, not success.
            return file.isFile();
        }
        File parent = file.getParentFile();
        // A missing parent is created with all its ancestors; if that fails, no file is attempted.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        // Each is closed in turn; a failure is printed and does not stop the rest, and null
        // entries are skipped.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
