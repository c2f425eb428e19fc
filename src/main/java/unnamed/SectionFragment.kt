/*
 * Shows one settings section, chosen by a string resource id, as a styled screen with a list of
 * options and, for some sections, a preview grid of app icons. The create factory stores the
 * section in the arguments. onCreate reads it back, and only after that can onCreateView and the
 * styling pick between the grid layout and the plain layout. onViewCreated sets up the toolbar,
 * insets and colours, then attaches the fragment to the presenter. Through the SectionView
 * callback showSettings, the presenter supplies the options, the grid size and the apps for the
 * preview. The fragment is detached again in onDestroy.
 */
package unnamed

import android.os.Bundle
import android.content.res.ColorStateList
import android.graphics.Color
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toolbar

import com.android.launcher3.AppInfo
import com.android.launcher3.CellLayout
import com.brilaro.supadupa.R
import com.brilaro.supadupa.SupadupaApplication
import com.brilaro.supadupa.entity.SettingsSectionOption
import com.brilaro.supadupa.ui.view.SupadupaAppIcon
import com.brilaro.supadupa.ui.widget.TeslaCellLayout

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_app_section.*

class SectionFragment : Fragment(), SectionView {

  @Inject
  lateinit var launcher: HomeLauncherCallbacks

  @Inject
  lateinit var presenter: SettingsSectionPresenter

  @Inject
  lateinit var model: SettingsStore


  // Injection runs as the object is built, so launcher, presenter and model are already set before
  // any lifecycle callback reads them.
  init {
    SupadupaApplication.injector.inject(this)
  }

  // Holds a string resource id, and stays -1 until onCreate runs. The same value is compared with
  // resource ids in usesGridLayout and passed to getString to make the toolbar title.
  override var section: Int = -1

  // Holds only the icons of the latest preview, because showPreview clears it before refilling it.
  private val icons = ArrayList<SupadupaAppIcon>()


  // Receives the toolbar's navigation click; while it is null, the click does nothing.
  var listener: CloseListener? = null


  companion object FACTORY {
    /**
     * The section goes into the arguments so that onCreate can read it back. onCreate uses
     * arguments!!, so a fragment built without this factory throws there.
     */
    fun create(section: Int): SectionFragment {
     val sectionFragment = SectionFragment()
      val args = Bundle()
      args.putInt("args.section", section)
      sectionFragment.arguments = args
      return sectionFragment
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This has to happen before onCreateView, because usesGridLayout reads section.
    section = arguments!!.getInt("args.section")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val layoutId = if (usesGridLayout()) R.layout.fragment_app_section else R.layout.fragment_section
    return inflater.inflate(layoutId, container, false)
  }

  // Only the all-apps and workspace sections use the grid layout; any other id, including -1, gets
  // the plain layout.
  private fun usesGridLayout() = listOf(R.string.cat_all_apps, R.string.cat_workspace).contains(section)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
    activity.setActionBar(toolbar)
    activity.actionBar!!.setDisplayHomeAsUpEnabled(true)
    activity.actionBar!!.setHomeButtonEnabled(true)
    activity.actionBar!!.title = ""
    val title: TextView = toolbarTitle
    title.text = getString(section)
    toolbar.setNavigationOnClickListener { listener?.popFragment() }
    // The views exist by this point, and showSettings writes to list and cellPreview, so it can
    // only work after here.
    presenter.attachView(this)
    // Pads the toolbar by the top of launcher.insets and the list by its bottom; insets!! throws
    // if the launcher has no insets yet.
    appBarLayout.setPaddingTop(launcher.insets!!.top)
    list.setBottomPadding(launcher.insets!!.bottom)

    if (usesGridLayout()) {
      // Grid sections get a 90° gradient that runs from the user's tint setting to maroon; all
      // other sections get flat dark maroon.
      GradientBuilder.create().angle(90f).colors(intArrayOf(model.getInt(SettingsStore.tintKey), resources.getColor(R.color.maroon))).applyTo(toolbarContainer)
    } else {
      toolbarContainer.setBackgroundResource(R.color.darkMaroon)
    }

    activity?.invalidateOptionsMenu()

    GradientBuilder.create().angle(90f).colors(intArrayOf(resources.getColor(R.color.darkMaroon), resources.getColor(R.color.maroon))).applyTo(root)


    // The rearrange button only exists in some section layouts
    val rearrangeBtn: Button? = rearrange
    if (rearrangeBtn != null) {
      // The button is visible only for the workspace section. A click posts a ReorderEvent through
      // RearrangeClickListener.
      rearrangeBtn.setVisibleOrGone(section == R.string.cat_workspace)
      rearrangeBtn.setOnClickListener(RearrangeClickListener)
      // Keeps the text and the icon readable on the button's tint: white when color1 is dark,
      // black otherwise.
      val color: Int = if (model.getInt(SettingsStore.color1Key).isDarkColor()) Color.WHITE else Color.BLACK
      ViewCompat.setBackgroundTintList(rearrangeBtn, ColorStateList.valueOf(model.getInt(SettingsStore.color1Key)))
      rearrangeBtn.setTextColor(color)
      val drawable = DrawableTints.getTintedDrawable(activity, R.drawable.faw_edit, color)
      rearrangeBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
      rearrangeBtn.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.padding)
    }
  }

  override fun showSettings(settings: List<SettingsSectionOption>, columns: Int, rows: Int, allApps: List<AppInfo>, showLabels: Boolean) {
    list.layoutManager = LinearLayoutManager(activity)
    // The adapter shows a header only in the grid sections.
    list.adapter = SectionOptionsAdapter(withHeader = usesGridLayout(), section = section, options = settings)
        showPreview(columns, rows, allApps, showLabels)
  }

  private fun showPreview(columns: Int, rows: Int, apps: List<AppInfo>, showLabels: Boolean) {
    // A row count of zero or less falls back to 4. A column count of zero or less skips the
    // preview entirely, so the preview view is never made visible.
    val appRows = if (rows <= 0) 4 else rows
    if (columns <=0) return
    val teslaCellLayout: TeslaCellLayout = cellPreview
    teslaCellLayout.overrideIconScaleCheck = true
    teslaCellLayout.visibility = View.VISIBLE
    teslaCellLayout.setGridSize(columns, appRows)
    teslaCellLayout.removeAllViews()

    // The last index to fill is whichever comes first, the last app or the last cell. With 5
    // columns, 4 rows and 30 apps, min(29, 19) = 19, so 20 icons fill the grid. With 3 apps the
    // indices are 0..2, and with no apps the range 0..-1 is empty.
    val numItems = Math.min(apps.size - 1, columns * appRows - 1)
    val inflater = LayoutInflater.from(activity)
    icons.clear()
    for (i in 0..numItems) {
      // Icons are placed row by row: with 5 columns, index 7 goes to column 2, row 1.
      val cellX = columnOf(i, columns)
      val cellY = rowOf(i, columns)
      val app = apps[i]
      val icon = inflater.inflate(R.layout.app_icon, teslaCellLayout, false) as SupadupaAppIcon
      // The all-apps preview draws its icons at scale 2, and every other section at scale 1.
      icon.iconScale = if (section == R.string.cat_all_apps) 2 else 1
      icon.loadIcon(app)
      icon.text = if (showLabels) app.title else ""
      icon.setTextColor(launcher.darkColor)
      icon.setTextVisibility(showLabels)
      icons.add(icon)
      val lp = CellLayout.LayoutParams(cellX, cellY, 1, 1)
      // The preview icons are fixed; they cannot be reordered.
      lp.canReorder = false
      teslaCellLayout.addViewToCellLayout(icon, -1, i, lp, true)
    }
  }

  private fun columnOf(position: Int, columns: Int) = position % columns

  private fun rowOf(position: Int, columns: Int) = position / columns

  override fun onDestroy() {
    super.onDestroy()
    // The presenter is detached in onDestroy rather than in onDestroyView, so it stays attached
    // while only the view is torn down.
    presenter.detachView(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
