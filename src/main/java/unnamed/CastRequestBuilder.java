/*
 * Collects options for a cast request and turns them into a CastOptions2. The category starts as
 * the plain cast category and can be switched to the remote playback one. The application id and
 * category collection stay null unless set, and build passes whatever is held at that moment.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collection;

public final class CastRequestBuilder {
    private String category;
    @Nullable private String applicationId;
    @Nullable private Collection categories;

    public CastRequestBuilder() {
        category = "com.google.android.gms.cast.CATEGORY_CAST";
    }

    public final void useRemotePlaybackCategory() {
        category = "com.google.android.gms.cast.CATEGORY_CAST_REMOTE_PLAYBACK";
    }

    public final void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public final void setCategories(Collection categories) {
        this.categories = categories;
    }

    public final CastOptions2 build() {
        return new CastOptions2(category, applicationId, categories);
    }
}
