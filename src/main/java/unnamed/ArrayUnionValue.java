/*
 * Firestore field-value marker that carries the list of elements for an array-union write and
 * reports the constant name "FieldValue.arrayUnion" through a().
 */
package unnamed;

import com.google.firebase.firestore.FieldValue;

import java.util.List;

public final class ArrayUnionValue extends FieldValue {
    private final List<Object> elements;

    public ArrayUnionValue(List list) {
        super();
        // The list is stored as given, so later changes the caller makes to it show up here.
        this.elements = list;
    }

    @Override
    public final String a() {
        return "FieldValue.arrayUnion";
    }

    public final List getElements() {
        return this.elements;
    }
}
