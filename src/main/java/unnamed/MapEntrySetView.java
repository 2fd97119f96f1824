/*
 * Entry-set view that answers contains and size from the map returned by backingMap(), so
 * subclasses only supply that map.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzre;
import com.google.ads.interactivemedia.v3.internal.zzrh;
import com.google.ads.interactivemedia.v3.internal.zzsg;

import java.util.Map;

public abstract class MapEntrySetView extends zzre {
   public abstract zzrh backingMap();

   @Override
   public final boolean contains(Object object) {
      if (object instanceof Map.Entry) {
         Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
         // An entry matches only if its key maps to an equal value. A missing key yields null
         // here, so for example (k,v) with k absent returns false.
         Object value = backingMap().get(entry.getKey());
         if (value != null && value.equals(entry.getValue())) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean d() {
      return this.backingMap().f();
   }

   @Override
   public final boolean g() {
      return false;
   }

   @Override
   public final int hashCode() {
      return zzsg.a(this.backingMap().entrySet());
   }

   @Override
   public final int size() {
      return backingMap().size();
   }
}
