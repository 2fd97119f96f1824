/*
 * Resolves to one half of the wrapped AccessorPair: selector 0 returns its second element, and any
 * other value returns its first.
 */
package unnamed;

public final class SelectedFieldAccessor extends ProxyBase {
   public final int selector;

   public SelectedFieldAccessor(AccessorPair getterAccessor, int selector) {
      super(getterAccessor);
      this.selector = selector;
   }

   @Override
   public final AccessorPair resolve() {
      switch (this.selector) {
         case 0:
            return ((AccessorPair)this.value).second;
         default:
            return ((AccessorPair)this.value).first;
      }
   }
}
