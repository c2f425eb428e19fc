package unnamed;

/**
 * Asks the settings overlay to close and show the screens in overview, so they can be rearranged.
 */
public final class ReorderEvent {
}
