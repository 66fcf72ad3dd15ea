package com.ixtavio.mobad.template.cmn;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.TemplateHelper;
import com.ixtavio.mobad.template.sensor.TiltSensor;

/**
 * The "tilt forward" interaction of a big image template: a hint line, and the tilt sensor set to
 * the degree and time the ad gives (setup); a tilt that reaches the degree is an ad click for the
 * listener. Unavailable on a device without the sensor.
 */
public class ForwardView {
    private final boolean available;
    private final TextView hintView;
    private TiltSensor sensor;
    private Template.TemplateListener listener;

    public ForwardView(Context context) {
        available = TemplateHelper.isTiltSupported(context);
        hintView = new TextView(context);
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        hintView.setVisibility(View.INVISIBLE);
    }

    public boolean isAvailable() {
        return available;
    }

    public View getView() {
        return hintView;
    }

    public void setListener(Template.TemplateListener listener) {
        this.listener = listener;
    }

    /** Arms the sensor: a tilt of degree degrees triggers, then waits timeMs; hint is the line shown. */
    public void setup(int timeMs, int degree, String hint) {
        hintView.setText(hint);
        if (sensor != null) {
            sensor.stop();
        }
        sensor = new TiltSensor(hintView.getContext(), new TiltSensor.TiltSensorListener() {
            @Override
            public void onTiltProgress(float initAngle, float currentAngle) {
            }

            @Override
            public void onTriggered(int source, int[] coords) {
                if (listener != null) {
                    listener.onAdClick(hintView, coords);
                }
            }
        });
        sensor.configure(degree, timeMs);
        sensor.start();
    }

    public void release() {
        if (sensor != null) {
            sensor.stop();
            sensor = null;
        }
    }
}
