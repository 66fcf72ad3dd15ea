package callback

/**
 * Receives the index a user picked from a list.
 */
interface IndexCallback {
	/**
	 * Callback when one index selected
	 * @param index selected index
	 */
	fun onIndexSelected(index: Int)
}
