/*
 * Set-flavoured multimap layer: it narrows the inherited collection results to Set by casting
 * them, and supplies the set-specific hooks the base class calls to create, freeze and wrap
 * per-key collections.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.SetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class SetBackedMultimap extends MultimapBase implements SetMultimap {

	@GwtIncompatible
	@J2ktIncompatible
	private static final long serialVersionUID = 7431625294878419160L;

	/**
	 * Returns the immutable empty set, so a subclass that adds values must override this with a
	 * mutable set.
	 */
	public Set createEmptySet() {
		return Collections.emptySet();
	}

	@Override
	public Set entries() {
		return (Set) super.entries();
	}

	@Override
	public Set get(Object key) {
		return (Set) super.get(key);
	}

	@CanIgnoreReturnValue
	@Override
	public Set removeAll(Object key) {
		return (Set) super.removeAll(key);
	}

	@CanIgnoreReturnValue
	@Override
	public Set replaceValues(Object key, Iterable values) {
		return (Set) super.replaceValues(key, values);
	}

	@Override
	public Collection createCollection() {
		return this.createEmptySet();
	}

	@Override
	public Collection unmodifiableCollection(Collection collection) {
		// Precondition: the collection must be a Set, otherwise the cast throws
		// ClassCastException.
		return Collections.unmodifiableSet((Set) collection);
	}

	@Override
	public Collection wrapCollection(Collection collection, Object key) {
		// The wrapper keeps this multimap and the key, so a view fetched for one key stays tied to
		// that key's entry.
		return new WrappedSetForKey(this, key, (Set) collection);
	}

	public SetBackedMultimap(Map map) {
		super(map);
	}
}
