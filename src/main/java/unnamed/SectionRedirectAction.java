/*
 * A no-argument callback that opens the section link for a news item shown on a horizontal card.
 * It reads the adapter's navigation position and titles when invoked, not when constructed, so
 * later adapter changes are picked up. Both mode branches make the same call, so the mode value
 * does not change the outcome.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.adapters.CardListAdapter;
import com.velvino.core.utils.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SectionRedirectAction implements Function0<Unit> {
   public final NewsItems items;
   public final CardListAdapter.HorizontalCardViewHolder holder;
   public final CardListAdapter adapter;
   public final Context context;
   public final int mode;

   public SectionRedirectAction(CardListAdapter.HorizontalCardViewHolder holder, NewsItems items, Context context, CardListAdapter adapter, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.items = items;
      this.context = context;
      this.adapter = adapter;
   }

   @Override
   public final Unit invoke() {
      switch (mode) {
         case 0: {
            View itemView = holder.itemView;
            int navPosition = adapter.mNavPosition;
            String navTitle = adapter.getNavTitle();
            String secTitle = adapter.getSecTitle();
            // After the redirect this always returns Unit. Any exception from redirectSectionLink
            // propagates to whoever invoked the action.
            AppUtilsKt.redirectSectionLink(itemView, items, context, navPosition, 0, navTitle, secTitle);
            return Unit.INSTANCE;
         }
         default: {
            View itemView = holder.itemView;
            int navPosition = adapter.mNavPosition;
            String navTitle = adapter.getNavTitle();
            String secTitle = adapter.getSecTitle();
            AppUtilsKt.redirectSectionLink(itemView, items, context, navPosition, 0, navTitle, secTitle);
            return Unit.INSTANCE;
         }
      }
   }
}
