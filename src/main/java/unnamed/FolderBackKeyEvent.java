package unnamed;

/**
 * Back was pressed while a folder was open; views drawn behind the folder redraw themselves.
 */
public final class FolderBackKeyEvent {
}
