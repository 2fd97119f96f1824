/*
 * Maps a string to a new list built from the captured URIs. Each URI that generator.y accepts is
 * replaced by zzap.w(uri, "nas", str), and the others are copied unchanged. Order is kept and the
 * captured list is not modified.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.internal.ads.zzgta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageUriAppender implements zzgta {
    private final zzap generator;
    private final List uris;

    public ImageUriAppender(zzap generator, ArrayList uris) {
        this.generator = generator;
        this.uris = uris;
    }

    @Override
    public final Object apply(Object obj) {
        zzap generator = this.generator;
        List list = this.uris;
        String str = (String) obj;
        // getClass throws NullPointerException right away if the generator is null.
        generator.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            // With str null or empty every URI is copied as is; with str non-empty only URIs where
            // y returns true go through w.
            if (!generator.y(uri) || TextUtils.isEmpty(str)) {
                arrayList.add(uri);
            } else {
                arrayList.add(zzap.w(uri, "nas", str));
            }
        }
        return arrayList;
    }
}
