package com.heytap.yoli.youth_mode.business.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * 青少年模式的viewModel
 */
class AldaTecViewModel(application: Application) : AndroidViewModel(application) {
}
