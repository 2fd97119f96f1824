/*
 * Supplies a default value; unless a subclass overrides it, the fetch-failure default is the same
 * getDefault result.
 */
package unnamed;

public abstract class FallbackValueSource {
   public abstract Object getDefault();

   public Object getDefaultOnRcFetchFail() {
      return this.getDefault();
   }
}
