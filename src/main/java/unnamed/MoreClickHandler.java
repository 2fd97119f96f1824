/*
 * Handles a "more" tap on one of six widget card kinds. When the card's NewsItems has a non-empty
 * applink, it calls AppUtilsKt.onMoreTextClick with the activity, the item, both titles, both
 * positions and a section label chosen by type; otherwise it does nothing. Either way it returns
 * Unit.INSTANCE, as Function0 requires.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.adapters.BellwetherParentAdapter;
import com.velvino.core.ui.adapters.ComparisonMapAdapter;
import com.velvino.core.ui.adapters.DemographicDivideAdapter;
import com.velvino.core.ui.adapters.MarginsWidgetHolder;
import com.velvino.core.ui.adapters.PartyCardAdapter;
import com.velvino.core.ui.adapters.VoteShareWidgetHolder;
import com.velvino.core.utils.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoreClickHandler implements Function0 {
    public final NewsItems newsItems;
    public final Activity activity;
    public final String navigationTitle;
    public final String sectionTitle;
    public final int navigationPosition;
    public final int sectionPosition;
    /**
     * Picks the label: 0 is bellwether, 1 and 2 are both regions, 3 is margins, 4 is partywise,
     * and any other value, such as 5 or -1, is votes.
     */
    public final int type;

    /**
     * Stores every argument without checks; a null newsItems fails only when invoke reads its
     * applink.
     */
    public MoreClickHandler(NewsItems newsItems, Activity activity, String navigationTitle, String sectionTitle, int navigationPosition, int sectionPosition, int type) {
        this.type = type;
        this.newsItems = newsItems;
        this.activity = activity;
        this.navigationTitle = navigationTitle;
        this.sectionTitle = sectionTitle;
        this.navigationPosition = navigationPosition;
        this.sectionPosition = sectionPosition;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = BellwetherParentAdapter.CardVH.$stable;
                NewsItems newsItems = this.newsItems;
                // TextUtils.isEmpty is true for both null and "", so a missing or blank applink
                // skips the call without any feedback.
                if (!TextUtils.isEmpty(newsItems.applink)) {
                    // Null titles are replaced with "": for example, navigationTitle "Home" with a
                    // null sectionTitle passes "Home" and "".
                    AppUtilsKt.onMoreTextClick(this.activity, newsItems, this.navigationTitle == null ? "" : this.navigationTitle, this.sectionTitle == null ? "" : this.sectionTitle, this.navigationPosition, this.sectionPosition, "bellwether");
                    break;
                }
                break;
            case 1:
                int i2 = ComparisonMapAdapter.CardVH.$stable;
                NewsItems newsItems2 = this.newsItems;
                if (!TextUtils.isEmpty(newsItems2.applink)) {
                    // Sends the same "regions" label as type 2, so the label alone does not tell
                    // these two card kinds apart.
                    AppUtilsKt.onMoreTextClick(this.activity, newsItems2, this.navigationTitle == null ? "" : this.navigationTitle, this.sectionTitle == null ? "" : this.sectionTitle, this.navigationPosition, this.sectionPosition, "regions");
                    break;
                }
                break;
            case 2:
                int i3 = DemographicDivideAdapter.CardVH.$stable;
                NewsItems newsItems3 = this.newsItems;
                if (!TextUtils.isEmpty(newsItems3.applink)) {
                    AppUtilsKt.onMoreTextClick(this.activity, newsItems3, this.navigationTitle == null ? "" : this.navigationTitle, this.sectionTitle == null ? "" : this.sectionTitle, this.navigationPosition, this.sectionPosition, "regions");
                    break;
                }
                break;
            case 3:
                int i4 = MarginsWidgetHolder.$stable;
                NewsItems newsItems4 = this.newsItems;
                if (!TextUtils.isEmpty(newsItems4.applink)) {
                    AppUtilsKt.onMoreTextClick(this.activity, newsItems4, this.navigationTitle == null ? "" : this.navigationTitle, this.sectionTitle == null ? "" : this.sectionTitle, this.navigationPosition, this.sectionPosition, "margins");
                    break;
                }
                break;
            case 4:
                int i5 = PartyCardAdapter.CardVH.$stable;
                NewsItems newsItems5 = this.newsItems;
                if (!TextUtils.isEmpty(newsItems5.applink)) {
                    AppUtilsKt.onMoreTextClick(this.activity, newsItems5, this.navigationTitle == null ? "" : this.navigationTitle, this.sectionTitle == null ? "" : this.sectionTitle, this.navigationPosition, this.sectionPosition, "partywise");
                    break;
                }
                break;
            // Covers every type outside 0 to 4.
            default:
                int i6 = VoteShareWidgetHolder.$stable;
                NewsItems newsItems6 = this.newsItems;
                if (!TextUtils.isEmpty(newsItems6.applink)) {
                    AppUtilsKt.onMoreTextClick(this.activity, newsItems6, this.navigationTitle == null ? "" : this.navigationTitle, this.sectionTitle == null ? "" : this.sectionTitle, this.navigationPosition, this.sectionPosition, "votes");
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
