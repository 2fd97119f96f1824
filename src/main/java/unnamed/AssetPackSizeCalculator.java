/*
 * Measures disk usage of the assetpacks directory under the app's files dir by recursively summing
 * the lengths of every file beneath it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class AssetPackSizeCalculator {
    private final Context context;

    public AssetPackSizeCalculator(Context context) {
        this.context = context;
    }

    // total length of a file, or of all files below a directory
    public static long computeSize(File file) {
        // A plain file returns its own length, and a path that does not exist gives 0.
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] listFiles = file.listFiles();
        // listFiles returns null on an I/O error, which then counts as 0 bytes.
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                total += computeSize(listFiles[i]);
            }
        }
        return total;
    }

    public final long getAssetPacksSize() {
        return computeSize(new File(this.context.getFilesDir(), "assetpacks"));
    }
}
