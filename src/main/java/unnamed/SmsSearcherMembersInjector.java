/*
 * Dagger members injector that sets SmsSearcher's StorIO resolver from a provider. injectMembers
 * goes through injectFields, which fetches a value from the provider on each call and assigns it
 * with the static helper.
 */
package unnamed;

import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsSearcherMembersInjector implements MembersInjector<SmsSearcher> {

    @Override
    public void injectMembers(SmsSearcher smsSearcher) {
        injectFields(smsSearcher);
    }

    private Provider<StorIOContentResolver> storIOProvider;

    public SmsSearcherMembersInjector(Provider<StorIOContentResolver> storIOProvider) {
        this.storIOProvider = storIOProvider;
    }

    public void injectFields(SmsSearcher smsSearcher) {
        injectStorIOContentResolver(smsSearcher, storIOProvider.get());
    }

    public static void injectStorIOContentResolver(SmsSearcher smsSearcher, StorIOContentResolver storIOContentResolver) {
        // Assigns the package-private field directly, with no null check.
        smsSearcher.storIOContentResolver = storIOContentResolver;
    }

}
