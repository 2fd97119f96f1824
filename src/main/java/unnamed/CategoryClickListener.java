/*
 * Handles a tap on a stories carousel category. It acts only when StoriesView.i gives null for the
 * host's view and StoriesView.u is true. Then a StoriesDialog for the unit is handed to
 * StoriesView.o, and the category id goes to two click callbacks. Show, dismiss and back-key
 * listeners are set on the object StoriesView.i then returns, which is shown. Any other tap is
 * only logged.
 */
package unnamed;

import android.view.View;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.stories.carousel.data.StoriesCategoryData;
import com.cyratra.android.stories.carousel.view.StoriesView;
import com.cyratra.android.stories.fullscreen_view.StoriesDialog;
import com.cyratra.android.utils.TBLLogger;

public final class CategoryClickListener implements View.OnClickListener {
    public final StoriesCategoryData categoryData;
    public final StoriesViewHost host;
    public final TBLClassicUnit unit;

    public CategoryClickListener(StoriesViewHost host, TBLClassicUnit classicUnit, StoriesCategoryData categoryData) {
        this.host = host;
        this.unit = classicUnit;
        this.categoryData = categoryData;
    }

    @Override
    public final void onClick(View v) {
        // Both conditions must hold. Per the log message, this is what stops a rapid second tap
        // from opening another dialog over the first.
        if (StoriesView.i(host.storiesView) == null && StoriesView.u(host.storiesView)) {
            // The dialog is passed to StoriesView.o before any of the calls below read
            // StoriesView.i again.
            StoriesView.o(host.storiesView, new StoriesDialog(StoriesView.d(host.storiesView), unit));
            String categoryId = categoryData.getCategoryId();
            StoriesView.l(host.storiesView).storiesViewItemClicked(categoryId);
            StoriesView.h(host.storiesView).sendCarouselClickEvent(categoryId);
            StoriesView.i(host.storiesView).setOnShowListener(new ShowListenerAdapter(this));
            StoriesView.i(host.storiesView).show(StoriesView.g(host.storiesView));
            StoriesView.i(host.storiesView).setOnDismissListener(new DismissListener2(this, 1));
            StoriesView.i(host.storiesView).setOnBackKeyPressedListener(new BackKeyListenerAdapter(this));
            return;
        }
        TBLLogger.d(StoriesView.w(), "Multi click accrued, we preventing from another dialog to show on top of other dialog");
    }
}
