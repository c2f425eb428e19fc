/*
 * The two search states. DefaultEvents uses CLOSED for its search defaults.
 */
package unnamed;

public enum SearchState {
  SEARCHING,
  CLOSED
}
