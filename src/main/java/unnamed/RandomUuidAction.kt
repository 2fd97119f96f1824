/*
 * Stateless singleton function returning a new random UUID on every call.
 */
package unnamed

import java.util.UUID

object RandomUuidAction : () -> UUID {
  override fun invoke(): UUID = UUID.randomUUID()
}
