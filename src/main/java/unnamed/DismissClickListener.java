/*
 * Click listener whose effect depends on kind: kind 0 calls dismiss on the object held in
 * com.hbb20.e.a, and every other kind does nothing.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;


    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    private final void ignoreClick(View view) {}

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 0:
                com.hbb20.e.a.dismiss();
                return;

            default:
                return;

        }
    }
}
