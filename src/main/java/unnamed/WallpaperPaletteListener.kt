/*
 * Passes a generated Palette to the optional callback, ignoring null palettes.
 */
package unnamed

import android.support.v7.graphics.Palette

internal class WallpaperPaletteListener(private val callback: ((palette: Palette) -> Unit)?): Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        if (palette != null) callback?.invoke(palette)
    }
}
