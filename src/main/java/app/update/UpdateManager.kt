package app.update

import com.valberen.sau.common.client.d_2

/**
 * The update SDK's common client, as the update dialog drives it (version, size, description,
 * download, pause, resume, install of the new package).
 */
typealias UpdateManager = d_2
