/*
 * Holds one static, nullable Toast reference shared across the whole process.
 */
package feedback.util;

import android.widget.Toast;

import org.jetbrains.annotations.Nullable;

public final class FeedbackToast {
   @Nullable
   public static Toast toast;
}
