/*
 * Contract for reading an image's type, orientation and MPF flag, decoding it to a bitmap, and
 * stopping buffer growth.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

public interface ImageInfoReader {

  void stopGrowingBuffers();

  boolean hasJpegMpf();

  Bitmap decodeBitmap(BitmapFactory.Options options);

  int getImageOrientation();

  ImageHeaderParser.ImageType getImageType();
}
