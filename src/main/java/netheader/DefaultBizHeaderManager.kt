package netheader

import netconfig.RequestConfig

/** The business header set used when the network config gives none: no extra headers. */
class DefaultBizHeaderManager : RequestConfig()
