package webview;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Builds a web page's user agent: the web view's own user agent, then the parts a subclass
 * appends. {@link #appendCommon} adds the host app as "package/versionName", the usual
 * product/version form of a user agent.
 */
public class UserAgentBuilder {

    protected final Context mContext;
    protected final StringBuilder mStringBuilder;

    protected UserAgentBuilder(Context context, String baseUserAgent) {
        this.mContext = context;
        this.mStringBuilder = new StringBuilder(baseUserAgent == null ? "" : baseUserAgent);
    }

    public UserAgentBuilder appendCommon() {
        String version;
        try {
            version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            version = null;
        }
        mStringBuilder.append(' ').append(mContext.getPackageName()).append('/')
                .append(version == null ? "" : version);
        return this;
    }

    public String buildString() {
        return mStringBuilder.toString();
    }
}
