/*
 * Provides a read-only list view over an f2 object. contains asks the list directly, get returns
 * list.b.e(index) and size returns list.b.c. isPartialView returns true, and writeReplace only
 * delegates to the superclass.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;

public final class ReadOnlyListView extends AbstractImmutableList {
	public final com.google.common.collect.f2 list;

	public ReadOnlyListView(com.google.common.collect.f2 list) {
		super();
		this.list = list;
	}

	@Override
	public final boolean contains(java.lang.Object object) {
		return this.list.contains(object);
	}

	@Override
	public final boolean isPartialView() {
		return true;
	}

	@Override
	public final java.lang.Object get(int index) {
		return this.list.b.e(index);
	}

	@Override
	public final int size() {
		return this.list.b.c;
	}

	@GwtIncompatible
	@Override
	@J2ktIncompatible
	public java.lang.Object writeReplace() {
		return super.writeReplace();
	}
}
