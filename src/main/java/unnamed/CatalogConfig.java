/*
 * Collects catalog settings through the nested Builder: an optional title, a list of name-value
 * parameters, and two section descriptors. Each descriptor pairs a section key with the field keys
 * read inside that section. build() passes the Builder itself to the private constructor, so the
 * config stores that same Builder object instead of copying its fields.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.brilaro.supadupa.entity.NameValuePair;

import java.util.ArrayList;
import java.util.List;

public class CatalogConfig {

    private Builder builder;

    private CatalogConfig(@NonNull final Builder builder) {
        this.builder = builder;
    }

    public static class Wallpaper2 {
        private final String key;
        private String nameKey = "name", authorKey = "author", urlKey = "url", thumbUrlKey = "thumbUrl", categoryKey = "category";
        private String defaultName = null, defaultUrl = null;

        public Wallpaper2(@NonNull final String key) {
            this.key = key;
        }
    }

    public static class Category {
        private final String key;
        private String nameKey = "name";

        public Category(@NonNull final String key) {
            this.key = key;
        }
    }

    public static class Builder {
        private String title = null;
        private List<NameValuePair> params = new ArrayList<>();
        private Category categorySection = new Category("Categories");
        private Wallpaper2 wallpaperSection = new Wallpaper2("Wallpapers");

        public CatalogConfig build() {
            // The Builder object is stored, not copied, so any later change to it is seen through
            // every config built from it.
            return new CatalogConfig(this);
        }
    }
}
