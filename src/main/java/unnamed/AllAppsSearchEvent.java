package unnamed;

/**
 * Term and type have setters but no getters; only equals, hashCode and toString read them.
 */
public final class AllAppsSearchEvent {
  private String term;
  public final void setTerm(String v) {
    ebt.b(v, "<set-?>");
    term = v;
  }
  private SearchState type;
  public final void setType(SearchState v) {
    ebt.b(v, "<set-?>");
    type = v;
  }
  public AllAppsSearchEvent(String term, SearchState type) {
    ebt.b(term, "term");
    ebt.b(type, "type");
    this.term = term;
    this.type = type;
  }
  public String toString() {
    return "AllAppsSearchEvent(term=" + term + ", type=" + type + ")";
  }

  public boolean equals(Object o) {
    if(this != o) {
      return (o instanceof AllAppsSearchEvent) &&
          ebt.a((Object) this.term, (Object) ((AllAppsSearchEvent)o).term) &&
          ebt.a(this.type, ((AllAppsSearchEvent)o).type);
    } else return true;
  }


  /**
   * Combined as 31 * term hash + type hash, so calling either setter changes the hash.
   */
  public int hashCode() {
    return 31 * (term != null ? term.hashCode() : 0) + (type != null ? type.hashCode() : 0);
  }
}
