/*
 * Declares the hooks a text-field helper must supply: filtering the input filter array, reading
 * and setting password visibility, enabling or clearing filters, and choosing a transformation
 * method.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class TextInputDelegate {
    public abstract InputFilter[] applyFilters(InputFilter[] filters);

    public abstract boolean isPasswordVisible();

    public abstract void setPasswordVisible(boolean visible);

    public abstract void setFilterEnabled(boolean enabled);

    public abstract void clearFilters();

    public abstract TransformationMethod applyTransformation(TransformationMethod method);
}
