/*
 * Holds a search term together with a SearchState. Both fields can change after construction, but
 * the constructor and both setters reject null through Kotlin intrinsics, so each field keeps a
 * non-null value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the all-apps search box holds: the term, and SEARCHING or, for an empty box, CLOSED.
 */
public final class AllAppsSearchEvent {
  private String term;
  public final String getTerm() {
    return term;
  }
  public final void setTerm(String v) {
    Intrinsics.checkParameterIsNotNull(v, "<set-?>");
    term = v;
  }
  private SearchState type;
  public final SearchState getType() {
    return type;
  }
  public final void setType(SearchState v) {
    Intrinsics.checkParameterIsNotNull(v, "<set-?>");
    type = v;
  }
  public AllAppsSearchEvent(String term, SearchState type) {
    Intrinsics.checkParameterIsNotNull(term, "term");
    Intrinsics.checkParameterIsNotNull(type, "type");
    this.term = term;
    this.type = type;
  }
  public String toString() {
    return "AllAppsSearchEvent(term=" + term + ", type=" + type + ")";
  }

  public boolean equals(Object o) {
    if(this != o) {
      // Two instances match when they are of this exact class, their terms are equal by content
      // and their types are the same enum constant.
      return (o instanceof AllAppsSearchEvent) &&
          Intrinsics.areEqual((Object) this.term, (Object) ((AllAppsSearchEvent)o).term) &&
          Intrinsics.areEqual(this.type, ((AllAppsSearchEvent)o).type);
    } else return true;
  }


  public int hashCode() {
    // Combines the two fields as 31 * term hash + type hash. The null branches give 0, but the
    // constructor and setters keep both fields non-null.
    return 31 * (term != null ? term.hashCode() : 0) + (type != null ? type.hashCode() : 0);
  }
}
