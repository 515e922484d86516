/*
 * Writes a Bitmap to a file in a given compression format. The save overloads that take a File
 * write at full quality, and the three-argument path overload goes through saveBitmap instead,
 * which lowers the quality in steps to keep the output near 200 KB. Each route rejects a null or
 * zero-sized bitmap and has FileUtils create the file before writing. Recycling the bitmap after
 * the write is optional, and failures are printed and reported as false.
 */
package com.valnono.haide.lib_common.widget.camera.utils;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {

    /**
     * A bitmap counts as empty when it is null or either side is zero, so a 0x100 bitmap is
     * refused.
     */
    private static boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }


    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format) {
        return save(src, file, format, false);
    }


    /**
     * Returns what compress reports. ret stays false if opening the stream throws, and the stream
     * is closed in finally on every path.
     */
    public static boolean save(Bitmap src,File file,Bitmap.CompressFormat format,boolean recycle){
        if(isEmptyBitmap(src)) return false;
        if(!FileUtils.createOrExistsFile(file))return false;
        System.out.println(src.getWidth()+", "+src.getHeight());
        OutputStream os=null;
        boolean ret=false;
        try {
            os=new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the top of the 0 to 100 range, and PNG ignores the value because it
            // is lossless.
            ret=src.compress(format,100,os);
            // Recycling comes after compress has read the pixels, and a caller passing true must
            // not use src afterwards.
            if(recycle && !src.isRecycled()){
                src.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally{
            FileUtils.closeIO(os);
        }

        return ret;
    }

    /**
     * Unlike the four-argument path overload, this one goes through saveBitmap, so the file may be
     * written at reduced quality.
     */
    public static boolean save(Bitmap src,String filePath,Bitmap.CompressFormat format){
        return saveBitmap(src,FileUtils.getFileByPath(filePath),format,false);
    }

    public static boolean save(Bitmap src,String filePath,Bitmap.CompressFormat format,boolean recycle){
        return save(src,FileUtils.getFileByPath(filePath),format,recycle);
    }

    /**
     * The whole compressed result is built in memory and then written to newFile in one call. The
     * result is false for an empty bitmap, a file that cannot be created or a write error.
     */
    public static boolean saveBitmap(Bitmap bitmap,File newFile,Bitmap.CompressFormat format,boolean recycle) {
        if (isEmptyBitmap(bitmap)) return false;
        if (FileUtils.createOrExistsFile(newFile)) {
            //质量压缩
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int options = 100;
            // Steps quality down by 10 until the output is no larger than 200 KB by integer
            // division, or quality 0 has been tried. For example, 300 KB at 100 and 190 KB at 90
            // writes the 90 result.
            do {
                bos.reset();
                bitmap.compress(format, options, bos);
                options -= 10;
            } while (bos.toByteArray().length / 1024 > 200 && options >= 0);

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(newFile);
                fos.write(bos.toByteArray());
                fos.flush();
                fos.close();
                if (recycle && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                // The bitmap is recycled only after the bytes are on disk, so a failed write
                // leaves it usable.
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }finally {
                FileUtils.closeIO(bos);
            }
        }
        return false;
    }

}
