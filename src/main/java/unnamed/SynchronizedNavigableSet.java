/*
 * Wraps a NavigableSet so that each query and removal runs while holding a shared mutex object.
 * Views made from it (head, tail, sub and descending sets) are wrapped again with the same mutex,
 * so locking any view also serializes access to the parent. The delegate accessors only narrow the
 * type returned by the base class. The one-argument SortedSet view methods route through the
 * navigable versions with the standard bounds.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;

import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class SynchronizedNavigableSet extends SynchronizedSortedSet implements java.util.NavigableSet {
   /**
    * Descending view built on the first request under the mutex and reused afterwards; it is
    * transient, so it is not serialized.
    */
   public transient SynchronizedNavigableSet descendingSet;
   @GwtIncompatible
   @J2ktIncompatible
   private static final long serialVersionUID = 0L;

   public SynchronizedNavigableSet(Object delegate, Object mutex) {
      super(delegate, mutex);
   }

   @Override
   public final SortedSet delegate() {
      return (NavigableSet)super.delegate();
   }

   @Override
   public final Collection delegateCollection() {
      return (NavigableSet)super.delegate();
   }

   @Override
   public final Set delegateSet() {
      return (NavigableSet)super.delegate();
   }

   @Override
   public final Object ceiling(Object e) {
      synchronized(this.mutex) {
         return ((NavigableSet)this.delegate()).ceiling(e);
      }
   }

   @Override
   public final Iterator descendingIterator() {
      // Returns the delegate's iterator directly without taking the mutex, so iteration is guarded
      // only by locks the caller holds itself.
      return ((NavigableSet)this.delegate()).descendingIterator();
   }

   @Override
   public final NavigableSet descendingSet() {
      synchronized(this.mutex) {
         if (this.descendingSet == null) {
            SynchronizedNavigableSet dS = new SynchronizedNavigableSet(((NavigableSet)this.delegate()).descendingSet(), this.mutex);
            this.descendingSet = dS;
            return dS;
         } else {
            return this.descendingSet;
         }
      }
   }

   @Override
   public final Object floor(Object e) {
      synchronized(this.mutex) {
         return ((NavigableSet)this.delegate()).floor(e);
      }
   }

   @Override
   public final NavigableSet headSet(Object toElement, boolean inclusive) {
      synchronized(this.mutex) {
         // The new view shares this mutex rather than getting its own.
         return new SynchronizedNavigableSet(((NavigableSet)this.delegate()).headSet(toElement, inclusive), this.mutex);
      }
   }

   @Override
   public final Object higher(Object e) {
      synchronized(this.mutex) {
         return ((NavigableSet)this.delegate()).higher(e);
      }
   }

   @Override
   public final Object lower(Object e) {
      synchronized(this.mutex) {
         return ((NavigableSet)this.delegate()).lower(e);
      }
   }

   @Override
   public final Object pollFirst() {
      synchronized(this.mutex) {
         return ((NavigableSet)this.delegate()).pollFirst();
      }
   }

   @Override
   public final Object pollLast() {
      synchronized(this.mutex) {
         return ((NavigableSet)this.delegate()).pollLast();
      }
   }

   @Override
   public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
      synchronized(this.mutex) {
         return new SynchronizedNavigableSet(((NavigableSet)this.delegate()).subSet(fromElement, fromInclusive, toElement, toInclusive), this.mutex);
      }
   }

   @Override
   public final NavigableSet tailSet(Object fromElement, boolean inclusive) {
      synchronized(this.mutex) {
         return new SynchronizedNavigableSet(((NavigableSet)this.delegate()).tailSet(fromElement, inclusive), this.mutex);
      }
   }

   @Override
   public final SortedSet headSet(Object toElement) {
      // Upper bound excluded, as SortedSet.headSet requires.
      return this.headSet(toElement, false);
   }

   @Override
   public final SortedSet subSet(Object fromElement, Object toElement) {
      // Lower bound included and upper bound excluded, as SortedSet.subSet requires.
      return this.subSet(fromElement, true, toElement, false);
   }

   @Override
   public final SortedSet tailSet(Object fromElement) {
      // Lower bound included, as SortedSet.tailSet requires.
      return this.tailSet(fromElement, true);
   }
}
