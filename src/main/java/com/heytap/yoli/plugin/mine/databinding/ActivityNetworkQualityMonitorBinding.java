/*
 * Wraps the network quality monitor screen's inflated layout so callers reach its sixteen named
 * child views through typed final fields instead of repeated lookups. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated root to bind, and
 * every path ends in bind. bind looks up every required child by id in a fixed order and builds
 * the object only when all of them are present. Otherwise it throws, naming the first id it could
 * not find. Once built, the object holds no other state and can be read from freely.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

public final class ActivityNetworkQualityMonitorBinding implements ViewBinding {
    /**
     * The root of the inflated layout, cast to LinearLayout in bind; getRoot hands back this same
     * instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView RRTAverage;

    @NonNull
    public final TextView RRTMax;

    @NonNull
    public final TextView RRTMin;

    /**
     * The only Button among the bound views; every other bound child is a TextView.
     */
    @NonNull
    public final Button btnTest;

    @NonNull
    public final TextView connectionClass;

    @NonNull
    public final TextView finalRank;

    @NonNull
    public final TextView finalScore;

    @NonNull
    public final TextView internetSpeed;

    @NonNull
    public final TextView internetType;

    @NonNull
    public final TextView jitter;

    @NonNull
    public final TextView jitterRate;

    @NonNull
    public final TextView packetLoss;

    @NonNull
    public final TextView signalStrength;

    @NonNull
    public final TextView testingName;

    @NonNull
    public final TextView titleForRank;

    @NonNull
    public final TextView totalBytes;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after every
     * lookup has returned a non-null view.
     */
    private ActivityNetworkQualityMonitorBinding(@NonNull LinearLayout rootView, @NonNull TextView RRTAverage,
            @NonNull TextView RRTMax, @NonNull TextView RRTMin, @NonNull Button btnTest,
            @NonNull TextView connectionClass, @NonNull TextView finalRank, @NonNull TextView finalScore,
            @NonNull TextView internetSpeed, @NonNull TextView internetType, @NonNull TextView jitter,
            @NonNull TextView jitterRate, @NonNull TextView packetLoss, @NonNull TextView signalStrength,
            @NonNull TextView testingName, @NonNull TextView titleForRank, @NonNull TextView totalBytes) {
        this.rootView = rootView;
        this.RRTAverage = RRTAverage;
        this.RRTMax = RRTMax;
        this.RRTMin = RRTMin;
        this.btnTest = btnTest;
        this.connectionClass = connectionClass;
        this.finalRank = finalRank;
        this.finalScore = finalScore;
        this.internetSpeed = internetSpeed;
        this.internetType = internetType;
        this.jitter = jitter;
        this.jitterRate = jitterRate;
        this.packetLoss = packetLoss;
        this.signalStrength = signalStrength;
        this.testingName = testingName;
        this.titleForRank = titleForRank;
        this.totalBytes = totalBytes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is inflated without a parent; LayoutInflater
     * then has nothing to build layout params from, and the root's own layout_ attributes are not
     * applied.
     */
    @NonNull
    public static ActivityNetworkQualityMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetworkQualityMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true; parent is
        // used only to build layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_network_quality_monitor, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown after
        // the root is already in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityNetworkQualityMonitorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labeled block: each failed lookup breaks out to the throw that follows it, while full
        // success returns from inside the block and never reaches the throw.
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that
            // failed; if the layout had no R.id.jitter, nine lookups succeed, the tenth returns
            // null, and the message names jitter.
            id = R.id.RRT_average;
            // Searches below rootView for a view with this id; a null result means the layout has
            // no such view, which the check below treats as fatal.
            TextView RRTAverage = ViewBindings.findChildViewById(rootView, id);
            if (RRTAverage == null) {
                break missingId;
            }

            id = R.id.RRT_max;
            TextView RRTMax = ViewBindings.findChildViewById(rootView, id);
            if (RRTMax == null) {
                break missingId;
            }

            id = R.id.RRT_min;
            TextView RRTMin = ViewBindings.findChildViewById(rootView, id);
            if (RRTMin == null) {
                break missingId;
            }

            id = R.id.btn_test;
            Button btnTest = ViewBindings.findChildViewById(rootView, id);
            if (btnTest == null) {
                break missingId;
            }

            id = R.id.connection_class;
            TextView connectionClass = ViewBindings.findChildViewById(rootView, id);
            if (connectionClass == null) {
                break missingId;
            }

            id = R.id.final_rank;
            TextView finalRank = ViewBindings.findChildViewById(rootView, id);
            if (finalRank == null) {
                break missingId;
            }

            id = R.id.final_score;
            TextView finalScore = ViewBindings.findChildViewById(rootView, id);
            if (finalScore == null) {
                break missingId;
            }

            id = R.id.internet_speed;
            TextView internetSpeed = ViewBindings.findChildViewById(rootView, id);
            if (internetSpeed == null) {
                break missingId;
            }

            id = R.id.internet_type;
            TextView internetType = ViewBindings.findChildViewById(rootView, id);
            if (internetType == null) {
                break missingId;
            }

            id = R.id.jitter;
            TextView jitter = ViewBindings.findChildViewById(rootView, id);
            if (jitter == null) {
                break missingId;
            }

            id = R.id.jitter_rate;
            TextView jitterRate = ViewBindings.findChildViewById(rootView, id);
            if (jitterRate == null) {
                break missingId;
            }

            id = R.id.packet_loss;
            TextView packetLoss = ViewBindings.findChildViewById(rootView, id);
            if (packetLoss == null) {
                break missingId;
            }

            id = R.id.signal_strength;
            TextView signalStrength = ViewBindings.findChildViewById(rootView, id);
            if (signalStrength == null) {
                break missingId;
            }

            id = R.id.testing_name;
            TextView testingName = ViewBindings.findChildViewById(rootView, id);
            if (testingName == null) {
                break missingId;
            }

            id = R.id.title_for_rank;
            TextView titleForRank = ViewBindings.findChildViewById(rootView, id);
            if (titleForRank == null) {
                break missingId;
            }

            id = R.id.total_bytes;
            TextView totalBytes = ViewBindings.findChildViewById(rootView, id);
            if (totalBytes == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups; a root of any other
            // type fails with ClassCastException rather than the missing-view error.
            return new ActivityNetworkQualityMonitorBinding((LinearLayout) rootView, RRTAverage, RRTMax, RRTMin,
                    btnTest, connectionClass, finalRank, finalScore, internetSpeed, internetType, jitter, jitterRate,
                    packetLoss, signalStrength, testingName, titleForRank, totalBytes);
        }
        // Turns the numeric id into its full resource name for the message; for an id that is not
        // a known resource, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException with the resource name appended.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
