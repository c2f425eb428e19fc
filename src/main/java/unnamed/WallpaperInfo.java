/*
 * Builds the rows of a wallpaper details list. Each WallpaperInfo holds an icon resource, title,
 * subtitle and optional Intent, set through chained setters that return the same object. buildFor
 * reads a Wallpaper and appends rows in a fixed order: source rows chosen by whether a() equals
 * "Unsplash", then size, label and count rows, each added only when its value is present.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brilaro.supadupa.R;
import com.dm.wallpaper.board.items.Wallpaper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WallpaperInfo {

    /**
     * Pattern gives a two-digit day followed by the full month name, built once with the default
     * locale.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd MMMM");

    private int iconRes;
    private String title;
    private String subtitle;
    /**
     * Left null for every row except the two built on the Unsplash branch.
     */
    private Intent intent;

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Intent getIntent() {
        return intent;
    }

    /**
     * Setters return this so one expression can create and fill a row, as buildFor does.
     */
    public WallpaperInfo setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public WallpaperInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public WallpaperInfo setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public WallpaperInfo setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    /**
     * Never returns null and holds one to five rows, because both branches of the first if always
     * add at least one row.
     */
    public static List<WallpaperInfo> buildFor(
            @NonNull Context context,
            @NonNull Wallpaper wallpaper) {

        final List<WallpaperInfo> wallpaperInfoList = new ArrayList<>();

        // Calling equals on the literal means a null a() falls to the else branch instead of
        // throwing.
        if ("Unsplash".equals(wallpaper.a())) {
            String unsplash = "https://unsplash.com/?utm_source=Polka_Paper&utm_medium=referral&utm_campaign=api-credit";
            Intent unsplashIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(unsplash));

            // The n() value is concatenated after the @ without encoding to form the profile path.
            String unsplashAuthor = "https://unsplash.com/@" + wallpaper.n() + "?utm_source=Polka_Paper&utm_medium=referral&utm_campaign=api-credit";
            Intent unsplashAuthorIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(unsplashAuthor));

            // The subtitle formats wallpaper_copyright with the literal name, and the intent opens
            // the site's home page.
            wallpaperInfoList.add(new WallpaperInfo()
                    .setIconRes(R.drawable.ic_toolbar_copyright)
                            .setTitle("Unsplash")
                            .setSubtitle(context.getResources()
                            .getString(R.string.wallpaper_copyright, "Unsplash"))
                            .setIntent(unsplashIntent));

            wallpaperInfoList.add(new WallpaperInfo()
                    .setIconRes(R.drawable.ic_toolbar_author)
                    .setTitle(wallpaper.d())
                    .setSubtitle(context.getResources()
                            .getString(R.string.wallpaper_author, wallpaper.d()))
                    .setIntent(unsplashAuthorIntent));

        } else {
            wallpaperInfoList.add(new WallpaperInfo()
                    .setIconRes(R.drawable.ic_toolbar_publisher)
                    .setTitle(wallpaper.c())
                    .setSubtitle(context.getResources()
                            .getString(R.string.wallpaper_publisher, wallpaper.c())));

            // TextUtils.isEmpty treats null and empty alike. The date row appears only when d() is
            // null or empty and o() is non-null, so the two rows never both show.
            if (!TextUtils.isEmpty(wallpaper.d())) {
                wallpaperInfoList.add(new WallpaperInfo()
                        .setIconRes(R.drawable.ic_toolbar_author)
                        .setTitle(wallpaper.d())
                        .setSubtitle(context.getResources()
                                .getString(R.string.wallpaper_author, wallpaper.d())));

            } else if (wallpaper.o() != null) {
                wallpaperInfoList.add(new WallpaperInfo()
                        .setIconRes(R.drawable.ic_toolbar_calendar)
                        .setTitle(wallpaper.o().a(DATE_FORMAT)));
            }
        }

        if (wallpaper.l() != null) {
            // For example, a 1080 by 1920 value yields "1080 x 1920 pixels", which is reused as
            // the wallpaper_size argument.
            final String titleForm = wallpaper.l().getWidth() + " x " + wallpaper.l().getHeight() + " pixels";
            wallpaperInfoList.add(new WallpaperInfo()
                    .setIconRes(R.drawable.ic_toolbar_details)
                    .setTitle(titleForm)
                    .setSubtitle(context.getResources().getString(R.string.wallpaper_size, titleForm)));
        }

        if (wallpaper.j() != null) {
            // Uppercasing uses the device's default locale, so the case mapping follows the user's
            // language setting.
            final String tags = TextFormats.formatLabel(wallpaper.j()).toUpperCase(Locale.getDefault());
            wallpaperInfoList.add(new WallpaperInfo()
                    .setIconRes(R.drawable.ic_toolbar_tags)
                    .setTitle(tags)
                    .setSubtitle(context.getResources().getString(R.string.wallpaper_tags, tags)));
        }

        // Zero counts as absent, so a k() of 0 adds no row.
        if (wallpaper.k() != 0) {
            final String dominantColor = TextFormats.formatCount(wallpaper.k());
            wallpaperInfoList.add(new WallpaperInfo()
                    .setIconRes(R.drawable.ic_toolbar_counter)
                    .setTitle(dominantColor)
                    .setSubtitle(context.getResources().getString(R.string.wallpaper_dominant_color, dominantColor)));
        }

        return wallpaperInfoList;
    }

}
