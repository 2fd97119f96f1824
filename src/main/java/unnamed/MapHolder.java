/*
 * Holds one process-wide HashMap, created empty with zero initial capacity.
 */
package unnamed;

import java.util.HashMap;

public abstract class MapHolder {

	public static final HashMap sharedMap = new HashMap(0);
	
}
