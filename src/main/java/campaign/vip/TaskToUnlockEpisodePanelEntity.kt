/*
 * Groups one panel's identifiers, text, icon, deep link, source ids, fragment manager with tag,
 * and statistics data into one immutable value.
 */
package campaign.vip

import androidx.fragment.app.FragmentManager

import com.heytap.yoli.component.stat.constants.StatisticsValue

/**
 * episodeDes defaults to an empty string but also accepts null, and statisticsMap defaults to
 * null.
 */
data class TaskToUnlockEpisodePanelEntity(
    val activityId: String,
    val sid:String,
    val vid:String,
    val eid:String,
    val episode: Int,
    val horizontalIcon:String,
    val title: String,
    val episodeDes: String? = "",
    val deepLink:String,
    val sourceAlbumId:String,
    val sourceVideoId:String,
    val contentType:String,
    val manager: FragmentManager,
    val tag:String,
    val activationMode: StatisticsValue.CybeBex.ActivationMode,  // 激活方式
    val statisticsMap: HashMap<String, String>? = null
)
