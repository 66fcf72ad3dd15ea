package com.heytap.yoli.component.app

/**
 * A page container (an activity or fragment) that reports statistics as one page: it tells its
 * page type through [trackPageType].
 */
interface AppContainer : PageTypeProvider
