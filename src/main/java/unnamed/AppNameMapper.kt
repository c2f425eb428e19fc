/*
 * Turns an app label into search keywords. The label is lowercased, vendor words are removed and
 * the result is trimmed. If the cleaned name is a key in the table, it is replaced by that key's
 * keyword string; otherwise it is returned as it is.
 */
package unnamed

object AppNameMapper {
    private val appKeywords = mapOf(
        "google play music" to "music",
        "google play store" to "store",
        "google camera" to "camera",
        "photos" to "gallery photos images image pictures picture wallpaper",
        "wallpapers" to "wallpapers wallpaper images image picture pictures gallery photos ",
        "gmail" to "gmail mail",
        "internet" to "browser internet explorer",
        "voice recorder" to "recorder",
        "samsung music" to "music",
        "samsung health" to "health",
        "messages" to "sms messenger messages chat"
    )

    fun mapToKeyword(appName: String): String {
        // Strip vendor prefixes before the keyword lookup
        var mappedName = appName.toLowerCase()
        // The replace removes the word anywhere in the name: "Samsung Internet" becomes "
        // internet", then "internet" after trimming, and the table maps that to "browser internet
        // explorer".
        mappedName = mappedName.replace("samsung", "")
        mappedName = mappedName.replace("google play", "")
        mappedName = mappedName.trim()

        // A label that is not in the table comes back only cleaned, for example "Google Play
        // Store" becomes "store".
        if (appKeywords.containsKey(mappedName)) {
            mappedName = appKeywords[mappedName]!!
        }

        return mappedName
    }
}
