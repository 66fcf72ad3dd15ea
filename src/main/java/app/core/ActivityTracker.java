package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.listener.ActivityListener;
import app.listener.ListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.config6.RecordSink;

public final class ActivityTracker {
   public List<ActivityListener> listeners;
   public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
      public final void onActivityCreated(Activity activity, Bundle bundle) {
      }

      public final void onActivityStarted(Activity activity) {
      }

      public final void onActivityResumed(Activity activity) {
         if (ActivityTracker.this.listeners != null && ActivityTracker.this.listeners.size() > 0) {
            Iterator iterator = ActivityTracker.this.listeners.iterator();

            while(iterator.hasNext()) {
               ActivityListener listen = (ActivityListener)iterator.next();
               listen.onResumed(activity);
            }

         }
      }

      public final void onActivityPaused(Activity activity) {
      }

      public final void onActivityStopped(Activity activity) {
         if (ActivityTracker.this.listeners != null && ActivityTracker.this.listeners.size() > 0) {
            Iterator iterator = ActivityTracker.this.listeners.iterator();

            while(iterator.hasNext()) {
               ActivityListener listener = (ActivityListener)iterator.next();
               listener.onStopped(activity);
            }

         }
      }

      public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      }

      public final void onActivityDestroyed(Activity activity) {
      }
   };
   private static List getListeners(ActivityTracker tracker) {
      return tracker.listeners;
   }

   private void register(Context context, RecordSink recordSink) {
      if (context != null) {
         ((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
         this.listeners = new ArrayList();
         this.listeners.add(new ListenerAdapter(recordSink));
      }
   }

   private void unregister(Context context) {
      if (context != null) {
         ((Application)context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
      }
   }
}
