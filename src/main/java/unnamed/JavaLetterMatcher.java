/*
 * A shared, stateless Guava CharMatcher that matches any char Character.isLetter accepts,
 * reporting the javaLetter name.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class JavaLetterMatcher extends CharMatcher {
   public static final JavaLetterMatcher INSTANCE = new JavaLetterMatcher();

   public final boolean matches(char c) {
      return Character.isLetter(c);
   }

   public final String toString() {
      return "CharMatcher.javaLetter()";
   }
}
