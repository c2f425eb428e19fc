/*
 * Turns the files listed by fileUtils into Wallpaper items. A file whose URI string is already in
 * the injected database reuses that entry; any other file gets a new entry built from its pixel
 * size, modification time and EXIF orientation. loadWallpapers returns cachedWallpapers at once
 * when it is non-null and skipCache is false. Otherwise scanGallery runs on CommonPool and its
 * Resource goes to the callback. Both lateinit fields must be set, after init hands this instance
 * to the injector, before any load reads them.
 */
package unnamed

import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import com.dm.wallpaper.board.applications.WallpaperBoardApplication
import com.dm.wallpaper.board.items.Wallpaper
import com.brilaro.supadupa.entity.Resource
import com.brilaro.supadupa.entity.Status
import com.nostra13.universalimageloader.core.assist.ImageSize
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import java.util.Date
import javax.inject.Inject

class GalleryWallpaperLoader {
  @Inject
  lateinit var fileUtils: FileUtils
  @Inject
  lateinit var database: WallpaperDatabase

  private var cachedWallpapers: List<Wallpaper>? = null

  init {
    // Reading fileUtils or database before they are assigned throws
    // UninitializedPropertyAccessException.
    WallpaperBoardApplication.a.inject(this)
  }

  fun loadWallpapers(callback: LoadCallback<List<Wallpaper>>, skipCache: Boolean = false) {
    val currentWallpaper = cachedWallpapers
    if (skipCache || currentWallpaper == null) {
      loadWallpapersInBackground(callback)
    } else {
      callback.onSuccess(currentWallpaper)
    }
  }

  private fun loadWallpapersInBackground(callback: LoadCallback<List<Wallpaper>>) {
    launch(CommonPool) {
      val result = async(CommonPool) { scanGallery()
      }.await()

      if (result.status == Status.SUCCESS) {
        // The callback runs on a CommonPool thread, not on the caller's thread.
        callback.onSuccess(result.value!!)
      } else {
        callback.onError(result.e)
      }
    }
  }

  private fun scanGallery(): Resource<ArrayList<Wallpaper>> {
    return try {
      val wallpapers = ArrayList<Wallpaper>()
      val files = fileUtils.listFiles()

      files.forEach { file ->
        val uri = Uri.fromFile(file)
        val uriString = uri.toString()
        // The database lookup uses the same file URI string that a newly built entry stores.
        var wallpaper = database.getWallpaper(uriString)
        if (wallpaper == null) {
          // Only read the image size, without decoding the pixels
          val options = BitmapFactory.Options()
          // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
          // outHeight, which become -1 if the file cannot be decoded.
          options.inJustDecodeBounds = true
          BitmapFactory.decodeFile(file.absolutePath, options)
          val height = options.outHeight
          val width = options.outWidth
          val date = Date(file.lastModified())
          val timeStamp = Timestamp(date)
          // A missing orientation tag falls back to ORIENTATION_NORMAL, but an unreadable file
          // throws and ends the whole scan.
          val orientation = ExifInterface(uri.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
          val adjustedOrientation = ActivityUtils.convertExifOrientation(orientation)
          wallpaper = Wallpaper.q()
              .a("Gallery")
              .c(file.name)
              .f(uriString)
              .e(uriString)
              .a(adjustedOrientation)
              .a(ImageSize(width, height))
              .h(timeStamp.toString())
              .a(timeStamp)
              .a()
        }
        wallpapers.add(wallpaper!!)
      }

      Resource.asSuccess(wallpapers)
    } catch (e: Exception) {
      Resource.asError(e)
    }
  }

}
