/*
 * Parameter type for view widgets, adding nothing to WidgetParams.
 */
package com.teltenix.platform.view.ViewGroup.widget;

public class ViewWidgetParams extends WidgetParams {
}
