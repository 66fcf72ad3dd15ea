package app.drarenex;

import android.content.Context;

import java.util.List;

/**
 * ChannelManager's update request, run on the download thread. The app names no channel server, so
 * the request stores the channel codes it asks for and fetches nothing.
 */
public final class AdLoadCallback implements Runnable {
    private final ChannelManager manager;
    private final Context context;

    public AdLoadCallback(ChannelManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        List<String> codes = ChannelManager.getChannelCodes();
        PrefHelper.putString(context, "channel_codes", String.join(",", codes));
    }
}
