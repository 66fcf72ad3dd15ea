package video.render.filter.context;

import android.content.Context;

/**
 * The "unsharp edge compare" filter (mode 2): the left half of the frame is sharpened as in
 * {@link ContextBoundFilter}, the right half is shown as decoded, to compare the two.
 */
public class ContextAwareFilter extends ContextBoundFilter {

    public ContextAwareFilter(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return "unsharp_edge_compare";
    }

    @Override
    public int getMessageArg1() {
        return MODE_UNSHARP_EDGE_COMPARE;
    }

    @Override
    protected float getSplit() {
        return 0.5f;
    }
}
