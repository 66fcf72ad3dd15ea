package app;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.activitystack.ActivityStack;

/**
 * What the Application offers the rest of the app about its activities: the activity stack, plus
 * the cold-launch state and the way back to the main page. Declared in Java so that Kotlin
 * callers can read rootActivity, currentFragmentActivity ... as properties.
 */
public interface IApp extends ActivityStack {

    @Override
    Activity getRootActivity();

    @Override
    FragmentActivity getCurrentFragmentActivity();

    @Override
    Activity getLastActivity();

    @Override
    Class<?> getHomeClass();

    /** The activity on top of the stack. */
    default Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** The live activities of the stack, bottom first. */
    default List<Activity> getActivities() {
        return new ArrayList<Activity>(getFragmentActivities());
    }

    /** Closes every activity above the main page, leaving it on top. */
    default void backToMainPage() {
        trimToRoot();
    }

    /** Whether the app is still in its cold launch (the first start of the process). */
    default boolean isColdLaunch() {
        return false;
    }

    /** Marks the cold launch as over. */
    default void finishColdLaunch() {
    }
}
