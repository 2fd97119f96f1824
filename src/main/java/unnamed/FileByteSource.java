/*
 * Byte source over one file that opens a fresh FileInputStream on every zza call. toString renders
 * as Files.asByteSource(path).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgzj;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class FileByteSource extends zzgzj {
    private final File file;

    public FileByteSource(File file) {
        this.file = file;
    }

    @Override
    public final String toString() {
        String path = this.file.toString();
        // The extra 20 characters exactly fit the 19-character prefix plus the closing
        // parenthesis.
        StringBuilder builder = new StringBuilder(path.length() + 20);
        builder.append("Files.asByteSource(");
        builder.append(path);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final InputStream zza() throws FileNotFoundException {
        return new FileInputStream(this.file);
    }
}
