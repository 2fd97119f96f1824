/*
 * Groups several values under each key and keeps the groups in a circular doubly linked list
 * around a sentinel head. get moves the key's group to the front and removes a value from it. put
 * appends a new group at the back or adds to the existing one. trimToSize walks from the back,
 * returning the first value it can remove and dropping groups found empty. When an equal key is
 * already mapped, get and put call offer on the incoming key and keep the mapped entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class GroupedLinkedMap {
   /**
    * Sentinel with a null key; head.next is the group most recently moved by get, and head.prev is
    * the back of the list.
    */
   private final LinkedEntry head = new LinkedEntry((CacheKey)null);
   private final Map keyToEntry = new HashMap();

   public final Object get(CacheKey key) {
      LinkedEntry entry = (LinkedEntry)this.keyToEntry.get(key);
      // A miss still creates and maps an empty group, which is then linked at the front like a
      // hit.
      if (entry == null) {
         entry = new LinkedEntry(key);
         this.keyToEntry.put(key, entry);
      } else {
         key.offer();
      }

      // Unlink the entry and move it to the front of the list.
      LinkedEntry prev = entry.prev;
      prev.next = entry.next;
      entry.next.prev = prev;
      entry.prev = this.head;
      entry.next = this.head.next;
      entry.next.prev = entry;
      entry.prev.next = entry;
      return entry.removeLast();
   }

   public final void put(CacheKey key, Object value) {
      LinkedEntry entry = (LinkedEntry)this.keyToEntry.get(key);
      if (entry == null) {
         entry = new LinkedEntry(key);
         entry.next = entry;
         entry.prev = entry;
         // Append the new entry at the end of the list.
         LinkedEntry head = this.head;
         // Splicing between head.prev and head places the new group at the back, the first place
         // trimToSize looks.
         entry.prev = head.prev;
         entry.next = head;
         head.prev = entry;
         entry.prev.next = entry;
         this.keyToEntry.put(key, entry);
      } else {
         key.offer();
      }

      entry.add(value);
   }

   public final Object trimToSize() {
      LinkedEntry entry = this.head.prev;
      while(true) {
         // Reaching the sentinel means no group held a value, so the result is null.
         boolean isHead = entry.equals(this.head);
         Object key = entry.key;
         if (isHead) {
            return null;
         }

         Object value = entry.removeLast();
         if (value != null) {
            return value;
         }

         // The entry is empty: unlink and forget it.
         LinkedEntry prev = entry.prev;
         prev.next = entry.next;
         entry.next.prev = prev;
         // Empty groups are removed from the map as well, so a later put for that key builds a
         // fresh entry.
         this.keyToEntry.remove(key);
         ((CacheKey)key).offer();
         // The unlinked entry still points to its old predecessor, so the walk continues toward
         // the front.
         entry = entry.prev;
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
      boolean hasEntries = false;

      for(LinkedEntry entry = this.head.next; !entry.equals(this.head); entry = entry.next) {
         hasEntries = true;
         builder.append('{');
         builder.append(entry.key);
         builder.append(':');
         builder.append(entry.size());
         builder.append("}, ");
      }

      if (hasEntries) {
         // Drops the trailing ", ", giving for example "GroupedLinkedMap( {a:1}, {b:2} )".
         builder.delete(builder.length() - 2, builder.length());
      }

      builder.append(" )");
      return builder.toString();
   }
}
