/*
 * Runnable that writes a byte array into a pipe-backed output stream as a four-byte length
 * followed by the bytes, so the reader knows how many to expect. Write failures are logged and
 * reported rather than thrown. The stream is closed quietly on every path.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.zzcbb;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class LargeParcelPipeWriter implements Runnable {
    private final OutputStream stream;
    private final byte[] data;

    public LargeParcelPipeWriter(ParcelFileDescriptor.AutoCloseOutputStream autocloseoutputstream, byte[] bArr) {
        this.stream = autocloseoutputstream;
        this.data = bArr;
    }

    @Override
    public final void run() {
        // static read; makes sure zzcbb is initialised
        Parcelable.Creator<zzcbb> creator = zzcbb.CREATOR;
        byte[] payload = this.data;
        OutputStream outputstream = this.stream;
        DataOutputStream dataoutputstream = null;
        try {
            dataoutputstream = new DataOutputStream(outputstream);
            // length-prefixed payload
            dataoutputstream.writeInt(payload.length);
            // The prefix from writeInt is big-endian, so a 300-byte payload is preceded by 00 00
            // 01 2C.
            dataoutputstream.write(payload);
        } catch (IOException e) {
            int adsUtilValue = com.google.android.gms.ads.internal.util.zze.zza;
            // The IOException is logged with the ad-response message and passed on tagged
            // LargeParcelTeleporter.pipeData.1. The task then ends normally.
            zzo.zzg("Error transporting the ad response", e);
            zzt.zzh().zzg(e, "LargeParcelTeleporter.pipeData.1");
        } finally {
            // If construction of the wrapper failed, the raw stream is closed. Otherwise closing
            // the DataOutputStream also closes the stream it wraps.
            if (dataoutputstream == null) {
                IOUtils.closeQuietly(outputstream);
            } else {
                IOUtils.closeQuietly(dataoutputstream);
            }
        }
    }
}
