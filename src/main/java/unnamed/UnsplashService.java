package unnamed;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Unsplash API (Retrofit service; AppModule builds it on the base URL of
 * Preferences.getUnsplashUrl()).
 */
public interface UnsplashService {

    /**
     * One page of the newest photos (GET /photos?page=N, pages count from 1).
     */
    @GET("photos")
    Call<List<UnsplashPhoto>> fetch(@Query("page") int page);
}
