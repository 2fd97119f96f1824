/*
 * Writes a "params" JSON object describing a byte body. The Base64 text is written inline when the
 * body is short, otherwise a digest from zzf.zzg, and the raw length is always written.
 */
package unnamed;

import android.util.JsonWriter;

import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.common.util.Base64Utils;

import java.io.IOException;

public final class BodyParamsWriter implements JsonWritable {
    private final byte[] body;

    public BodyParamsWriter(byte[] bArr) {
        this.body = bArr;
    }

    @Override
    public final void write(JsonWriter jsonWriter) throws IOException {
        jsonWriter.name("params").beginObject();
        // The 10000 limit and bodylength use the raw byte count, not the Base64 length. A
        // 12000-byte body gets only bodydigest, and only if zzg returns non-null, plus bodylength
        // 12000.
        int length = this.body.length;
        String strEncode = Base64Utils.encode(this.body);
        // Small bodies are inlined; larger ones are sent as a digest only
        if (length < 10000) {
            jsonWriter.name("body").value(strEncode);
        } else {
            String strZzg = zzf.zzg(strEncode);
            if (strZzg != null) {
                jsonWriter.name("bodydigest").value(strZzg);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }
}
