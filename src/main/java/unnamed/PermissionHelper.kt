/*
 * Checks and requests five runtime permissions: SMS reading, contacts reading, phone calls, and
 * external storage read and write. refreshPermissions stores the current grant state in flags, and
 * three of those flags are publicly readable. requestMissingPermissions gathers the permissions
 * not yet granted and asks for them in a single request tagged with REQUEST_CODE. The result
 * arrives in the activity's onRequestPermissionsResult with that code.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.support.v13.app.ActivityCompat
import android.support.v4.content.ContextCompat
import com.brilaro.supadupa.SupadupaApplication
import javax.inject.Inject

class PermissionHelper {
  @Inject lateinit var launcher: HomeLauncherCallbacks

  var readSmsGranted: Boolean = false
    private set
  var readContactsGranted: Boolean = false
    private set
  private var callPhoneGranted: Boolean = false
  var readStorageGranted: Boolean = false
    private set
  private var writeStorageGranted: Boolean = false

  private val requestCode = 1919

  init {
    SupadupaApplication.injector.inject(this)
  }

  /**
   * Returns true when at least one of READ_SMS, READ_CONTACTS, CALL_PHONE or READ_EXTERNAL_STORAGE
   * is granted. The write-storage flag is updated but does not affect the result.
   */
  fun refreshPermissions(context: Context): Boolean {
    readSmsGranted = ContextCompat.checkSelfPermission(context,
        Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
    readContactsGranted = ContextCompat.checkSelfPermission(context,
        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    callPhoneGranted = ContextCompat.checkSelfPermission(context,
        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
    readStorageGranted = ContextCompat.checkSelfPermission(context,
        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    writeStorageGranted = ContextCompat.checkSelfPermission(context,
        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    return readSmsGranted || readContactsGranted || callPhoneGranted || readStorageGranted
  }

  fun requestMissingPermissions(context: Context) {
    // Each flag parses as (check == GRANTED) == false, so it is true when the permission is still
    // missing.
    val readSms = ContextCompat.checkSelfPermission(context,
        Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED == false
    val readContacts = ContextCompat.checkSelfPermission(context,
        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED == false
    val callPhone = ContextCompat.checkSelfPermission(context,
        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED == false
    val readStorage = ContextCompat.checkSelfPermission(context,
        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED == false
    val writeStorage = ContextCompat.checkSelfPermission(context,
        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED == false

    val list = mutableListOf<String>()
    if (readSms) list.add(Manifest.permission.READ_SMS)
    if (readContacts) list.add(Manifest.permission.READ_CONTACTS)
    if (callPhone) list.add(Manifest.permission.CALL_PHONE)
    if (readStorage) list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    if (writeStorage) list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    // Nothing is requested when every permission is already granted.
    if (list.isEmpty()) return

    // The context must be an Activity, otherwise the cast throws ClassCastException.
    ActivityCompat.requestPermissions(context as Activity, list.toTypedArray(), REQUEST_CODE)
  }

  companion object {
    val REQUEST_CODE = 1919
  }
}
