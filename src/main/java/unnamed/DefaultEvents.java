/*
 * Builds one shared default instance per event type in the static initializer, when the class is
 * first loaded. Each getter hands out that same instance every time. Events such as the keyboard,
 * scroll and search defaults have setters, so a caller that changes one through a setter changes
 * what every later caller of that getter receives.
 */
package unnamed;

public final class DefaultEvents {

  private static final InsertSearchTermEvent DEFAULT_INSERT_SEARCH_TERM;

  public static final InsertSearchTermEvent getDefaultInsertSearchTermEvent() {
    return DEFAULT_INSERT_SEARCH_TERM;
  }

  private static final SearchTermChangedEvent DEFAULT_SEARCH_TERM_CHANGED;

  public static final SearchTermChangedEvent getDefaultSearchTermChangedEvent() {
    return DEFAULT_SEARCH_TERM_CHANGED;
  }

  private static final AllAppsSearchEvent DEFAULT_ALL_APPS_SEARCH;

  public static final AllAppsSearchEvent getDefaultAllAppsSearchEvent() {
    return DEFAULT_ALL_APPS_SEARCH;
  }

  private static final KeyboardOpenEvent DEFAULT_KEYBOARD_OPEN;

  public static final KeyboardOpenEvent getDefaultKeyboardOpenEvent() {
    return DEFAULT_KEYBOARD_OPEN;
  }

  private static final AllAppsTransitionEvent DEFAULT_ALL_APPS_TRANSITION;

  public static final AllAppsTransitionEvent getDefaultAllAppsTransitionEvent() {
    return DEFAULT_ALL_APPS_TRANSITION;
  }

  private static final AllAppsScrollEvent DEFAULT_ALL_APPS_SCROLL;

  public static final AllAppsScrollEvent getDefaultAllAppsScrollEvent() {
    return DEFAULT_ALL_APPS_SCROLL;
  }

  private static final OverviewTransitionEvent DEFAULT_OVERVIEW_TRANSITION;

  public static final OverviewTransitionEvent getDefaultOverviewTransitionEvent() {
    return DEFAULT_OVERVIEW_TRANSITION;
  }

  /**
   * The field and its getter use the word page, though the type is WorkspaceScrolledEvent; search
   * for getDefaultPageEvent to find its users.
   */
  private static final WorkspaceScrolledEvent DEFAULT_PAGE;


  public static final WorkspaceScrolledEvent getDefaultPageEvent() {
    return DEFAULT_PAGE;
  }

  static {
    // Every default starts at rest: empty terms, CLOSED search and transition states, keyboard and
    // overview flags false, and zero for scroll, progress and page.
    DEFAULT_INSERT_SEARCH_TERM = new InsertSearchTermEvent("");
    DEFAULT_SEARCH_TERM_CHANGED = new SearchTermChangedEvent("", SearchState.CLOSED);
    DEFAULT_ALL_APPS_SEARCH = new AllAppsSearchEvent("", SearchState.CLOSED);
    DEFAULT_KEYBOARD_OPEN = new KeyboardOpenEvent(false);
    DEFAULT_ALL_APPS_TRANSITION = new AllAppsTransitionEvent(TransitionState.CLOSED, 0.0F);
    DEFAULT_ALL_APPS_SCROLL = new AllAppsScrollEvent(0);
    DEFAULT_OVERVIEW_TRANSITION = new OverviewTransitionEvent(false);
    DEFAULT_PAGE = new WorkspaceScrolledEvent(0);
  }
}
