package device.identity;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.File;

public final class HandlerBootstrap {

    public static void registerHandlers() {
        ServiceRouter.register(65537, new VersionNameHandler());
        ServiceRouter.register(65538, new PackageNameHandler());
        ServiceRouter.register(65539, new FilesDirHandler());
        ServiceRouter.register(65540, new AssetCopyHandler());
        ServiceRouter.register(65541, new SoLibraryLocator());
        ServiceRouter.register(65542, new ChannelInfoHandler());
        ServiceRouter.register(65543, new ClassCheckHandler());

        FileHandler fileHandler;
        if (ApkInspector.checkFrameworkPresent()) {
            fileHandler = new ModernFileHandler();
        } else {
            fileHandler = new LegacyFileHandler();
        }
        ServiceRouter.register(196609, fileHandler);
        ServiceRouter.register(196610, fileHandler);
        ServiceRouter.register(196611, fileHandler);

        MonitorHandler monitorHandler;
        if (ApkInspector.checkClassesPresent()) {
            monitorHandler = new SdkMonitorHandler();
        } else {
            monitorHandler = new LegacyMonitorHandler();
        }
        MonitorHandler.setInstance(monitorHandler);
        ServiceRouter.register(131073, monitorHandler);
        ServiceRouter.register(131074, monitorHandler);
    }

    public static boolean copyAssetFolder(Context context, String srcPath, String dstPath) {
        return copyAssetFolderRecursive(context, srcPath, dstPath);
    }

    private static boolean copyAssetFolderRecursive(Context context, String srcPath, String dstPath) {
        try {
            AssetManager assets = context.getAssets();
            String[] entries = assets.list(srcPath);

            if (entries.length > 0) {
                File dir = new File(dstPath);
                dir.mkdirs();

                for (String entry : entries) {
                    String newSrc = srcPath + (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}) + entry;
                    String newDst = dstPath + (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}) + entry;
                    copyAssetFolderRecursive(context, newSrc, newDst);
                }
            } else {
                // an empty listing ends in a NullPointerException, reported as failure below
                try {
                    throw null;
                } finally {
                    IoUtils.closeQuietly((Closeable) null);
                    IoUtils.closeQuietly((Closeable) null);
                }
            }
            return true;
        } catch (Exception e) {
            String message = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
            return false;
        }
    }
}
