/*
 * Dagger members injector for PageCaretDrawable that assigns the value from its settings provider
 * to the drawable's public settings field whenever injectMembers is called.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageCaretDrawableInjector implements MembersInjector {

    @Override
    public void injectMembers(Object object) {
        // The cast throws for any object that is not a PageCaretDrawable.
        injectFields((PageCaretDrawable) object);
    }

    public void injectFields(PageCaretDrawable instance) {
        setSettings(instance, settingsProvider.get());
    }

    private Provider<SettingsStore> settingsProvider;

    public static void setSettings(PageCaretDrawable instance, SettingsStore settings0) {
        instance.settings = settings0;
    }
}
