// Stand-in for WallpaperBoard's wallpaper item (com.dm.wallpaper.board.items.Wallpaper), a library
// that no registry serves. Written from the callers: the letter accessors are those the code calls,
// the plain ones (getUrl, setSize, ...) are the same values under the names other callers use.
package com.dm.wallpaper.board.items;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import unnamed.Timestamp;

public class Wallpaper implements Parcelable, Comparable<Wallpaper> {

    private String source;
    private int id;
    private String name;
    private String author;
    private String url;
    private String thumbUrl;
    private String category;
    private String addedOn;
    private int color;
    private String mimeType;
    private int size;
    private ImageSize dimensions;
    private boolean favorite;
    private String username;
    private Timestamp dateTime;
    private int rotation;

    private Wallpaper(a builder) {
        source = builder.source;
        id = builder.id;
        name = builder.name;
        author = builder.author;
        url = builder.url;
        thumbUrl = builder.thumbUrl;
        category = builder.category;
        addedOn = builder.addedOn;
        color = builder.color;
        mimeType = builder.mimeType;
        size = builder.size;
        dimensions = builder.dimensions;
        favorite = builder.favorite;
        username = builder.username;
        // Rows read back from the database carry only addedOn, so the date-time comes from it.
        dateTime = builder.dateTime != null ? builder.dateTime : Timestamp.parse(addedOn);
        rotation = builder.rotation;
    }

    /** The source: "Unsplash" or "Gallery". */
    public String a() {
        return source;
    }

    /** The database id, -1 while the wallpaper is not stored. */
    public int b() {
        return id;
    }

    public String c() {
        return name;
    }

    public String d() {
        return author;
    }

    public String e() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public String f() {
        return thumbUrl;
    }

    public String g() {
        return category;
    }

    public String h() {
        return addedOn;
    }

    /** The colour of the wallpaper, 0 while unknown. */
    public int i() {
        return color;
    }

    public String j() {
        return mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** The file size in bytes, 0 while unknown. */
    public int k() {
        return size;
    }

    public int getSize() {
        return size;
    }

    public ImageSize l() {
        return dimensions;
    }

    public ImageSize getDimensions() {
        return dimensions;
    }

    public boolean m() {
        return favorite;
    }

    /** The Unsplash user name of the author. */
    public String n() {
        return username;
    }

    public Timestamp o() {
        return dateTime;
    }

    public Timestamp getDateTime() {
        return dateTime;
    }

    /** The rotation in degrees, -1 for none. */
    public int p() {
        return rotation;
    }

    public void a(boolean favorite) {
        this.favorite = favorite;
    }

    public void a(int id) {
        this.id = id;
    }

    public void b(int color) {
        this.color = color;
    }

    public void a(ImageSize dimensions) {
        this.dimensions = dimensions;
    }

    public void setDimensions(ImageSize dimensions) {
        this.dimensions = dimensions;
    }

    public void c(int size) {
        this.size = size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void b(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static a q() {
        return new a();
    }

    /**
     * Newest first; wallpapers without a date come last.
     */
    @Override
    public int compareTo(@NonNull Wallpaper other) {
        if (dateTime == null || other.dateTime == null) {
            return dateTime == null ? (other.dateTime == null ? 0 : 1) : -1;
        }
        return other.dateTime.compareTo(dateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(url);
        dest.writeString(thumbUrl);
        dest.writeString(category);
        dest.writeString(addedOn);
        dest.writeInt(color);
        dest.writeString(mimeType);
        dest.writeInt(size);
        dest.writeInt(dimensions != null ? dimensions.getWidth() : -1);
        dest.writeInt(dimensions != null ? dimensions.getHeight() : -1);
        dest.writeInt(favorite ? 1 : 0);
        dest.writeString(username);
        dest.writeString(dateTime != null ? dateTime.toString() : null);
        dest.writeInt(rotation);
    }

    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            a builder = q().a(in.readString()).b(in.readInt()).c(in.readString()).d(in.readString())
                    .e(in.readString()).f(in.readString()).g(in.readString()).h(in.readString())
                    .d(in.readInt()).i(in.readString()).c(in.readInt());
            int width = in.readInt();
            int height = in.readInt();
            return builder.a(width >= 0 ? new ImageSize(width, height) : null)
                    .a(in.readInt() == 1).b(in.readString()).a(Timestamp.parse(in.readString()))
                    .a(in.readInt()).a();
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };

    /**
     * The builder; a wallpaper built without an id is not stored (-1) and has no rotation (-1).
     */
    public static class a {
        private String source;
        private int id = -1;
        private String name;
        private String author;
        private String url;
        private String thumbUrl;
        private String category;
        private String addedOn;
        private int color;
        private String mimeType;
        private int size;
        private ImageSize dimensions;
        private boolean favorite;
        private String username;
        private Timestamp dateTime;
        private int rotation = -1;

        public a a(String source) {
            this.source = source;
            return this;
        }

        public a b(String username) {
            this.username = username;
            return this;
        }

        public a c(String name) {
            this.name = name;
            return this;
        }

        public a d(String author) {
            this.author = author;
            return this;
        }

        public a e(String url) {
            this.url = url;
            return this;
        }

        public a f(String thumbUrl) {
            this.thumbUrl = thumbUrl;
            return this;
        }

        public a g(String category) {
            this.category = category;
            return this;
        }

        public a h(String addedOn) {
            this.addedOn = addedOn;
            return this;
        }

        public a i(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public a b(int id) {
            this.id = id;
            return this;
        }

        public a c(int size) {
            this.size = size;
            return this;
        }

        public a d(int color) {
            this.color = color;
            return this;
        }

        public a a(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public a a(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        public a a(ImageSize dimensions) {
            this.dimensions = dimensions;
            return this;
        }

        public a a(Timestamp dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        public Wallpaper a() {
            return new Wallpaper(this);
        }
    }
}
