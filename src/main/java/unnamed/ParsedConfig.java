/*
 * Pairs an entries list with an attributes map in final fields. EMPTY is one shared instance built
 * on Collections' empty list and map.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ParsedConfig {
   public static final ParsedConfig EMPTY = new ParsedConfig(Collections.EMPTY_LIST, (Map)Collections.EMPTY_MAP);
   public final Map attributes;
   public final List entries;

   public ParsedConfig(List entries, Map attributes) {
      this.attributes = attributes;
      this.entries = entries;
   }
}
