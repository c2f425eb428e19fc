/*
 * Mutable pair of a search term and a SearchState, with the same null checks, equality and hash as
 * AllAppsSearchEvent. Because the classes are distinct, an instance of one never equals an
 * instance of the other.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTermChangedEvent {
  private String term;
  public final void setTerm(String v) {
    Intrinsics.checkParameterIsNotNull(v, "<set-?>");
    term = v;
  }
  private SearchState type;
  public final void setType(SearchState v) {
    Intrinsics.checkParameterIsNotNull(v, "<set-?>");
    type = v;
  }
  public final String getTerm(){
    return term;
  }
  public final SearchState getType() {
    return type;
  }
  public SearchTermChangedEvent(String term, SearchState type) {
    Intrinsics.checkParameterIsNotNull(term, "term");
    Intrinsics.checkParameterIsNotNull(type, "type");
    this.term = term;
    this.type = type;
  }
  public String toString() {
    return "SearchTermChangedEvent(term=" + term + ", type=" + type + ")";
  }
  public boolean equals(Object o) {
    if(this != o) {
      return o instanceof SearchTermChangedEvent && Intrinsics.areEqual((Object) term, (Object) ((SearchTermChangedEvent)o).term) && Intrinsics.areEqual(type, ((SearchTermChangedEvent)o).type);
    } else return true;
  }
  public int hashCode() {
    String a = term;
    SearchState b = type;
    // For example, term "a" gives 31*97 plus the type's hash. Enum hashes are identity hashes, so
    // this value can differ between processes and should not be stored.
    return 31 * (a != null ? a.hashCode() : 0) + (b != null ? b.hashCode() : 0);
  }
}
