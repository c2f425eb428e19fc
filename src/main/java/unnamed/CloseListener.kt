package unnamed

/**
 * Told by a screen shown in the settings overlay that it wants to close. It has one method, which
 * every screen calls; the overlay (WorkspaceSettingsView) pops the screen and shows its grid again.
 */
interface CloseListener {

  fun popFragment()
}
