/*
 * Route paths for the mine tab; the view model, checker and setting paths all nest under
 * MINE_PATH.
 */
package app.minetab

object MineTabRoutes {
    const val MINE_PATH: String = "/mine_tab_yoli"
    const val VIEW_MODEL_PATH: String = "/mine_tab_yoli/view_model"
    const val CHECKER_PATH: String = "/mine_tab_yoli/checker"
    const val SETTING_PATH: String = "/mine_tab_yoli/setting"
}
