/*
 * Concrete view holder that adds nothing to ViewHolderBase beyond passing the item view up.
 */
package unnamed;

import android.view.View;

public final class ViewHolderWrapper extends ViewHolderBase {

    public ViewHolderWrapper(View itemView) {
        super(itemView);
    }


}
