/*
 * Tracks an anchor view's vertical position in its window on each global layout pass, and reports
 * true through the callback when it moved up and false when it moved down. A non-null view and
 * callback register the listener; detach unregisters it and drops both references.
 */
package app.emoji;

import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityListener
		implements ViewTreeObserver.OnGlobalLayoutListener
{
	private View anchorView;
	private KeyboardStateCallback listener;
	private int lastWindowTop;

	public KeyboardVisibilityListener(View view, KeyboardStateCallback listener)
	{
		if(view != null && listener != null)
		{
			this.anchorView = view;
			this.listener = listener;
			view.getViewTreeObserver().addOnGlobalLayoutListener(this);
		}
	}

	public void detach()
	{
		if(anchorView != null)
		{
			anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			anchorView = null;
		}
		listener = null;
	}

	@Override
	public void onGlobalLayout()
	{
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
		int currentWindowTop = location[1];
		// A zero top is treated as no earlier reading, so that pass only records the position and
		// reports nothing.
		if(lastWindowTop == 0)
		{
			lastWindowTop = currentWindowTop;
		}
		if(currentWindowTop < lastWindowTop)
		{
			// up
			listener.onVisibilityChanged(true);
		}
		else if(currentWindowTop > lastWindowTop)
		{
			// down
			listener.onVisibilityChanged(false);
		}
		lastWindowTop = currentWindowTop;
	}

	public interface KeyboardStateCallback
	{
		void onVisibilityChanged(boolean visible);
	}
}
