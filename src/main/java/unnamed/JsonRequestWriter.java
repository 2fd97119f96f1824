/*
 * Writes a captured request as JSON: a params object with a nested firstline object holding uri
 * and verb, then the headers through a helper, then the body in Base64 when one is present.
 */
package unnamed;

import android.util.JsonWriter;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.common.util.Base64Utils;

import java.io.IOException;
import java.util.Map;

public final class JsonRequestWriter implements JsonWritable {
    private final String uri;
    private final String verb;
    private final Map headers;
    private final byte[] body;

    public JsonRequestWriter(String str, String str2, Map map, byte[] bArr) {
        this.uri = str;
        this.verb = str2;
        this.headers = map;
        this.body = bArr;
    }

    @Override
    public final void writeTo(JsonWriter jsonWriter) throws IOException {
        String str = this.uri;
        String str2 = this.verb;
        Map map = this.headers;
        byte[] bArr = this.body;
        int i = zzl.zza;
        // The caller must already have an object open, because params is written as a named
        // member.
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("uri").value(str);
        jsonWriter.name("verb").value(str2);
        jsonWriter.endObject();
        zzl.a(jsonWriter, map);
        // A null body leaves out the body key entirely instead of writing null.
        if (bArr != null) {
            jsonWriter.name("body").value(Base64Utils.encode(bArr));
        }
        // This closes params; firstline was closed earlier, so the headers and body land inside
        // params and not inside firstline.
        jsonWriter.endObject();
    }
}
