/*
 * Static helper that gets a TextView's TextClassifier from the TextClassificationManager system
 * service of the view's context.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class TextViewApi {
    @DoNotInline
    @NonNull
    public static TextClassifier getTextClassifier(TextView textView) {
        TextClassificationManager textClassificationManager = (TextClassificationManager) textView.getContext().getSystemService(TextClassificationManager.class);
        // getSystemService can return null; in that case the no-op classifier is returned, so the
        // @NonNull contract still holds.
        if (textClassificationManager != null) {
            return textClassificationManager.getTextClassifier();
        }
        return TextClassifier.NO_OP;
    }
}
