package unnamed

/**
 * The result of a wallpaper load; either method may be called on a background thread.
 */
interface LoadCallback<T> {
  fun onSuccess(result: T)

  fun onError(t: Throwable?)
}
