/*
 * Channel, referrer and URL strings kept in a parameter map in URI-encoded form. Setters encode
 * with Uri.encode before storing, and getters decode with Uri.decode and return an empty string
 * when the key is absent.
 */
package oaps.request;

import android.net.Uri;

import com.cdo.oaps.exception.NotContainsKeyException;

import java.util.Map;

/**
 * Channel<p>
 */
public class ChannelParams extends app.base.BaseParams {
    public static final String KEY_CH = "ch";
    public static final String KEY_RF = "rf";

    public ChannelParams(Map<String, Object> params) {
        super(params);
    }

    public static ChannelParams create(Map<String, Object> map) {
        return new ChannelParams(map);
    }

    public String getChannel() {
        String ch = "";
        try {
            // Decoding undoes setChannel's encoding. For example, "a b" is stored as "a%20b" and
            // read back as "a b".
            ch = Uri.decode((String) getOrThrow(ChannelParams.KEY_CH));
        } catch (NotContainsKeyException e) {
            //UNHANDLED
        }
        return ch;
    }

    public String getReferrer() {
        String ch = "";
        try {
            ch = Uri.decode((String) getOrThrow(ChannelParams.KEY_RF));
        } catch (NotContainsKeyException e) {
            //UNHANDLED
        }
        return ch;
    }

    public String getUrl() {
        String ch = "";
        try {
            // The "u" literal must match the key that setUrl writes.
            ch = Uri.decode((String) getOrThrow("u"));
        } catch (NotContainsKeyException e) {
            //UNHANDLED
        }
        return ch;
    }

    public ChannelParams setChannel(String channel) {
        return (ChannelParams) put(ChannelParams.KEY_CH, Uri.encode(channel));
    }

    public ChannelParams setReferrer(String referrer) {
        return (ChannelParams) put(ChannelParams.KEY_RF, Uri.encode(referrer));
    }

    public ChannelParams setUrl(String url) {
        // A value put under "u" without encoding is still decoded on read, so any '%' sequences in
        // it would change.
        return (ChannelParams) put("u", Uri.encode(url));
    }
}
