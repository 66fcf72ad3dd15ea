package com.heytap.yoli.plugin.searchvideo.fragment
