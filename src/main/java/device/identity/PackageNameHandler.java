package device.identity;

import android.content.Context;

final class PackageNameHandler extends ServiceRouter.Handler {

    public PackageNameHandler() {}

    @Override
    public Object handle(int p0, long p1, String p2, Object p3) throws Throwable {
        Context context = ContextProvider.getInstance().getContext();
        if (context != null) {
            return context.getPackageName();
        }
        return "";
    }
}
