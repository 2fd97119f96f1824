/*
 * Serves as an RxJava Function whose variant picks the cast applied to each item. Every variant
 * except 2 returns its input unchanged after the cast, which throws ClassCastException on an item
 * of the wrong type. Variant 2 maps a ShareDetail to its page detail. Variants 4, 5 and 8 also
 * read a static field before returning.
 */
package unnamed;

import com.velvino.core.Photos.dto.PhotoFeed;
import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.config.model.NotificationItems;
import com.velvino.core.config.model.ShareDetail;
import com.velvino.core.nativedetail.dto.CategoryDeepLinkItem;
import com.velvino.core.nativedetail.ui.NativeDetailFragment;
import com.velvino.core.search.ui.PhotoListingSearchFragment;
import com.velvino.core.video.dto.Videos;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

public final class CastingFunction implements Function {
	public final int variant;

	public CastingFunction(int variant) {
		this.variant = variant;
	}
	
	@Override 
	public final java.lang.Object apply(java.lang.Object object) {
		switch(this.variant) {
		case 0: {
			NotificationItems notificationItems = (NotificationItems)object;
			return notificationItems;
		}
		case 1: {
			return (CategoryDeepLinkItem)object;
		}
		case 2: {
			// Variant 2 is the only one that returns a different object than it received. RxJava 3
			// does not allow null values in its streams, so a null page detail would not pass
			// through unchanged.
			return ((ShareDetail)object).getPageDetail();
		}
		case 3: {
			return (Map)object;
		}
		case 4: {
			CategoryDeepLinkItem categoryDeepLinkItem = (CategoryDeepLinkItem)object;
			// Static read only; the value is unused.
			int sharedState = NativeDetailFragment.sharedState;
			return categoryDeepLinkItem;
		}
		case 5: {
			NewsFeed newsFeed = (NewsFeed)object;
			// Static read only; the value is unused.
			int sharedState = NativeDetailFragment.sharedState;
			return newsFeed;
		}
		case 6: {
			return (NewsFeed)object;
		}
		case 7: {
			return (NotificationItems)object;
		}
		case 8: {
			PhotoFeed photoFeed = (PhotoFeed)object;
			// Static read only; the value is unused.
			int sharedState = PhotoListingSearchFragment.sharedState;
			return photoFeed;
		}
		// Every variant outside 0 to 8, for example 9 or -1, lands here and casts to Videos.
		default: {
			return (Videos)object;
		}
		}
	}
}
