package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps the onboarding dialog up on the back key: the reader leaves it through its own buttons.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
