/*
 * Routes a value to one of two methods on the held fragment, choosing by kind, and returns Unit.
 * Kind 0 shows the author's stories from a UIModelAuthorNewsFeed. Any other kind shows more
 * authors from a UIModelAuthorDetail.
 */
package unnamed;

import com.velvino.core.ui.authordetail.AuthorProfileFragment;
import com.velvino.core.ui.authordetail.viewmodel.UIModelAuthorDetail;
import com.velvino.core.ui.authordetail.viewmodel.UIModelAuthorNewsFeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthorProfileHandler implements Function1 {
    /**
     * Only 0 picks the stories path; every other value, negatives included, takes the default
     * branch.
     */
    public final int kind;
    public final AuthorProfileFragment fragment;

    public AuthorProfileHandler(AuthorProfileFragment authorProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = authorProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        AuthorProfileFragment authorProfileFragment = this.fragment;
        switch (kind) {
            case 0:
                // The cast throws ClassCastException when the value's type doesn't match the
                // branch kind selects.
                authorProfileFragment.showAuthorStories((UIModelAuthorNewsFeed) value);
                return Unit.INSTANCE;
            default:
                authorProfileFragment.showMoreAuthors((UIModelAuthorDetail) value);
                return Unit.INSTANCE;
        }
    }
}
