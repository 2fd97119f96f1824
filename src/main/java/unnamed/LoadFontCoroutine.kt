package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Suspending-функция загрузки шрифта по resource id через [ResourcesCompat.getFont].
 *
 * Возвращаемое значение:
 * - Typeface при успешной загрузке;
 * - null при любой ошибке (в том числе при resourceId == null)
 */
internal suspend fun LoadFontCoroutine(context: Context, resourceId: Int?): Typeface? {
    return runCatching {
        // A null resourceId throws at the non-null assertion, which runCatching turns into null
        // like any other failure.
        ResourcesCompat.getFont(context, resourceId!!)
    }.getOrNull()
}
