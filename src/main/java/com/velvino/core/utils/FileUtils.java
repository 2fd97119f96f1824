package com.velvino.core.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.ValueCallback;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/** File helpers: cache folders and the web page file picker. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The external cache folder when mounted, else the internal one, plus the sub folder. */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cache = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cache = context.getExternalCacheDir();
        }
        if (cache == null) {
            cache = context.getCacheDir();
        }
        return new File(cache, uniqueName);
    }

    /**
     * Lets the user pick a file for a web page's file input; the page gets the picked file, or
     * null when none was picked. False when the picker can not be shown.
     */
    public static boolean showFileChooser(Activity activity, ValueCallback<Uri[]> uploadMsg) {
        if (!(activity instanceof ComponentActivity) || uploadMsg == null) return false;
        AtomicReference<ActivityResultLauncher<String>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "file_chooser_" + System.nanoTime(), new ActivityResultContracts.GetContent(), uri -> {
                    uploadMsg.onReceiveValue(uri == null ? null : new Uri[]{uri});
                    launcher.get().unregister();
                }));
        launcher.get().launch("*/*");
        return true;
    }
}
