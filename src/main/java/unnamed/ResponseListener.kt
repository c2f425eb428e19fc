package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The HTTP answer of one Unsplash page; body() is null when the request failed on the server.
 */
typealias ApiResponse = Response<List<UnsplashPhoto>>

/**
 * A Retrofit callback for UnsplashService.fetch that is told only the answer or the failure.
 */
interface ResponseListener : Callback<List<UnsplashPhoto>> {
  fun onFailure(t: Throwable)

  fun onResponse(response: ApiResponse)

  override fun onFailure(call: Call<List<UnsplashPhoto>>, t: Throwable) {
    onFailure(t)
  }

  override fun onResponse(call: Call<List<UnsplashPhoto>>, response: Response<List<UnsplashPhoto>>) {
    onResponse(response)
  }
}
