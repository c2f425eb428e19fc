/*
 * Turns taps on search results into outgoing intents that open a contact, a file, an SMS composer
 * or a web search. The constructor has Dagger fill presenter and colorsModel, then registers the
 * handler with EventBusHelper, so PerformSearchEvent posts reach onPerformSearchEvent until
 * unregister() is called. Every web search goes through openWebSearch. It records the term, tries
 * a WEB_SEARCH intent and, if no app takes it, falls back to a Custom Tab or WebActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.brilaro.supadupa.R;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.data.search.contacts.ContactEntity;
import com.brilaro.supadupa.entity.data.search.file.FileEntity;
import com.brilaro.supadupa.entity.data.search.sms.SmsEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;
import com.brilaro.supadupa.entity.view.search.SearchResult;
import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.model.theme.SupadupaColors;
import com.brilaro.supadupa.ui.activity.WebActivity;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SearchResultActionHandler implements SearchResultCallback {

    @Inject public SearchPresenter presenter;
    @Inject public ColorsModel colorsModel;

    /**
     * Held weakly so that the bus registration does not keep the context alive; once the context
     * is collected, search events are ignored.
     */
    private final WeakReference<Context> weakContext;

    public SearchResultActionHandler(Context context) {
        // Injection runs first so presenter and colorsModel are set before registration can
        // deliver any event.
        SupadupaApplication.getInjector().inject(this);
        this.weakContext = new WeakReference<>(context);
        EventBusHelper.INSTANCE.register(this);
    }

    /**
     * Until this is called, the handler stays registered and keeps receiving search events.
     */
    public final void unregister() {
        EventBusHelper.INSTANCE.unregister(this);
    }

    @Override
    public void onSearchResultBind(View view, Context context, SearchResult result) {
        // The result type decides which entity field is read: 1 contact, 2 file, 3 suggestion, 5
        // sms, 6 hit. Any other value, including 4, does nothing.
        switch(result.type) {
            case 1: {
                ContactEntity contact = result.contact;
                String lookupKey = contact.getLookupKey();
                this.openContact(context, lookupKey, contact.getId());
                break;
            }
            case 2: {
                FileEntity fileEntity = result.file;
                this.openFile(context, fileEntity);
                break;
            }
            case 3: {
                SuggestionEntity suggestion = result.suggestion;
                String term = suggestion.getData();
                this.openWebSearch(context, term, view);
                break;
            }
            case 6:
                String hi = result.hit.getText();
                this.openWebSearch(context, hi, view);
                break;
            case 5: {
                SmsEntity sms = result.sms;
                String address = sms.getAddress();
                this.openSms(context, address);
                break;
            }
            default:
                break;
        }

    }

    @Override
    public void onSearchResultClick(Context context, int resid, SearchResult result) {
        // Only clicks on the view with id search_result_suggestion_arrow_top react. The term is
        // the suggestion's data when a suggestion is present, otherwise the hit's text.
        if(resid == R.id.search_result_suggestion_arrow_top) {
            InsertSearchTermEvent event = DefaultEvents.getDefaultInsertSearchTermEvent();
            String term = result.suggestion != null ?
                    result.suggestion.getData() :
                    result.hit.getText();

            event.setTerm(term);
            EventBus.getDefault().post(DefaultEvents.getDefaultInsertSearchTermEvent());
        }

    }

    public final void openSms(Context context, String phoneNumber) {
        // ACTION_SENDTO with an smsto: URI opens a message composer addressed to the number, which
        // is appended exactly as given.
        Uri uri = Uri.parse("smsto:" + phoneNumber);
        context.startActivity(new Intent("android.intent.action.SENDTO", uri));
    }

    public final void openContact(Context context, String lookupKey, long id) {
        // The lookup URI gets the lookup key, then the id. lookupContact resolves this to the
        // current contact URI or returns null, in which case nothing is started.
        Uri selectedContactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey);
        Uri uri = Uri.withAppendedPath(selectedContactUri, Long.toString(id));
        Uri contactUri = ContactsContract.Contacts.lookupContact(context.getContentResolver(), uri);
        if(contactUri != null) {
            context.startActivity(new Intent("android.intent.action.VIEW", contactUri));
        }
    }

    public final void openFile(Context context, FileEntity fileEntity) {
        File file = new File(fileEntity.getAbsolutePath());
        Context applicationContext = context.getApplicationContext();
        // The authority is the package name plus .fileprovider. getUriForFile throws
        // IllegalArgumentException if no configured provider covers this file.
        Uri uri = FileProvider.getUriForFile(context, applicationContext.getPackageName() + ".fileprovider", file);
        String extension = fileEntity.getExtension();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the viewing app read the content
        // URI. The MIME type is null for an unknown extension.
        intent.setFlags(1);
        intent.setDataAndType(uri, mime);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can view this file type; nothing opens.
        }
        }

    @Subscribe
    public final void onPerformSearchEvent(PerformSearchEvent event) {
        if(this.weakContext.get() != null) {
            Context context = this.weakContext.get();
            searchWithDefaults$default(this, context, event.getTerm(), (View)null, 4, (Object)null);
        }

    }

    // Uses no source view when bit 4 of the mask is set.
    public static void searchWithDefaults$default(SearchResultActionHandler handler, Context context, String term, View view, int mask, Object unused) {
        if((mask & 4) != 0) {
            view = (View) null;
        }
        // onPerformSearchEvent passes mask 4, so searches triggered by events open without source
        // bounds.
        handler.openWebSearch(context, term, view);
    }

    public final void openWebSearch(Context context, String term, View view) {
        String url = "http://www.google.com/#q=" + term;
        // The term is recorded before any intent is tried, so it is recorded even if nothing
        // opens.
        this.presenter.recordHit(term);
        boolean fallback = false;
        Intent intent = new Intent("android.intent.action.WEB_SEARCH");
        // View.getClipBounds exists only from API 18, so older devices send no source bounds.
        if(view != null && Build.VERSION.SDK_INT >= 18) {
            intent.setSourceBounds(view.getClipBounds());
        }

        intent.putExtra("query", term);
        // 32768 is FLAG_ACTIVITY_CLEAR_TASK and 268435456 is FLAG_ACTIVITY_NEW_TASK, so the search
        // starts in a fresh task even from a context that is not an activity.
        intent.addFlags(32768);
        intent.addFlags(268435456);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            fallback = true;
        }

        // The fallback uses a Custom Tab tinted with the installed theme's primary color when
        // supported, otherwise the in-app WebActivity, and both load the URL built above. The
        // Custom Tab path casts the context to Activity, so any other context throws
        // ClassCastException.
        if (fallback)
            if (ContextUtils.isChromeCustomTabsSupported(context)) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(colorsModel.getInstalled().getColor(SupadupaColors.ID.PRIMARY));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl((Activity)context, Uri.parse(url));
            } else {
                WebActivity.Companion.start(context, url);
            }

    }
}
