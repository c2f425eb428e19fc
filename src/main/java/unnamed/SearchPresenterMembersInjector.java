/*
 * Sets SearchPresenter's three injected fields from providers. injectMembers casts its argument
 * and hands it to injectFields, which calls get() on each provider once and stores the value
 * through the matching static setter. An argument that is not a SearchPresenter fails the cast
 * with ClassCastException.
 */
package unnamed;

import com.brilaro.supadupa.model.search.SearchHistoryDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenterMembersInjector implements MembersInjector {

   @Override
   public void injectMembers(Object object) {
       injectFields((SearchPresenter) object);
   }
     /**
      * Each call draws values from the providers again; whether repeated injection yields the same
      * instances depends on how the providers are scoped.
      */
     public void injectFields(SearchPresenter instance) {
       setHandler(instance, searchHandlerProvider.get());
       setSearchHistoryDB(instance, searchHistoryDBProvider.get());
       setSettingsModel(instance, settingsModelProvider.get());
   }
       private Provider<PermissionHelper> searchHandlerProvider;
       private Provider<SearchHistoryDB> searchHistoryDBProvider;
       private Provider<SettingsStore> settingsModelProvider;

       public SearchPresenterMembersInjector(
           Provider<PermissionHelper> searchHandlerProvider,
           Provider<SearchHistoryDB> searchHistoryDBProvider,
           Provider<SettingsStore> settingsModelProvider) {
         this.searchHandlerProvider = searchHandlerProvider;
         this.searchHistoryDBProvider = searchHistoryDBProvider;
         this.settingsModelProvider = settingsModelProvider;
       }

     public static void setHandler(SearchPresenter instance, PermissionHelper permissionHelper) {
       instance.handler = permissionHelper;
   }
     public static void setSearchHistoryDB(SearchPresenter instance, SearchHistoryDB searchHistoryDB) {
       instance.searchHistoryDB = searchHistoryDB;
   }
     public static void setSettingsModel(SearchPresenter instance, SettingsStore settingsStore) {
       instance.settingsModel = settingsStore;
   }
}
