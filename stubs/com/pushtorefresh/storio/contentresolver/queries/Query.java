// Stand-in for StorIO ContentResolver 1.x (com.pushtorefresh.storio:content-resolver), which no
// registry serves: the Query value and its builder.
package com.pushtorefresh.storio.contentresolver.queries;

import android.net.Uri;

/**
 * An immutable ContentResolver query: uri, projection, selection, selection arguments and sort
 * order.
 */
public final class Query {
    private final Uri uri;
    private final String[] columns;
    private final String where;
    private final String[] whereArgs;
    private final String sortOrder;

    private Query(Uri uri, String[] columns, String where, String[] whereArgs, String sortOrder) {
        this.uri = uri;
        this.columns = columns;
        this.where = where;
        this.whereArgs = whereArgs;
        this.sortOrder = sortOrder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Uri uri() {
        return uri;
    }

    /**
     * Null means all columns.
     */
    public String[] columns() {
        return columns;
    }

    public String where() {
        return where;
    }

    public String[] whereArgs() {
        return whereArgs;
    }

    public String sortOrder() {
        return sortOrder;
    }

    public static final class Builder {
        Builder() {
        }

        public CompleteBuilder uri(Uri uri) {
            return new CompleteBuilder(uri);
        }

        public CompleteBuilder uri(String uri) {
            return new CompleteBuilder(Uri.parse(uri));
        }
    }

    public static final class CompleteBuilder {
        private final Uri uri;
        private String[] columns;
        private String where;
        private String[] whereArgs;
        private String sortOrder;

        CompleteBuilder(Uri uri) {
            this.uri = uri;
        }

        public CompleteBuilder columns(String... columns) {
            this.columns = columns;
            return this;
        }

        public CompleteBuilder where(String where) {
            this.where = where;
            return this;
        }

        /**
         * Each argument is bound as its String.valueOf form.
         */
        public CompleteBuilder whereArgs(Object... whereArgs) {
            // Unlike StorIO, which turns a null or empty argument array into an empty list, a null
            // array throws NullPointerException here, and whereArgs() stays null until this method
            // is called.
            this.whereArgs = new String[whereArgs.length];
            for (int i = 0; i < whereArgs.length; i++) {
                this.whereArgs[i] = String.valueOf(whereArgs[i]);
            }
            return this;
        }

        public CompleteBuilder sortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }

        public Query build() {
            return new Query(uri, columns, where, whereArgs, sortOrder);
        }
    }
}
