package app.player3;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Layout params for views added over the whole player area, and the swap of a placeholder view
 * of a layout for a view built in code (the new view takes the placeholder's place, index and
 * layout params; it keeps its own id, or takes the placeholder's when it has none).
 */
public final class LayoutParamsFactory {

    private LayoutParamsFactory() {
    }

    public static ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static ViewGroup.LayoutParams matchParent() {
        return createLayoutParams();
    }

    public static ViewGroup.LayoutParams createDefault() {
        return createLayoutParams();
    }

    public static ViewGroup.LayoutParams createMatchParams() {
        return createLayoutParams();
    }

    public static ViewGroup.LayoutParams create() {
        return createLayoutParams();
    }

    /** Puts view in place of the descendant of root whose id is placeholderId. */
    public static void replaceChild(ViewGroup root, View view, int placeholderId) {
        if (root == null || view == null) {
            return;
        }
        View placeholder = root.findViewById(placeholderId);
        ViewParent parent = placeholder == null ? null : placeholder.getParent();
        if (!(parent instanceof ViewGroup)) {
            // no placeholder: the view fills root
            if (view.getParent() == null) {
                root.addView(view, createLayoutParams());
            }
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        int index = group.indexOfChild(placeholder);
        ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        group.removeViewInLayout(placeholder);
        if (view.getId() == View.NO_ID) {
            view.setId(placeholderId);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (params != null) {
            group.addView(view, index, params);
        } else {
            group.addView(view, index);
        }
    }

    public static void attach(ViewGroup root, View view, int placeholderId) {
        replaceChild(root, view, placeholderId);
    }

    /** Like attach, inside the container of root whose id is containerId. */
    public static void attachView(ViewGroup root, int containerId, View view, int placeholderId) {
        if (root == null) {
            return;
        }
        View container = root.findViewById(containerId);
        replaceChild(container instanceof ViewGroup ? (ViewGroup) container : root, view, placeholderId);
    }
}
