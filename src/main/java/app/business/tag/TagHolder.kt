/*
 * Abstract play-state checker that carries a mutable business tag; subclasses implement canPlay.
 */
package app.business.tag

abstract class TagHolder(var businessTag: String) : PlayStateChecker {
}
