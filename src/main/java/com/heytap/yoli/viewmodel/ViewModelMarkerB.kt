/*
 * Declares a marker interface with no members; implementing it only tags a type.
 */
package com.heytap.yoli.viewmodel

interface ViewModelMarkerB
