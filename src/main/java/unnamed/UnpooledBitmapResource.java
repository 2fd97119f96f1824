/*
 * Glide Resource around one Bitmap: get returns it, getSize reports its byte size and
 * getResourceClass reports Bitmap, while recycle does nothing, so releasing the resource neither
 * pools nor recycles the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public final class UnpooledBitmapResource implements Resource {
    private final Bitmap bitmap;

    public UnpooledBitmapResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Object get() {
        return this.bitmap;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Class getResourceClass() {
        return Bitmap.class;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final int getSize() {
        // For example a 100 by 100 ARGB_8888 bitmap counts 4 bytes per pixel, 40,000 bytes.
        return Util.getBitmapByteSize(this.bitmap);
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final void recycle() {
    }
}
