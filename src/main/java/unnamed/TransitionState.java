/*
 * The transition states. DefaultEvents starts the all-apps transition at CLOSED.
 */
package unnamed;

public enum TransitionState {
  INDICATORS_CLOSED,
  INDICATORS_OPENED,
  OPENED,
  TRANSITIONING,
  CLOSED
}
