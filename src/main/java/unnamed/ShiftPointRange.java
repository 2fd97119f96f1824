/*
 * Value object holding a from-step index, a to-step index and a stepped interpolation fraction,
 * compared by value.
 */
package unnamed;

public final class ShiftPointRange {
   private final int fromStepIndex;
   private final int toStepIndex;
   private final float steppedInterpolation;

   public ShiftPointRange(int fromStepIndex, int toStepIndex, float steppedInterpolation) {
      this.fromStepIndex = fromStepIndex;
      this.toStepIndex = toStepIndex;
      this.steppedInterpolation = steppedInterpolation;
   }

   public final boolean equals(Object other) {
      // The same object is equal at once. Otherwise the other object must be a ShiftPointRange
      // whose three fields all match.
      if(this != other) {
         if(!(other instanceof ShiftPointRange)) {
            return false;
         }

         ShiftPointRange range = (ShiftPointRange)other;
         if(this.fromStepIndex != range.fromStepIndex) {
            return false;
         }

         if(this.toStepIndex != range.toStepIndex) {
            return false;
         }

         // Float.compare makes NaN equal to NaN and treats 0.0f and -0.0f as different, consistent
         // with Float.hashCode.
         if(Float.compare(this.steppedInterpolation, range.steppedInterpolation) != 0) {
            return false;
         }
      }

      return true;
   }

   public final int getFromStepIndex() {
      return this.fromStepIndex;
   }

   public final float getSteppedInterpolation() {
      return this.steppedInterpolation;
   }

   public final int getToStepIndex() {
      return this.toStepIndex;
   }

   public final int hashCode() {
      // Hashes the same three fields equals compares, so equal ranges give equal hashes.
      int hash = Integer.hashCode(this.fromStepIndex) * 31;
      int combined = HashCodes.combine(this.toStepIndex, hash, 31);
      return Float.hashCode(this.steppedInterpolation) + combined;
   }

   public final String toString() {
      return LogMessageBuilder2.appendFloatAndClose((new StringBuilder("ShiftPointRange(fromStepIndex=")).append(this.fromStepIndex).append(", toStepIndex=").append(this.toStepIndex).append(", steppedInterpolation="), this.steppedInterpolation, ')');
   }
}
