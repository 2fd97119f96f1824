/*
 * Glide model-loader factory that opens Android resource IDs as AssetFileDescriptors. build passes
 * this object to a DirectResourceLoader as its ResourceDataOpener. openResourceFd, close and
 * getDataClass then define what data is produced, how it is released and its type.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.IOException;

public final class ResourceFileDescriptorFactory implements ModelLoaderFactory, ResourceDataOpener {
    private final Context context;

    public ResourceFileDescriptorFactory(Context context) {
        this.context = context;
    }

    @Override // unnamed.ResourceDataOpener
    public final Object openResourceFd(Resources resources, int i, Resources.Theme theme) {
        return resources.openRawResourceFd(i);
    }

    /**
     * Nothing to release, since the factory holds only the context.
     */
    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final void teardown() {
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        return new DirectResourceLoader(this.context, this);
    }

    /**
     * The object must be an AssetFileDescriptor, such as one returned by openResourceFd. Closing
     * it releases the underlying file descriptor.
     */
    @Override // unnamed.ResourceDataOpener
    public final void close(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    @Override // unnamed.ResourceDataOpener
    public final Class getDataClass() {
        return AssetFileDescriptor.class;
    }
}
