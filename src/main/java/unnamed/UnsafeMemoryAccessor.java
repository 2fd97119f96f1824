/*
 * Reads and writes raw values at offsets within objects through sun.misc.Unsafe. Byte and boolean
 * access goes through UnsafeMemory helpers chosen by the platform's byte order, and booleans are
 * stored as a byte of 1 or 0. Float and double values are stored as their int or long bit patterns
 * through Unsafe.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
   public UnsafeMemoryAccessor(Unsafe unsafe) {
      super(unsafe);
   }

   @Override
   public final void putByte(Object target, long offset, byte value) {
      // UnsafeMemory.isBigEndian selects the helper that matches this platform's byte order.
      if (UnsafeMemory.isBigEndian) {
         UnsafeMemory.putByteBigEndian(target, offset, value);
      } else {
         UnsafeMemory.putByteLittleEndian(target, offset, value);
      }
   }

   @Override
   public final boolean getBoolean(long offset, Object target) {
      boolean value;
      if (UnsafeMemory.isBigEndian) {
         value = UnsafeMemory.getBooleanBigEndian(target, offset);
      } else {
         value = UnsafeMemory.getBooleanLittleEndian(offset, target);
      }

      return value;
   }

   @Override
   public final void putBoolean(Object target, long offset, boolean value) {
      byte encoded;
      if (UnsafeMemory.isBigEndian) {
         if (value) {
            encoded = 1;
         } else {
            encoded = 0;
         }

         UnsafeMemory.putByteBigEndian(target, offset, encoded);
      } else {
         if (value) {
            encoded = 1;
         } else {
            encoded = 0;
         }

         UnsafeMemory.putByteLittleEndian(target, offset, encoded);
      }

   }

   @Override
   public final float getFloat(long offset, Object target) {
      // Reinterprets the four bytes at offset as a float without any numeric conversion, the
      // inverse of putFloat.
      return Float.intBitsToFloat(unsafe.getInt(target, offset));
   }

   @Override
   public final void putFloat(Object target, long offset, float value) {
      // floatToIntBits maps every NaN to a single canonical bit pattern, so any NaN written here
      // reads back as that pattern.
      int bits = Float.floatToIntBits(value);
      unsafe.putInt(target, offset, bits);
   }

   @Override
   public final double getDouble(long offset, Object target) {
      return Double.longBitsToDouble(unsafe.getLong(target, offset));
   }

   @Override
   public final void putDouble(Object target, long offset, double value) {
      // doubleToLongBits also collapses every NaN into a single canonical bit pattern before the
      // eight bytes are written.
      long bits = Double.doubleToLongBits(value);
      unsafe.putLong(target, offset, bits);
   }
}
