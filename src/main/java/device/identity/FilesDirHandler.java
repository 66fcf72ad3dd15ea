package device.identity;

import android.content.Context;

import java.io.File;

final class FilesDirHandler extends ServiceRouter.Handler {

    public FilesDirHandler() {}

    @Override
    public Object handle(int p0, long p1, String p2, Object p3) throws Throwable {
        Context context = ContextProvider.getInstance().getContext();
        File filesDir = context.getFilesDir();
        File dir = new File(filesDir, (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
