// Stand-in for StorIO ContentResolver 1.x (com.pushtorefresh.storio:content-resolver), which no
// registry serves: DefaultStorIOContentResolver and its builder.
package com.pushtorefresh.storio.contentresolver.impl;

import android.content.ContentResolver;

import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;

/**
 * StorIOContentResolver over one ContentResolver.
 */
public class DefaultStorIOContentResolver extends StorIOContentResolver {
    private final LowLevel lowLevel;

    protected DefaultStorIOContentResolver(final ContentResolver contentResolver) {
        // The low-level access in this stub only hands back the given resolver, unlike StorIO's,
        // whose LowLevel also runs queries, inserts, updates and deletes and looks up type
        // mappings.
        this.lowLevel = new LowLevel() {
            @Override
            public ContentResolver contentResolver() {
                return contentResolver;
            }
        };
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public LowLevel lowLevel() {
        return lowLevel;
    }

    public static final class Builder {
        Builder() {
        }

        public CompleteBuilder contentResolver(ContentResolver contentResolver) {
            return new CompleteBuilder(contentResolver);
        }
    }

    public static final class CompleteBuilder {
        private final ContentResolver contentResolver;

        CompleteBuilder(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        public DefaultStorIOContentResolver build() {
            return new DefaultStorIOContentResolver(contentResolver);
        }
    }
}
