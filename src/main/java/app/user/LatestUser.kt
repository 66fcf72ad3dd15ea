package app.user

import java.io.Serializable

/**
 * One of the latest users who sent the account a message: the "my service" message entry of the
 * mine tab shows their avatars (DynamicEntryInfo.latestUsers). Serializable, as DynamicEntryInfo
 * is, and a data class so the list adapters can copy and compare entries.
 */
data class LatestUser(
    val userId: String = "",
    val name: String = "",
    val avatar: String = ""
) : Serializable
