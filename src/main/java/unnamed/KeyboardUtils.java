package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.brilaro.supadupa.R;
import com.brilaro.supadupa.entity.data.search.contacts.ContactEntity;
import com.brilaro.supadupa.entity.data.search.file.FileEntity;
import com.brilaro.supadupa.entity.data.search.sms.SmsEntity;
import com.brilaro.supadupa.entity.view.search.SearchResult;
import com.brilaro.supadupa.ui.view.CircleView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Locale;

/**
 * Icons and labels of the search result rows.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * The contact's photo when it has one, otherwise the first letter of its name on a tile.
     */
    public static void setContactIcon(ContactEntity contact, CircleView view) {
        if (contact.getContactPhoto() != null) {
            view.setImageBitmap(contact.getContactPhoto());
            view.setText("");
        } else {
            view.setImageDrawable(null);
            view.setText(firstLetter(contact.getDisplayName()));
        }
    }

    /**
     * The sender's contact icon when the sender is a known contact, otherwise the first character
     * of the address on a tile.
     */
    public static void setSmsIcon(SmsEntity sms, ContactEntity contact, CircleView view) {
        if (contact != null) {
            setContactIcon(contact, view);
        } else {
            view.setImageDrawable(null);
            view.setText(firstLetter(sms.getAddress()));
        }
    }

    /**
     * Images show a thumbnail of the file itself; other files a generic file icon.
     */
    public static void setFileIcon(FileEntity file, ImageView view) {
        if (FileExtensions.isImageExtension(file.getExtension())) {
            Picasso.with(view.getContext()).load(new File(file.getAbsolutePath()))
                    .placeholder(R.drawable.ic_file_24dp).fit().centerCrop().into(view);
        } else {
            Picasso.with(view.getContext()).cancelRequest(view);
            view.setImageResource(R.drawable.ic_file_24dp);
        }
    }

    /**
     * The icon of any result, as its own row would show it; other types get the first letter of
     * their title.
     */
    public static void setResultIcon(SearchResult result, CircleView view) {
        switch (result.type) {
            case SearchResult.TYPE_CONTACT:
                setContactIcon(result.contact, view);
                break;
            case SearchResult.TYPE_SMS:
                setSmsIcon(result.sms, result.contact, view);
                break;
            case SearchResult.TYPE_FILE:
                view.setText("");
                setFileIcon(result.file, view);
                break;
            default:
                view.setImageDrawable(null);
                view.setText(firstLetter(result.toString()));
                break;
        }
    }

    /**
     * Sizes in bytes, KB, MB or GB with one decimal: 1536 gives "1.5 KB".
     */
    public static String formatFileSize(long sizeInBytes) {
        if (sizeInBytes < 1024) {
            return sizeInBytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = sizeInBytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.1f %s", size, units[unit]);
    }

    private static String firstLetter(String text) {
        return TextUtils.isEmpty(text) ? "" : text.substring(0, 1).toUpperCase();
    }
}
