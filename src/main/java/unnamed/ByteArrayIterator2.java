/*
 * Walks a byte array from index 0 upward, returning one byte per nextByte call, while hasNext
 * reports whether the cursor still lies inside the array.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.ByteIterator;

import org.jetbrains.annotations.NotNull;

public final class ByteArrayIterator2 extends ByteIterator {
   /**
    * Position of the next byte to read; a read past the end leaves it unchanged, so hasNext keeps
    * returning false.
    */
   private int index;
   @NotNull
   private final byte[] array;

   public ByteArrayIterator2(@NotNull byte[] array) {
      this.array = array;
   }

   @Override
   public final boolean hasNext() {
      if (this.index < this.array.length) {
         return true;
      }
      return false;
   }

   @Override
   public final byte nextByte() {
      try {
         byte[] bytes = this.array;
         int position = this.index++;
         return (byte)bytes[position];
      } catch (ArrayIndexOutOfBoundsException e) {
         // Past the end: undo the step, report it and throw.
         --this.index;
         com.facebook.appevents.b.g(e.getMessage());
         throw new NoSuchElementException(e.getMessage());
      }
   }
}
