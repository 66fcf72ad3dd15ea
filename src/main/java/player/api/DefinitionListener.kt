/*
 * Callbacks telling a listener whether a player found its definition list.
 */
package player.api

import com.heytap.browser.player.common.model.PlayerDefinitionEntity

interface DefinitionListener {

    fun onDefinitionsLoaded(definition: List<PlayerDefinitionEntity>)

    fun onDefinitionsUnavailable()
}
