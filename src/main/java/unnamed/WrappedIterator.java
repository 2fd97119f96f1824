/*
 * Adapts an iterator under Guava's UnmodifiableIterator, so remove on this wrapper throws
 * UnsupportedOperationException. hasNext always delegates. next depends on the variant: 0 wraps
 * each map entry in EntryMatcher mode 0, 1 passes items through, 2 removes each item from the
 * source as it returns it, and any other value checks the entry for null and wraps it in mode 1.
 * toString labels variant 2 as a consuming iterator.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;
import java.util.Map;

public final class WrappedIterator extends UnmodifiableIterator {
	public final int variant; 
	public final Iterator iterator;
	
	public WrappedIterator(Iterator iterator, int variant) {
		super();
		this.variant = variant;
		this.iterator = iterator;
	}
	
	@Override
	public final boolean hasNext() {
		switch(this.variant) {
		case 0: {
			return this.iterator.hasNext();
		}
		case 1: {
			return this.iterator.hasNext();
		}
		case 2: {
			return this.iterator.hasNext();
		}
		default: {
			return this.iterator.hasNext();
		}
		}
	}

	@Override
	public final java.lang.Object next() {
		Iterator iterator = this.iterator;
		switch(this.variant) {
		case 0: {
			Map.Entry entry = (Map.Entry)iterator.next();
			return new EntryMatcher(entry, 0);
		}
		case 1: {
			return iterator.next();
		}
		case 2: {
			Object object = iterator.next();
			// Removing through the underlying iterator leaves the source collection empty once
			// iteration finishes. The source iterator must support remove, or this call throws
			// UnsupportedOperationException.
			iterator.remove();
			return object;
		}
		default: {
			Map.Entry entry = (Map.Entry)iterator.next();
			// A null entry throws NullPointerException here, before any EntryMatcher is built.
			Preconditions.checkNotNull(entry);
			return new EntryMatcher(entry, 1);
		}
		}
	}

	@Override
	public String toString() {
		switch(this.variant) {
		case 2: {
			return "Iterators.consumingIterator(...)";
		}
		default: {
			return super.toString();
		}
		}
	}
}
