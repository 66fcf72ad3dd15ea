package state

/**
 * Told by the interests gift list (InterestsForVipAdapter) each time an item leaves the list, so
 * the owner can refresh what depends on it.
 */
interface IInterestsDataChange {
    fun onItemDataChange()
}
