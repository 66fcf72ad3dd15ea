package device.identity;

import android.content.Context;

final class AssetCopyHandler extends ServiceRouter.Handler {

    public AssetCopyHandler() {}

    @Override
    public Object handle(int p0, long p1, String p2, Object p3) throws Throwable {
        String srcPath = p2;
        boolean success = false;

        try {
            Context context = ContextProvider.getInstance().getContext();
            String destPath = p3.toString();
            success = HandlerBootstrap.copyAssetFolder(context, srcPath, destPath);
        } catch (Throwable e) {
            String message = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
        }

        return success ? (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}) : null;
    }
}
