/*
 * Holds the arguments for rendering a video card's widget header and, when invoked with a
 * Composer, calls the static VideoCardParentAdapter.CardVH.renderWidgetHeader with the captured
 * card holder as its first argument. The second invoke argument is unboxed and passed on as the
 * changed mask without alteration. The callee's result is returned as is, rather than a fixed
 * Unit. The selection, title and duration flags, position, view type, section id, title and name,
 * and the start and end times are all fixed at construction.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.runtime.Composer;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.adapters.VideoCardParentAdapter;

import kotlin.jvm.functions.Function2;

public final class VideoCardLambda implements Function2 {
    public final VideoCardParentAdapter.CardVH cardHolder;
    public final boolean isSelected;
    public final NewsItems newsItem;
    public final boolean showTitle;
    public final boolean showDuration;
    public final Activity activity;
    public final int position;
    public final int viewType;
    public final String sectionId;
    public final String sectionTitle;
    public final String sectionName;
    public final long startTime;
    public final long endTime;

    public VideoCardLambda(VideoCardParentAdapter.CardVH cardHolder, boolean isSelected, NewsItems newsItem, boolean showTitle, boolean showDuration, Activity activity, int position, int viewType, String sectionId, String sectionTitle, String sectionName, long startTime, long endTime) {
        this.cardHolder = cardHolder;
        this.isSelected = isSelected;
        this.newsItem = newsItem;
        this.showTitle = showTitle;
        this.showDuration = showDuration;
        this.activity = activity;
        this.position = position;
        this.viewType = viewType;
        this.sectionId = sectionId;
        this.sectionTitle = sectionTitle;
        this.sectionName = sectionName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        return VideoCardParentAdapter.CardVH.renderWidgetHeader(this.cardHolder, this.isSelected, this.newsItem, this.showTitle, this.showDuration, this.activity, this.position, this.viewType, this.sectionId, this.sectionTitle, this.sectionName, this.startTime, this.endTime, composer, intValue);
    }
}
