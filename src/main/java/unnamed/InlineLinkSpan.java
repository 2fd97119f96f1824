/*
 * Defines a clickable text span that draws its link without an underline and, on click, gives its
 * url to the inline link listener registered on the given HtmlTextview.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvino.core.ui.BaseFragment;
import com.velvino.core.views.HtmlTextview;

public final class InlineLinkSpan extends ClickableSpan {

    public final HtmlTextview textView;
    public final String url;
    public final boolean fromSection;
    public final boolean withComments;

    public InlineLinkSpan(HtmlTextview textView, String url, boolean fromSection, boolean withComments) {
        this.textView = textView;
        this.url = url;
        this.fromSection = fromSection;
        this.withComments = withComments;
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        super.updateDrawState(drawState);
        // Runs after super so the rest of the default link styling stays while its underline is
        // turned off.
        drawState.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // A click does nothing when no listener is registered; otherwise the listener gets a new
        // empty Fragment, the url, fixed flags and both stored flags.
        if (HtmlTextview.getInlineLinkListener(textView) != null) {
            BaseFragment.OnNativeInlineLinkListener listener = HtmlTextview.getInlineLinkListener(textView);
            listener.onCategoryClickStory(new Fragment(), url, true, fromSection, withComments, false);
        }
    }
}
