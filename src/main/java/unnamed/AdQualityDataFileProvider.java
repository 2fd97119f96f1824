/*
 * Supplies, each time it is invoked, the DataStore file named ad_quality_data.pb for the stored
 * context, as a Kotlin Function0.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import kotlin.jvm.functions.Function0;

public final class AdQualityDataFileProvider implements Function0 {
    private final Context context;

    public AdQualityDataFileProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return DataStoreFile.dataStoreFile(this.context, "ad_quality_data.pb");
    }
}
