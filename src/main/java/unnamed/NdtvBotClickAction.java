/*
 * Handles a tap on an ask-query item by logging an analytics event and opening the ask bottom
 * sheet for the tapped query. invoke receives the query string and its position. The kind code
 * picks whether the floater controller (0) or the widget holder (any other value) finds the
 * activity and builds the ask parameters; the remaining steps are identical. When no
 * FragmentActivity is found, it only returns Unit.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.ask.AskBottomSheet;
import com.velvino.core.config.model.Api;
import com.velvino.core.ui.adapters.NdtvBotFloaterController;
import com.velvino.core.ui.adapters.NdtvBotWidgetHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NdtvBotClickAction implements Function2 {
    /**
     * 0 routes through NdtvBotFloaterController; any other value routes through
     * NdtvBotWidgetHolder.
     */
    public final int kind;
    public final Context context;
    public final boolean enabledAlwaysFetch;
    public final Api ndtvBotConfig;

    /**
     * The first argument is not stored.
     */
    public NdtvBotClickAction(Object obj, Context context, boolean z, Api api, int i) {
        this.kind = i;
        this.context = context;
        this.enabledAlwaysFetch = z;
        this.ndtvBotConfig = api;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Api api = this.ndtvBotConfig;
        Context context = this.context;
        switch (i) {
            case 0:
                String str = (String) obj;
                // Unboxing throws NullPointerException if the position is null; the query is
                // null-checked next.
                int intValue = (Integer) obj2;
                str.getClass();
                NdtvBotFloaterController.Companion companion = NdtvBotFloaterController.Companion;
                context.getClass();
                FragmentActivity floaterActivity = NdtvBotFloaterController.findActivity(context);
                // Without an activity, neither the event nor the sheet is produced.
                if (floaterActivity != null) {
                    GA4AnalyticsHandler gA4AnalyticsHandler = GA4AnalyticsHandler.INSTANCE;
                    // Positions are reported one-based: position 0 with query X is logged as "1 -
                    // X".
                    int position = intValue + 1;
                    gA4AnalyticsHandler.ga4ClickEvent(floaterActivity, "cube_tap", "ask_query", position + " - " + str, "element_title", "NDTV Bot Tap", "", "");
                    // Parameters are built from the stored config and the query, and the stored
                    // flag is passed through unchanged.
                    AskBottomSheet.Companion.show(floaterActivity, str, null, NdtvBotFloaterController.buildAskParams(api, str), this.enabledAlwaysFetch);
                }
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                int intValue2 = (Integer) obj2;
                str2.getClass();
                NdtvBotWidgetHolder.Companion companion2 = NdtvBotWidgetHolder.Companion;
                Context context2 = this.context;
                context2.getClass();
                FragmentActivity widgetActivity = NdtvBotWidgetHolder.findActivity(context2);
                if (widgetActivity != null) {
                    GA4AnalyticsHandler gA4AnalyticsHandler2 = GA4AnalyticsHandler.INSTANCE;
                    int widgetPosition = intValue2 + 1;
                    gA4AnalyticsHandler2.ga4ClickEvent(widgetActivity, "cube_tap", "ask_query", widgetPosition + " - " + str2, "element_title", "NDTV Bot Tap", "", "");
                    AskBottomSheet.Companion.show(widgetActivity, str2, null, NdtvBotWidgetHolder.buildAskParams(api, str2), this.enabledAlwaysFetch);
                }
                return Unit.INSTANCE;
        }
    }
}
