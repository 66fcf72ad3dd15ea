package com.heytap.yoli.livedetail.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the live page's dialogs (the definition and seat pickers): a plain DialogFragment; each
 * subclass builds its own dialog window and content.
 */
public class BaseLiveDialogFragment extends DialogFragment {
}
