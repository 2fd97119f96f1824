/*
 * OpenCensus TagValue that holds one string and defines equality, hashing and printing over it.
 */
package unnamed;

import io.opencensus.tags.TagValue;

public final class StringTagValue extends TagValue {
   private final String asString;

   public StringTagValue(String asString) {
      this.asString = asString;
   }

   @Override
   public final String asString() {
      return this.asString;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof TagValue) {
         TagValue value = (TagValue)other;
         // Matches any TagValue with an equal string, not just this class. A null stored string
         // throws here and in hashCode.
         return this.asString.equals(value.asString());
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.asString.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TagValue{asString=");
      builder.append(this.asString);
      builder.append("}");
      // For example, a value of abc prints as TagValue{asString=abc}.
      return builder.toString();
   }
}
