package app.tracking;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public class TrackProviderWriter {
   private static final String authority = "com.oplus.dcc.provider.TrackContentProvider";
   private static final String logTable = "dwd_sdk_log_inc_h";
   private ContentResolver resolver;
   private Uri uri;

   public TrackProviderWriter(Context context) {
      this.resolver = context.getContentResolver();
      this.uri = Uri.parse("content://com.oplus.dcc.provider.TrackContentProvider/dwd_sdk_log_inc_h");
   }

   public boolean insert(JSONObject data, boolean channelMagenta) {
      if (data == null) {
         return false;
      } else {
         ContentValues values = new ContentValues();
         JSONObject head = data.optJSONObject("head");
         JSONObject body = data.optJSONObject("body");
         if (head != null && body != null) {
            values.put("head", head.toString());
            values.put("body", body.toString());
            values.put("", channelMagenta);
            ContentProviderClient client = null;

            try {
               client = this.resolver.acquireUnstableContentProviderClient(this.uri);
               return client.insert(this.uri, values) != null;
            } catch (Exception e) {
               return false;
            } finally {
               if (client != null) {
                  client.close();
               }

            }
         } else {
            return false;
         }
      }
   }
}
