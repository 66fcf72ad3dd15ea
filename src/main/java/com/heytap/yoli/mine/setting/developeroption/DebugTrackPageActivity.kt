/*
 * Shows a developer screen of on/off switches that control debug output for tracking data, with
 * each switch backed by a named flag in DebugTrackManager. onCreate reads each flag to set its
 * switch's starting checked state. It also attaches a click listener to each switch that inverts
 * the shown state, stores the new value with setSwitch and then redraws the switch. One master
 * switch, keyed key_debug_track_page, also turns the fourteen other switches' enabled state on or
 * off through updateSwitchesEnabled. That call runs once at the end of onCreate and again on every
 * master click.
 */
package com.heytap.yoli.mine.setting.developeroption

import android.os.Bundle
import android.view.View
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.yoli.component.stat.DebugTrackManager
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibActivityDebugTrackPageBinding
import kotlin.jvm.internal.Ref

class DebugTrackPageActivity : BaseFlexibleActivity() {
    /**
     * Only the page strategy key is held in a field. Every other key is written as a literal
     * twice, once in isSwitchOn and once in setSwitch, so renaming one means changing both places
     * or the switch will read one flag and write another.
     */
    private val KEY_PRINT_PAGE_STRATEGY = "key_print_page_strategy"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
        val binding = YoliMineactlibActivityDebugTrackPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sets the toolbar title on the binding's contentLayout; the title is a fixed literal, not
        // a string resource.
        StatusBarUtils.setupToolbarTitleLegacy(this,binding.contentLayout,"埋点路径(pageID)跟踪工具")

        // A Ref.BooleanRef is a mutable box, so the anonymous click listener below can write the
        // master state from inside its closure. The value loaded here is what the final
        // updateSwitchesEnabled call in onCreate uses.
        val isDebugTrackPage = Ref.BooleanRef()
        isDebugTrackPage.element = DebugTrackManager.isSwitchOn("key_debug_track_page")
        binding.switchTrack.setChecked(isDebugTrackPage.element)

        // If getSwitchLayout() returns null, no listener is attached and the switch can't be
        // toggled from this screen. The click is taken on the whole switch layout rather than from
        // a checked-change callback, so the new state comes from inverting what is currently
        // shown.
        binding.switchTrack.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            // Example: if the master switch shows checked, newState is false. False is stored
            // under key_debug_track_page, the switch is unchecked and all fourteen sub-switches
            // are disabled.
            val newState = !binding.switchTrack.isSwitchChecked()
            isDebugTrackPage.element = newState
            DebugTrackManager.setSwitch("key_debug_track_page", newState)
            binding.switchTrack.setChecked(newState)
            // Only enabled states change here. The sub-switches keep their checked states and
            // stored flags, so turning the master back on shows them as they were.
            updateSwitchesEnabled(newState,binding)
        }}) }

        // Every sub-switch follows the same read-then-toggle pattern but touches no other switch.
        // Its handler never checks the master flag itself, so whether a disabled sub-switch still
        // reacts to clicks rests on what setEnable does in the switch view.
        binding.switchPageConfigure.setChecked(DebugTrackManager.isSwitchOn("key_print_page_configure"))
        binding.switchPageConfigure.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchPageConfigure.isSwitchChecked()
            DebugTrackManager.setSwitch("key_print_page_configure", newState)
            binding.switchPageConfigure.setChecked(newState)
        }}) }

        binding.switchPageValue.setChecked(DebugTrackManager.isSwitchOn("key_print_page_value"))
        binding.switchPageValue.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchPageValue.isSwitchChecked()
            DebugTrackManager.setSwitch("key_print_page_value", newState)
            binding.switchPageValue.setChecked(newState)
        }}) }

        // This switch reads and writes through the KEY_PRINT_PAGE_STRATEGY field rather than
        // through a literal.
        binding.switchPageStrategy.setChecked(DebugTrackManager.isSwitchOn(KEY_PRINT_PAGE_STRATEGY))
        binding.switchPageStrategy.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchPageStrategy.isSwitchChecked()
            DebugTrackManager.setSwitch(KEY_PRINT_PAGE_STRATEGY, newState)
            binding.switchPageStrategy.setChecked(newState)
        }}) }

        binding.switchModuleId.setChecked(DebugTrackManager.isSwitchOn("key_print_module_id"))
        binding.switchModuleId.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchModuleId.isSwitchChecked()
            DebugTrackManager.setSwitch("key_print_module_id", newState)
            binding.switchModuleId.setChecked(newState)
        }}) }

        binding.switchModuleTitle.setChecked(DebugTrackManager.isSwitchOn("key_print_module_title"))
        binding.switchModuleTitle.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchModuleTitle.isSwitchChecked()
            DebugTrackManager.setSwitch("key_print_module_title", newState)
            binding.switchModuleTitle.setChecked(newState)
        }}) }

        binding.switchModuleType.setChecked(DebugTrackManager.isSwitchOn("key_print_module_type"))
        binding.switchModuleType.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchModuleType.isSwitchChecked()
            DebugTrackManager.setSwitch("key_print_module_type", newState)
            binding.switchModuleType.setChecked(newState)
        }}) }

        binding.switchModulePos.setChecked(DebugTrackManager.isSwitchOn("key_print_module_pos"))
        binding.switchModulePos.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchModulePos.isSwitchChecked()
            DebugTrackManager.setSwitch("key_print_module_pos", newState)
            binding.switchModulePos.setChecked(newState)
        }}) }

        binding.switchModuleStrategy.setChecked(DebugTrackManager.isSwitchOn("key_print_module_strategy"))
        binding.switchModuleStrategy.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchModuleStrategy.isSwitchChecked()
            DebugTrackManager.setSwitch("key_print_module_strategy", newState)
            binding.switchModuleStrategy.setChecked(newState)
        }}) }

        binding.switchTemplate.setChecked(DebugTrackManager.isSwitchOn("key_print_template"))
        binding.switchTemplate.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchTemplate.isSwitchChecked()
            DebugTrackManager.setSwitch("key_print_template", newState)
            binding.switchTemplate.setChecked(newState)
        }}) }

        binding.switchPosition.setChecked(DebugTrackManager.isSwitchOn("key_print_position"))
        binding.switchPosition.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchPosition.isSwitchChecked()
            DebugTrackManager.setSwitch("key_print_position", newState)
            binding.switchPosition.setChecked(newState)
        }}) }

        binding.switchIssuedReason.setChecked(DebugTrackManager.isSwitchOn("key_print_issued_reason"))
        binding.switchIssuedReason.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchIssuedReason.isSwitchChecked()
            DebugTrackManager.setSwitch("key_print_issued_reason", newState)
            binding.switchIssuedReason.setChecked(newState)
        }}) }

        binding.switchAlgTransparent.setChecked(DebugTrackManager.isSwitchOn("key_print_alg_transparent"))
        binding.switchAlgTransparent.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchAlgTransparent.isSwitchChecked()
            DebugTrackManager.setSwitch("key_print_alg_transparent", newState)
            binding.switchAlgTransparent.setChecked(newState)
        }}) }

        binding.switchContentStrategy.setChecked(DebugTrackManager.isSwitchOn("key_print_content_strategy"))
        binding.switchContentStrategy.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchContentStrategy.isSwitchChecked()
            DebugTrackManager.setSwitch("key_print_content_strategy", newState)
            binding.switchContentStrategy.setChecked(newState)
        }}) }

        binding.switchRaceStrategy.setChecked(DebugTrackManager.isSwitchOn("key_print_race_strategy"))
        binding.switchRaceStrategy.getSwitchLayout()?.let { it.setOnClickListener(object  : View.OnClickListener{override fun onClick(v: View) {
            val newState = !binding.switchRaceStrategy.isSwitchChecked()
            DebugTrackManager.setSwitch("key_print_race_strategy", newState)
            binding.switchRaceStrategy.setChecked(newState)
        }}) }

        // Runs after all fourteen sub-switches have their checked states and listeners. When the
        // stored master flag is off, they open disabled while still showing their saved checked
        // states.
        updateSwitchesEnabled(isDebugTrackPage.element,binding)
    }

    /**
     * Sets only the enabled state, never the checked state, and leaves the master switch always
     * enabled. The binding is passed in because it is a local in onCreate, not a field. Any
     * sub-switch added in onCreate must also be added here, or it stays enabled while the master
     * is off.
     */
    private fun updateSwitchesEnabled(enabled: Boolean,binding: YoliMineactlibActivityDebugTrackPageBinding) {
        binding.switchPageConfigure.setEnable(enabled)
        binding.switchPageValue.setEnable(enabled)
        binding.switchPageStrategy.setEnable(enabled)
        binding.switchModuleId.setEnable(enabled)
        binding.switchModuleTitle.setEnable(enabled)
        binding.switchModuleType.setEnable(enabled)
        binding.switchModulePos.setEnable(enabled)
        binding.switchModuleStrategy.setEnable(enabled)
        binding.switchTemplate.setEnable(enabled)
        binding.switchPosition.setEnable(enabled)
        binding.switchIssuedReason.setEnable(enabled)
        binding.switchAlgTransparent.setEnable(enabled)
        binding.switchContentStrategy.setEnable(enabled)
        binding.switchRaceStrategy.setEnable(enabled)
    }
}
