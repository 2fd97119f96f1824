/*
 * Creates and writes PNG snapshot files inside a subdirectory of the disk cache. createImageFile
 * first rebuilds that directory, deleting its earlier contents, and then returns a file named with
 * the current time. saveImage compresses a bitmap into that file. Because each createImageFile
 * call wipes the directory, a file created earlier does not survive a later call.
 */
package com.velvino.core.common.util.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.velvino.core.utils.FileUtils;
import com.velvino.core.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    private static String SHORT_NEWS_DIRECTORY = "/Short_News";


    private static final String TAG = "ImageUtil";

    /**
     * Returns null when the directory is missing or is not a directory after being rebuilt;
     * saveImage then logs this and writes nothing.
     */
    public static File createImageFile(Context context) throws IOException {


        String filename = getImageFileName(context);
        File storageDir = getDirecory(context);
        if(storageDir!=null && (storageDir.exists()&&storageDir.isDirectory())){
            File imageFile= new File(storageDir.getAbsolutePath(),filename);
            return  imageFile;
        }
        return null;
    }

    private static String getImageFileName(Context context) {
        // The name is the prefix plus the current milliseconds, so 12345 gives
        // /Highlights12345.png; File(parent, child) joins it under the directory despite the
        // leading slash.
        String filename = "/Highlights" + System.currentTimeMillis() + ".png";
        return filename;
    }




    private static File getDirecory(Context context) {
        String filename = new String(FileUtils.getDiskCacheDir(context, SHORT_NEWS_DIRECTORY).getAbsolutePath());
        File storageDir = new File(filename);
        // Whether or not the directory already existed, the result is a freshly created directory.
        if (!storageDir.exists()) {
            storageDir = createDirectory(context);

        } else {
            LogUtils.LOGD(TAG, "dleting and recreating directory");
            deleteDirectory(context);
            storageDir = createDirectory(context);
        }
        return storageDir;
    }

    private static File createDirectory(Context context) {

        String filename = new String(FileUtils.getDiskCacheDir(context, SHORT_NEWS_DIRECTORY).getAbsolutePath());
        File storageDir = new File(filename);
        storageDir.mkdirs();
        LogUtils.LOGD(TAG, "directory created");
        return storageDir;
    }
    public static void deleteDirectory(Context context){
        String filename = new String(FileUtils.getDiskCacheDir(context, SHORT_NEWS_DIRECTORY).getAbsolutePath());
        File flipDirectory = new File(filename);


        //Iterate all the files in your directory
        if(flipDirectory!=null && (flipDirectory.exists()&&flipDirectory.isDirectory())) {

            // Deletes the direct children one by one, then the directory itself.
            for (File child : flipDirectory.listFiles()) {
                new File(flipDirectory, child.getName()).delete();
                LogUtils.LOGD(TAG, "directory deleted");
            }


            flipDirectory.delete();
        }
    }


    public static void saveImage(Bitmap bitmap, File pictureFile) {


        if (pictureFile == null) {
            LogUtils.LOGD(TAG,
                    "Error creating media file, check storage permissions: ");
            return;
        }

        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // PNG is a lossless format, so the quality argument of 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);


            fos.close();
        } catch (FileNotFoundException e) {
            Log.d(TAG, "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d(TAG, "Error accessing file: " + e.getMessage());
        }
    }

}
