/*
 * Supplies the composable body that draws a widget header inside one of six RecyclerView holder
 * kinds, picked by the integer type fixed at construction. The constructor captures an item, a
 * compact flag, logo, two colors, the holder, its position, an Activity and section details.
 * invoke is then called with a Composer and an Integer of change flags, and each branch reads the
 * captured fields, derives logo height, text and text sizes, and caches two click callbacks in the
 * composer's remembered slots before calling WidgetHeaderKt.WidgetHeader_9Dh_qBA. The branches
 * differ only in the holder cast, the header click-handler class, the tags passed to the handlers,
 * and the trace key.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.adapters.BellwetherParentAdapter;
import com.velvino.core.ui.adapters.ComparisonMapAdapter;
import com.velvino.core.ui.adapters.DemographicDivideAdapter;
import com.velvino.core.ui.adapters.MarginsWidgetHolder;
import com.velvino.core.ui.adapters.PartyCardAdapter;
import com.velvino.core.ui.adapters.VoteShareWidgetHolder;
import com.velvino.core.ui.compose.WidgetHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 0 = BellwetherParentAdapter.CardVH.bind
// 1 = ComparisonMapAdapter.CardVH.bind
// 2 = DemographicDivideAdapter.CardVH.bind
// 3 = MarginsWidgetHolder.bind
// 4 = PartyCardAdapter.CardVH.bind
// 5 = VoteShareWidgetHolder.bind
public final class WidgetHeaderBinder implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 4 each have their own case, and any other value
     * falls into the default branch, which expects a VoteShareWidgetHolder.
     */
    public final int type;
    /**
     * Supplies title, detailExcerpt and widgetheight to the header. It is a remember key for the
     * "more" callback in every branch, and for the header callback only in the branches that build
     * a HeaderItemClickHandler.
     */
    public final NewsItems item;
    /**
     * When true, the header uses the smaller text dimensions (_14ssp title, _10ssp excerpt)
     * instead of _20ssp and _11ssp. The flag is also passed to resolveWidgetLogoHeight.
     */
    public final boolean compact;
    /**
     * Passed as given to the header's logo argument. invoke does not check it for null.
     */
    public final String logo;
    /**
     * Packed color value handed straight to WidgetHeader together with secondaryColor. Neither
     * color is read anywhere else or used as a remember key.
     */
    public final long primaryColor;
    public final long secondaryColor;
    /**
     * Must be an instance of the holder class that type selects. Otherwise the cast at the start
     * of the chosen branch throws ClassCastException, and that happens only when composition runs,
     * not at construction.
     */
    public final RecyclerView.ViewHolder holder;
    /**
     * Passed into both click handlers and compared with composer.changed in both remember key
     * sets. A new position therefore rebuilds both callbacks.
     */
    public final int position;
    /**
     * Compared by instance for the "more" callback key, so a different Activity object forces a
     * new MoreClickHandler.
     */
    public final Activity activity;
    /**
     * sectionName, sectionUrl and sectionPosition only feed MoreClickHandler and its remember
     * keys. They do not affect what the header draws.
     */
    public final String sectionName;
    public final String sectionUrl;
    public final int sectionPosition;

    /**
     * Stores every argument without checks. type arrives last even though it is the first field,
     * so a caller swapping integer arguments would not get a compile error. A mismatch between
     * type and holder only surfaces when invoke runs.
     */
    public WidgetHeaderBinder(NewsItems newsItems, boolean compact, String logo, long primaryColor, long secondaryColor, RecyclerView.ViewHolder viewHolder, int position, Activity activity, String sectionName, String sectionUrl, int sectionPosition, int type) {
        this.type = type;
        this.item = newsItems;
        this.compact = compact;
        this.logo = logo;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.holder = viewHolder;
        this.position = position;
        this.activity = activity;
        this.sectionName = sectionName;
        this.sectionUrl = sectionUrl;
        this.sectionPosition = sectionPosition;
    }

    /**
     * Expects obj to be a Composer and obj2 a boxed Integer of change flags. It returns
     * Unit.INSTANCE on every path, including the skip path.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Fields are read into locals once, before the switch, so every branch uses the same
        // values for that invocation.
        final boolean compact = this.compact;
        String logo = this.logo;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (this.type) {
            case 0: {
                // Cast first so that a wrong holder fails before any composer state is touched.
                BellwetherParentAdapter.CardVH cardVH = (BellwetherParentAdapter.CardVH) viewHolder;
                Composer composer = (Composer) obj;
                // Unboxing here means a null obj2 throws NullPointerException.
                int changedFlags = (Integer) obj2;
                int stable = BellwetherParentAdapter.CardVH.$stable;
                // The low two bits of the flags equal 2 when the caller reports no changed input,
                // which allows shouldExecute to let the composer skip. For example, flags 6 gives
                // 6 & 3 = 2, so skipping is allowed, while flags 1 gives 1 and the body runs. On a
                // skip, skipToGroupEnd keeps the previous output and no remembered slot below is
                // read.
                if (!composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Tracing is entered only when a tracer is active, and traceEventEnd below is
                // guarded by the same check. The skip return sits before this start, so no start
                // is ever left without its end.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(511121362, changedFlags, -1, "com.velvino.core.ui.adapters.BellwetherParentAdapter.CardVH.bind.<anonymous> (BellwetherParentAdapter.kt:162)");
                }
                NewsItems newsItems = this.item;
                // The logo height comes from the item's widgetheight and the compact flag; how
                // they combine is decided inside resolveWidgetLogoHeight. The result is boxed as
                // Dp below for the header call.
                float logoHeight = WidgetHeaderKt.resolveWidgetLogoHeight(newsItems.widgetheight, compact);
                String title = newsItems.title;
                // A missing title is drawn as empty text rather than passed as null; the excerpt
                // on the next lines gets the same fallback.
                if (title == null) {
                    title = "";
                }
                String detailExcerpt = newsItems.detailExcerpt;
                String excerpt = detailExcerpt != null ? detailExcerpt : "";
                int boldFont = R.font.menu_font_bold;
                int regularFont = R.font.menu_font;
                // dimensionResource returns a Dp, and getSp reuses its number as sp. A resource
                // resolving to 18 dp would thus give an 18 sp title, scaled by the user's font
                // setting rather than by density.
                long titleSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(compact ? R.dimen._14ssp : R.dimen._20ssp, composer, 0));
                long excerptSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(compact ? R.dimen._10ssp : R.dimen._11ssp, composer, 0));
                // One value applies to all four sides, so the header gets no padding of its own.
                PaddingValues padding = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0.0F));
                Dp logoHeightDp = Dp.box_impl(logoHeight);
                int position = this.position;
                // The checks are joined with | rather than ||, so every changed call runs on each
                // composition. Each call also records its value in the composer, and skipping one
                // would misalign later comparisons.
                boolean headerChanged = composer.changedInstance(cardVH) | composer.changed(position);
                Object rememberedHeaderClick = composer.rememberedValue();
                // Empty is the composer's marker for a slot never filled, so the first composition
                // always builds the handler even when no key has changed.
                if (headerChanged || rememberedHeaderClick == Composer.Companion_2.getEmpty()) {
                    // The header handler captures only the holder and position, which is why the
                    // item is not part of this key set.
                    rememberedHeaderClick = new HeaderClickHandler(cardVH, position, 0);
                    composer.updateRememberedValue(rememberedHeaderClick);
                }
                Function0 onHeaderClick = (Function0) rememberedHeaderClick;
                // The "more" callback captures six inputs, and every one is a key here. Leaving
                // one out would keep an old handler holding stale values after that input changed.
                boolean moreChanged = composer.changedInstance(newsItems);
                Activity activity = this.activity;
                moreChanged = moreChanged | composer.changedInstance(activity);
                String sectionName = this.sectionName;
                moreChanged = moreChanged | composer.changed(sectionName);
                String sectionUrl = this.sectionUrl;
                moreChanged = moreChanged | composer.changed(sectionUrl) | composer.changed(position);
                int sectionPosition = this.sectionPosition;
                moreChanged = moreChanged | composer.changed(sectionPosition);
                // Remembered slots are matched by call order. The header callback must stay before
                // this one, and both must run in the same order on every composition.
                Object rememberedMoreClick = composer.rememberedValue();
                if (moreChanged || rememberedMoreClick == Composer.Companion_2.getEmpty()) {
                    // The last argument differs per branch, 0 through 5, so each holder kind gets
                    // its own tagged MoreClickHandler from the same constructor.
                    MoreClickHandler moreClickHandler = new MoreClickHandler(newsItems, activity, sectionName, sectionUrl, position, sectionPosition, 0);
                    composer.updateRememberedValue(moreClickHandler);
                    rememberedMoreClick = moreClickHandler;
                }
                Function0 onMoreClick = (Function0) rememberedMoreClick;
                // Only the logo, height, texts, fonts, sizes, colors, padding and two callbacks
                // vary; the other slots are fixed nulls, false and 0. The last four integers are
                // change and default masks for that call, so changing its parameter list means
                // recomputing them.
                WidgetHeaderKt.WidgetHeader_9Dh_qBA(null, logo, logoHeightDp, title, excerpt, Integer.valueOf(boldFont), Integer.valueOf(regularFont), titleSize, excerptSize, false, null, 0, null, null, this.primaryColor, this.secondaryColor, null, padding, onHeaderClick, onMoreClick, null, composer, 0, 12582912, 0, 1129985);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Unit is returned because Function2 requires a value. The caller ignores it as
                // the result of a composable body.
                return Unit.INSTANCE;
            }
            case 1: {
                // Same layout as the first branch; only the handler class for the header click and
                // the tags differ.
                ComparisonMapAdapter.CardVH cardVH = (ComparisonMapAdapter.CardVH) viewHolder;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                int stable = ComparisonMapAdapter.CardVH.$stable;
                if (!composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1092038323, changedFlags, -1, "com.velvino.core.ui.adapters.ComparisonMapAdapter.CardVH.bind.<anonymous> (ComparisonMapAdapter.kt:189)");
                }
                NewsItems newsItems = this.item;
                float logoHeight = WidgetHeaderKt.resolveWidgetLogoHeight(newsItems.widgetheight, compact);
                String title = newsItems.title;
                if (title == null) {
                    title = "";
                }
                String detailExcerpt = newsItems.detailExcerpt;
                String excerpt = detailExcerpt != null ? detailExcerpt : "";
                int boldFont = R.font.menu_font_bold;
                int regularFont = R.font.menu_font;
                long titleSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(compact ? R.dimen._14ssp : R.dimen._20ssp, composer, 0));
                long excerptSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(compact ? R.dimen._10ssp : R.dimen._11ssp, composer, 0));
                PaddingValues padding = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0.0F));
                Dp logoHeightDp = Dp.box_impl(logoHeight);
                int position = this.position;
                // The item is a key here because HeaderItemClickHandler captures it. Without it, a
                // rebound holder with a new item would keep calling back with the old one.
                boolean headerChanged = composer.changedInstance(cardVH) | composer.changed(position) | composer.changedInstance(newsItems);
                Object rememberedHeaderClick = composer.rememberedValue();
                if (headerChanged || rememberedHeaderClick == Composer.Companion_2.getEmpty()) {
                    // Takes the holder, position and item, plus tag 0 for this handler class.
                    rememberedHeaderClick = new HeaderItemClickHandler(cardVH, position, newsItems, 0);
                    composer.updateRememberedValue(rememberedHeaderClick);
                }
                Function0 onHeaderClick = (Function0) rememberedHeaderClick;
                boolean moreChanged = composer.changedInstance(newsItems);
                Activity activity = this.activity;
                moreChanged = moreChanged | composer.changedInstance(activity);
                String sectionName = this.sectionName;
                moreChanged = moreChanged | composer.changed(sectionName);
                String sectionUrl = this.sectionUrl;
                moreChanged = moreChanged | composer.changed(sectionUrl) | composer.changed(position);
                int sectionPosition = this.sectionPosition;
                moreChanged = moreChanged | composer.changed(sectionPosition);
                Object rememberedMoreClick = composer.rememberedValue();
                if (moreChanged || rememberedMoreClick == Composer.Companion_2.getEmpty()) {
                    // Tag 1 marks the comparison-map branch for the "more" handler.
                    MoreClickHandler moreClickHandler = new MoreClickHandler(newsItems, activity, sectionName, sectionUrl, position, sectionPosition, 1);
                    composer.updateRememberedValue(moreClickHandler);
                    rememberedMoreClick = moreClickHandler;
                }
                Function0 onMoreClick = (Function0) rememberedMoreClick;
                WidgetHeaderKt.WidgetHeader_9Dh_qBA(null, logo, logoHeightDp, title, excerpt, Integer.valueOf(boldFont), Integer.valueOf(regularFont), titleSize, excerptSize, false, null, 0, null, null, this.primaryColor, this.secondaryColor, null, padding, onHeaderClick, onMoreClick, null, composer, 0, 12582912, 0, 1129985);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Like the first branch, this uses HeaderClickHandler keyed only on holder and
                // position.
                DemographicDivideAdapter.CardVH cardVH = (DemographicDivideAdapter.CardVH) viewHolder;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                int stable = DemographicDivideAdapter.CardVH.$stable;
                if (!composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1878256580, changedFlags, -1, "com.velvino.core.ui.adapters.DemographicDivideAdapter.CardVH.bind.<anonymous> (DemographicDivideAdapter.kt:216)");
                }
                NewsItems newsItems = this.item;
                float logoHeight = WidgetHeaderKt.resolveWidgetLogoHeight(newsItems.widgetheight, compact);
                String title = newsItems.title;
                if (title == null) {
                    title = "";
                }
                String detailExcerpt = newsItems.detailExcerpt;
                String excerpt = detailExcerpt != null ? detailExcerpt : "";
                int boldFont = R.font.menu_font_bold;
                int regularFont = R.font.menu_font;
                long titleSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(compact ? R.dimen._14ssp : R.dimen._20ssp, composer, 0));
                long excerptSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(compact ? R.dimen._10ssp : R.dimen._11ssp, composer, 0));
                PaddingValues padding = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0.0F));
                Dp logoHeightDp = Dp.box_impl(logoHeight);
                int position = this.position;
                boolean headerChanged = composer.changedInstance(cardVH) | composer.changed(position);
                Object rememberedHeaderClick = composer.rememberedValue();
                if (headerChanged || rememberedHeaderClick == Composer.Companion_2.getEmpty()) {
                    // HeaderClickHandler tag 3 here, while the "more" handler below uses tag 2.
                    // Header and "more" tags are separate sequences and do not match per branch.
                    rememberedHeaderClick = new HeaderClickHandler(cardVH, position, 3);
                    composer.updateRememberedValue(rememberedHeaderClick);
                }
                Function0 onHeaderClick = (Function0) rememberedHeaderClick;
                boolean moreChanged = composer.changedInstance(newsItems);
                Activity activity = this.activity;
                moreChanged = moreChanged | composer.changedInstance(activity);
                String sectionName = this.sectionName;
                moreChanged = moreChanged | composer.changed(sectionName);
                String sectionUrl = this.sectionUrl;
                moreChanged = moreChanged | composer.changed(sectionUrl) | composer.changed(position);
                int sectionPosition = this.sectionPosition;
                moreChanged = moreChanged | composer.changed(sectionPosition);
                Object rememberedMoreClick = composer.rememberedValue();
                if (moreChanged || rememberedMoreClick == Composer.Companion_2.getEmpty()) {
                    // Tag 2 for the "more" handler in this branch.
                    MoreClickHandler moreClickHandler = new MoreClickHandler(newsItems, activity, sectionName, sectionUrl, position, sectionPosition, 2);
                    composer.updateRememberedValue(moreClickHandler);
                    rememberedMoreClick = moreClickHandler;
                }
                Function0 onMoreClick = (Function0) rememberedMoreClick;
                WidgetHeaderKt.WidgetHeader_9Dh_qBA(null, logo, logoHeightDp, title, excerpt, Integer.valueOf(boldFont), Integer.valueOf(regularFont), titleSize, excerptSize, false, null, 0, null, null, this.primaryColor, this.secondaryColor, null, padding, onHeaderClick, onMoreClick, null, composer, 0, 12582912, 0, 1129985);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The holder is cast as is, not through an adapter's nested class, but the rest of
                // the flow matches the other branches.
                MarginsWidgetHolder marginsWidgetHolder = (MarginsWidgetHolder) viewHolder;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                int stable = MarginsWidgetHolder.$stable;
                if (!composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-32758809, changedFlags, -1, "com.velvino.core.ui.adapters.MarginsWidgetHolder.bind.<anonymous> (MarginsWidget.kt:147)");
                }
                NewsItems newsItems = this.item;
                float logoHeight = WidgetHeaderKt.resolveWidgetLogoHeight(newsItems.widgetheight, compact);
                String title = newsItems.title;
                if (title == null) {
                    title = "";
                }
                String detailExcerpt = newsItems.detailExcerpt;
                String excerpt = detailExcerpt != null ? detailExcerpt : "";
                int boldFont = R.font.menu_font_bold;
                int regularFont = R.font.menu_font;
                long titleSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(compact ? R.dimen._14ssp : R.dimen._20ssp, composer, 0));
                long excerptSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(compact ? R.dimen._10ssp : R.dimen._11ssp, composer, 0));
                PaddingValues padding = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0.0F));
                Dp logoHeightDp = Dp.box_impl(logoHeight);
                int position = this.position;
                // The item is included for the same reason as in the second branch: the header
                // handler below captures it.
                boolean headerChanged = composer.changedInstance(marginsWidgetHolder) | composer.changed(position) | composer.changedInstance(newsItems);
                Object rememberedHeaderClick = composer.rememberedValue();
                if (headerChanged || rememberedHeaderClick == Composer.Companion_2.getEmpty()) {
                    // HeaderItemClickHandler tag 4 for this holder.
                    rememberedHeaderClick = new HeaderItemClickHandler(marginsWidgetHolder, position, newsItems, 4);
                    composer.updateRememberedValue(rememberedHeaderClick);
                }
                Function0 onHeaderClick = (Function0) rememberedHeaderClick;
                boolean moreChanged = composer.changedInstance(newsItems);
                Activity activity = this.activity;
                moreChanged = moreChanged | composer.changedInstance(activity);
                String sectionName = this.sectionName;
                moreChanged = moreChanged | composer.changed(sectionName);
                String sectionUrl = this.sectionUrl;
                moreChanged = moreChanged | composer.changed(sectionUrl) | composer.changed(position);
                int sectionPosition = this.sectionPosition;
                moreChanged = moreChanged | composer.changed(sectionPosition);
                Object rememberedMoreClick = composer.rememberedValue();
                if (moreChanged || rememberedMoreClick == Composer.Companion_2.getEmpty()) {
                    // Tag 3 for the "more" handler in this branch.
                    MoreClickHandler moreClickHandler = new MoreClickHandler(newsItems, activity, sectionName, sectionUrl, position, sectionPosition, 3);
                    composer.updateRememberedValue(moreClickHandler);
                    rememberedMoreClick = moreClickHandler;
                }
                Function0 onMoreClick = (Function0) rememberedMoreClick;
                WidgetHeaderKt.WidgetHeader_9Dh_qBA(null, logo, logoHeightDp, title, excerpt, Integer.valueOf(boldFont), Integer.valueOf(regularFont), titleSize, excerptSize, false, null, 0, null, null, this.primaryColor, this.secondaryColor, null, padding, onHeaderClick, onMoreClick, null, composer, 0, 12582912, 0, 1129985);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // This branch follows the first branch's pattern with HeaderClickHandler.
                PartyCardAdapter.CardVH cardVH = (PartyCardAdapter.CardVH) viewHolder;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                int stable = PartyCardAdapter.CardVH.$stable;
                if (!composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1307160468, changedFlags, -1, "com.velvino.core.ui.adapters.PartyCardAdapter.CardVH.bind.<anonymous> (PartyCardAdapter.kt:164)");
                }
                NewsItems newsItems = this.item;
                float logoHeight = WidgetHeaderKt.resolveWidgetLogoHeight(newsItems.widgetheight, compact);
                String title = newsItems.title;
                if (title == null) {
                    title = "";
                }
                String detailExcerpt = newsItems.detailExcerpt;
                String excerpt = detailExcerpt != null ? detailExcerpt : "";
                int boldFont = R.font.menu_font_bold;
                int regularFont = R.font.menu_font;
                long titleSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(compact ? R.dimen._14ssp : R.dimen._20ssp, composer, 0));
                long excerptSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(compact ? R.dimen._10ssp : R.dimen._11ssp, composer, 0));
                PaddingValues padding = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0.0F));
                Dp logoHeightDp = Dp.box_impl(logoHeight);
                int position = this.position;
                boolean headerChanged = composer.changedInstance(cardVH) | composer.changed(position);
                Object rememberedHeaderClick = composer.rememberedValue();
                if (headerChanged || rememberedHeaderClick == Composer.Companion_2.getEmpty()) {
                    // HeaderClickHandler tag 6. The default branch also passes 6, but to a
                    // different class, HeaderItemClickHandler, so the two do not collide.
                    rememberedHeaderClick = new HeaderClickHandler(cardVH, position, 6);
                    composer.updateRememberedValue(rememberedHeaderClick);
                }
                Function0 onHeaderClick = (Function0) rememberedHeaderClick;
                boolean moreChanged = composer.changedInstance(newsItems);
                Activity activity = this.activity;
                moreChanged = moreChanged | composer.changedInstance(activity);
                String sectionName = this.sectionName;
                moreChanged = moreChanged | composer.changed(sectionName);
                String sectionUrl = this.sectionUrl;
                moreChanged = moreChanged | composer.changed(sectionUrl) | composer.changed(position);
                int sectionPosition = this.sectionPosition;
                moreChanged = moreChanged | composer.changed(sectionPosition);
                Object rememberedMoreClick = composer.rememberedValue();
                if (moreChanged || rememberedMoreClick == Composer.Companion_2.getEmpty()) {
                    // Tag 4 for the "more" handler in this branch.
                    MoreClickHandler moreClickHandler = new MoreClickHandler(newsItems, activity, sectionName, sectionUrl, position, sectionPosition, 4);
                    composer.updateRememberedValue(moreClickHandler);
                    rememberedMoreClick = moreClickHandler;
                }
                Function0 onMoreClick = (Function0) rememberedMoreClick;
                WidgetHeaderKt.WidgetHeader_9Dh_qBA(null, logo, logoHeightDp, title, excerpt, Integer.valueOf(boldFont), Integer.valueOf(regularFont), titleSize, excerptSize, false, null, 0, null, null, this.primaryColor, this.secondaryColor, null, padding, onHeaderClick, onMoreClick, null, composer, 0, 12582912, 0, 1129985);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached for type 5 and for any unexpected type. Such a type only works if the
                // holder really is a VoteShareWidgetHolder; otherwise this cast throws.
                VoteShareWidgetHolder voteShareWidgetHolder = (VoteShareWidgetHolder) viewHolder;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                int stable = VoteShareWidgetHolder.$stable;
                if (!composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1445769511, changedFlags, -1, "com.velvino.core.ui.adapters.VoteShareWidgetHolder.bind.<anonymous> (VoteShareWidget.kt:197)");
                }
                NewsItems newsItems = this.item;
                float logoHeight = WidgetHeaderKt.resolveWidgetLogoHeight(newsItems.widgetheight, compact);
                String title = newsItems.title;
                if (title == null) {
                    title = "";
                }
                String detailExcerpt = newsItems.detailExcerpt;
                String excerpt = detailExcerpt != null ? detailExcerpt : "";
                int boldFont = R.font.menu_font_bold;
                int regularFont = R.font.menu_font;
                long titleSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(compact ? R.dimen._14ssp : R.dimen._20ssp, composer, 0));
                long excerptSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(compact ? R.dimen._10ssp : R.dimen._11ssp, composer, 0));
                PaddingValues padding = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0.0F));
                Dp logoHeightDp = Dp.box_impl(logoHeight);
                int position = this.position;
                // The key set includes the item because HeaderItemClickHandler captures it.
                boolean headerChanged = composer.changedInstance(voteShareWidgetHolder) | composer.changed(position) | composer.changedInstance(newsItems);
                Object rememberedHeaderClick = composer.rememberedValue();
                if (headerChanged || rememberedHeaderClick == Composer.Companion_2.getEmpty()) {
                    // HeaderItemClickHandler tag 6 for this holder.
                    rememberedHeaderClick = new HeaderItemClickHandler(voteShareWidgetHolder, position, newsItems, 6);
                    composer.updateRememberedValue(rememberedHeaderClick);
                }
                Function0 onHeaderClick = (Function0) rememberedHeaderClick;
                boolean moreChanged = composer.changedInstance(newsItems);
                Activity activity = this.activity;
                moreChanged = moreChanged | composer.changedInstance(activity);
                String sectionName = this.sectionName;
                moreChanged = moreChanged | composer.changed(sectionName);
                String sectionUrl = this.sectionUrl;
                moreChanged = moreChanged | composer.changed(sectionUrl) | composer.changed(position);
                int sectionPosition = this.sectionPosition;
                moreChanged = moreChanged | composer.changed(sectionPosition);
                Object rememberedMoreClick = composer.rememberedValue();
                if (moreChanged || rememberedMoreClick == Composer.Companion_2.getEmpty()) {
                    // Tag 5 for the "more" handler, the last of the 0 to 5 sequence.
                    MoreClickHandler moreClickHandler = new MoreClickHandler(newsItems, activity, sectionName, sectionUrl, position, sectionPosition, 5);
                    composer.updateRememberedValue(moreClickHandler);
                    rememberedMoreClick = moreClickHandler;
                }
                Function0 onMoreClick = (Function0) rememberedMoreClick;
                // Same arguments and masks as every other branch, so a change to the header call
                // must be applied to all six branches.
                WidgetHeaderKt.WidgetHeader_9Dh_qBA(null, logo, logoHeightDp, title, excerpt, Integer.valueOf(boldFont), Integer.valueOf(regularFont), titleSize, excerptSize, false, null, 0, null, null, this.primaryColor, this.secondaryColor, null, padding, onHeaderClick, onMoreClick, null, composer, 0, 12582912, 0, 1129985);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Last exit of the switch. Every branch returns, so control never reaches the end
                // of the method.
                return Unit.INSTANCE;
            }
        }
    }
}
