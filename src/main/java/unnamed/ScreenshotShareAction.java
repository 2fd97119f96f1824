/*
 * Shares a bitmap as an image file. It takes the bitmap it receives, or the stored fallback when
 * that is null, and saves it under the stored file name through ScreenshotSharer. It then turns
 * the saved file into a URI and starts a share with the stored subject and message. Both kind
 * branches run the same steps, so kind never changes what happens.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvino.core.utils.ScreenshotSharer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenshotShareAction implements Function1 {
    /**
     * 0 and every other value reach identical code paths.
     */
    public final int kind;
    public final Bitmap fallbackBitmap;
    public final Context context;
    public final String fileName;
    public final String subject;
    public final String message;

    public ScreenshotShareAction(Bitmap fallbackBitmap, Context context, String fileName, String subject, String message, int kind) {
        this.kind = kind;
        this.fallbackBitmap = fallbackBitmap;
        this.context = context;
        this.fileName = fileName;
        this.subject = subject;
        this.message = message;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) value;
                String str = this.fileName;
                Context context = this.context;
                Bitmap bitmap2 = this.fallbackBitmap;
                ScreenshotSharer screenshotSharer = ScreenshotSharer.INSTANCE;
                // A null argument makes the share use fallbackBitmap, which may itself be null.
                if (bitmap != null) {
                    bitmap2 = bitmap;
                }
                // getClass acts as a null check on the singleton before its methods are used.
                screenshotSharer.getClass();
                // Runs inside out: the file is saved first, its URI is built from that file, and
                // only then is the share started with that URI.
                ScreenshotSharer.INSTANCE.shareImageWithHtmlSubject(ScreenshotSharer.INSTANCE.fileUri(context, ScreenshotSharer.INSTANCE.saveBitmapToFile(context, bitmap2, str)), context, this.subject, this.message);
                return Unit.INSTANCE;
            default:
                Bitmap bitmap3 = (Bitmap) value;
                String str2 = this.fileName;
                Context context2 = this.context;
                Bitmap bitmap4 = this.fallbackBitmap;
                ScreenshotSharer screenshotSharer2 = ScreenshotSharer.INSTANCE;
                if (bitmap3 != null) {
                    bitmap4 = bitmap3;
                }
                screenshotSharer2.getClass();
                ScreenshotSharer.INSTANCE.shareImageWithHtmlSubject(ScreenshotSharer.INSTANCE.fileUri(context2, ScreenshotSharer.INSTANCE.saveBitmapToFile(context2, bitmap4, str2)), context2, this.subject, this.message);
                return Unit.INSTANCE;
        }
    }
}
