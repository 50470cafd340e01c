/*
 * Root object whose empty nested objects act as receivers for the per-kind resource properties,
 * plus helpers that resolve a relative path inside the shared resource folder.
 */
@file:OptIn(InternalResourceApi::class)

package login.baselogin.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  /**
   * Suspends while reading. The path is relative, for example drawable/apple-icon.xml.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/login.baselogin.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/login.baselogin.generated.resources/" + path)
}
