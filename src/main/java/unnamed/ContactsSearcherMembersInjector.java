/*
 * Dagger members injector that fills ContactsSearcher's StorIO resolver from a provider.
 * injectMembers delegates to injectFields, which asks the provider for a value on every call and
 * assigns it through the static helper.
 */
package unnamed;

import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsSearcherMembersInjector implements MembersInjector<ContactsSearcher> {

    @Override
    public void injectMembers(ContactsSearcher instance) {
        injectFields(instance);
    }

    private Provider<StorIOContentResolver> storIOProvider;

    public ContactsSearcherMembersInjector(Provider<StorIOContentResolver> storIOProvider) {
        this.storIOProvider = storIOProvider;
    }

    public void injectFields(ContactsSearcher instance) {
        injectStorIOContentResolver(instance, this.storIOProvider.get());
    }

    public static void injectStorIOContentResolver(ContactsSearcher instance, StorIOContentResolver storIOContentResolver) {
        // Writes the public field directly with no null check, so a null from the provider
        // surfaces later in ContactsSearcher's own checks.
        instance.storIOContentResolver = storIOContentResolver;
    }
}
