/*
 * Supplies a fixed log prefix string for messages about scaling landscape bitmaps.
 */
package unnamed

object ScaleLandscapeBitmapLogSupplier : () -> String {
    override fun invoke() = "RichPush_5.1.2_RichPushUtils scaleLandscapeBitmap() : "
}
