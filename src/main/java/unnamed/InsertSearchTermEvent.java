/*
 * Mutable holder for a term to insert. The constructor and setter both reject null, which keeps
 * the term a non-null String.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InsertSearchTermEvent {
  private String term;
  public final void setTerm(String v){
    Intrinsics.checkParameterIsNotNull(v, "<set-?>");
    term = v;
  }
  public final String getTerm(){
    return term;
  }
  public InsertSearchTermEvent(String term) {
    Intrinsics.checkParameterIsNotNull(term, "term");
    this.term = term;
  }
  public String toString() {
    return "InsertSearchTermEvent(term=" + term + ")";
  }
  public boolean equals(Object o) {
    // Identity returns true; otherwise the result needs the same class and an equal term. The hash
    // is the term's own String hash.
    return this != o ? o instanceof InsertSearchTermEvent && Intrinsics.areEqual((Object) term, (Object) ((InsertSearchTermEvent)o).term) : true;
  }
  public int hashCode() {
    String value = term;
    return value != null ? value.hashCode() : 0;
  }
}
