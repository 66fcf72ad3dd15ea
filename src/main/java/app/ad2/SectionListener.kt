/*
 * Adds no members of its own; any implementer is simply a Playable.
 */
package app.ad2

import player.api.Playable

interface SectionListener : Playable
