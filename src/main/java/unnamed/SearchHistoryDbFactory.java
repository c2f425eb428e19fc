/*
 * Dagger factory for SearchHistoryDB; each get() asks AppModule2.provideSearchHistoryDb to create
 * one on the application and throws a NullPointerException with the given message when that
 * returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brilaro.supadupa.model.search.SearchHistoryDB;

public final class SearchHistoryDbFactory implements Factory<SearchHistoryDB> {
  private final AppModule2 module;

  public SearchHistoryDbFactory(AppModule2 module) {  
    this.module = module;
  }

  public SearchHistoryDB get() {  
    return provideSearchHistoryDb();
  }

  public SearchHistoryDB provideSearchHistoryDb() {  
    return Preconditions.checkNotNull(
        module.provideSearchHistoryDb(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module only; no database is made here.
   */
  public static SearchHistoryDbFactory create(AppModule2 module) {  
    return new SearchHistoryDbFactory(module);
  }
}
