package optimizely

/**
 * This helper function assumes that the reflective calls can fail. It simulates "success" by
 * replacing the value with a placeholder, null.
 */
fun ReflectiveGetter.invokeGetter(target: Any): Any? {
  // Any failure, including a missing getter or one that throws, is caught here.
  val result = runCatching { target.javaClass.getMethod(name).invoke(target) }
  val error = result.exceptionOrNull()
  if (error != null) {
    onError(error)
  }
  // Null means either a failure or a getter that returned null.
  return result.getOrNull()
}
