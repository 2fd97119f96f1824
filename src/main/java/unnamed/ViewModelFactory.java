/*
 * Factory that ignores the requested class and always returns a new PlaceholderViewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(Class cls) {
        return new PlaceholderViewModel();
    }
}
