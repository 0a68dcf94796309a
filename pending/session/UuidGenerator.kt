/*
 * Wraps UUID.randomUUID as a zero-argument function object that carries reflection metadata naming
 * that method; its shared instance is the id source for SessionManager2.
 */
package session

import java.util.UUID
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UuidGenerator(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<UUID> {
  override fun invoke() = UUID.randomUUID()

  companion object {
    val instance = UuidGenerator(
      arity = 0,
      owner = UUID::class.java,
      name = "randomUUID",
      signature = "randomUUID()Ljava/util/UUID;",
      flags = 0,
    )
  }
}
