package unnamed;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * One photo of the Unsplash /photos answer, with the fields the app reads.
 */
public class UnsplashPhoto {
    public String id;
    public String description;
    public int width;
    public int height;
    @SerializedName("created_at")
    @JsonProperty("created_at")
    public String createdAt;
    public User user;
    public Urls urls;

    public static class User {
        public String name;
        public String username;
    }

    /**
     * The photo at several sizes: full is the original, thumb 200 pixels wide.
     */
    public static class Urls {
        public String full;
        public String thumb;
    }
}
