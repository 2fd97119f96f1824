/*
 * Kotlin three-argument callback that passes an email, a name and a skip-name flag to the
 * newsletter fragment's subscription handler. It returns Unit because Function3 needs a return
 * value.
 */
package unnamed;

import com.velvino.core.ui.newsletter.NewsletterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NewsletterCallback implements Function3 {
   public final int index;
   public final NewsletterFragment fragment;

    public NewsletterCallback(NewsletterFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object emailValue, Object nameValue, Object skipNameValue) {
        // Case 0 and the fall-through path make the same call, so every index acts the same way.
        switch (index) {
            case 0:
                String email = (String) emailValue;
                String name = (String) nameValue;
                // The cast unboxes a Boolean. A null argument throws NullPointerException, and a
                // non-Boolean argument throws ClassCastException.
                boolean skipName = (boolean)skipNameValue;
                NewsletterFragment fragment = this.fragment;
                fragment.handleNewsletterSubscription(email, name, skipName);
                return Unit.INSTANCE;
        }
        String email = (String) emailValue;
        String name = (String) nameValue;
        // The same unboxing rules apply here as in case 0.
        boolean skipName = (boolean)skipNameValue;
        NewsletterFragment fragment = this.fragment;
        fragment.handleNewsletterSubscription(email, name, skipName);
        return Unit.INSTANCE;
    }
}
