/*
 * Classifies extensions given without a dot; matching is exact and case-sensitive, so "JPG"
 * returns false.
 */
package unnamed;

public class FileExtensions {

  public static boolean isImageExtension(String ext) {
    // A null ext throws NullPointerException.
    switch (ext) {
      case "jpeg":
      case "jpg":
      case "png":
        return true;
    }
    return false;
  }

  public static boolean isSupportedExtension(String ext) {
    switch (ext) {
      case "jpg":
      case "jpeg":
      case "png":
      case "doc":
      case "docx":
      case "pdf":
      case "mp3":
      case "mp4":
        return true;
    }
    return false;
  }

}
