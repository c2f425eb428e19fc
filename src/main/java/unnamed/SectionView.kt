package unnamed

import com.android.launcher3.AppInfo
import com.brilaro.supadupa.entity.SettingsSectionOption

/**
 * The screen of one settings section, driven by SettingsSectionPresenter.
 */
interface SectionView : MvpView {

  // The title string id of the section, which is also the section id of its options.
  var section: Int

  /**
   * Shows the option rows. columns and rows are the grid to preview (-1 when the section has
   * none), allApps the apps placed in it and showLabels whether they show their labels.
   */
  fun showSettings(settings: List<SettingsSectionOption>, columns: Int, rows: Int, allApps: List<AppInfo>, showLabels: Boolean)
}
