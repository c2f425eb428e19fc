/*
 * Immutable event carrying a non-null search term. Unlike InsertSearchTermEvent it has no setter,
 * so a posted instance keeps its term.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PerformSearchEvent {
  private final String term;
  public final String getTerm(){
    return term;
  }
  public PerformSearchEvent(String term) {
    Intrinsics.checkParameterIsNotNull(term, "term");
    this.term = term;
  }
  public String toString() {
    return "PerformSearchEvent(term=" + term + ")";
  }
  public boolean equals(Object o) {
    if(this != o) {
      return o instanceof PerformSearchEvent && Intrinsics.areEqual((Object) term, (Object) ((PerformSearchEvent)o).term);
    } else return true;
  }
  /**
   * The hash equals the term's String hash; for example, "a" gives 97.
   */
  public int hashCode() {
    String value = term;
    return value != null ? value.hashCode() : 0;
  }
}
