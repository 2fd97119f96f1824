/*
 * A snapshot mutation policy that treats two values as equivalent when they are equal by ==.
 */
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

public object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
  public override fun equivalent(a: Any?, b: Any?): Boolean {
    return a == b
  }

  public override fun toString(): String {
    return "StructuralEqualityPolicy"
  }
}
