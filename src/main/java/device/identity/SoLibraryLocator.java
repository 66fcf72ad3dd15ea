package device.identity;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

final class SoLibraryLocator extends ServiceRouter.Handler {

    public SoLibraryLocator() {}

    @Override
    public Object handle(int p0, long p1, String p2, Object p3) throws Throwable {
        Context context = ContextProvider.getInstance().getContext();
        AssetManager assets = context.getAssets();
        String libName = p2;
        if (!libName.startsWith((String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}))) {
            libName = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}) + libName;
        }

        String[] assetFiles = assets.list("");
        ArrayList<String> results = new ArrayList<String>();

        for (int i = 0; i < assetFiles.length; i++) {
            String fileName = assetFiles[i];
            if (fileName.endsWith(libName)) {
                File tmpFile = File.createTempFile((String) NativeBridge.call(16777217, 0, 0L, "",
                        new byte[]{}), "");
                String tmpPath = tmpFile.getAbsolutePath();
                InputStream inputStream = null;
                FileOutputStream outputStream = null;

                try {
                    inputStream = assets.open(fileName);
                    outputStream = new FileOutputStream(tmpPath);

                    long copied = IoUtils.copy(inputStream, outputStream);
                    if (copied > 0L) {
                        results.add(tmpPath);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    IoUtils.closeQuietly(inputStream);
                    IoUtils.closeQuietly(outputStream);
                }
            }
        }

        File filesDir = context.getFilesDir();
        File soDir = new File(filesDir, (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}));
        File[] soFiles = soDir.listFiles();
        if (soFiles != null) {
            for (int i = 0; i < soFiles.length; i++) {
                File soFile = soFiles[i];
                if (soFile.isFile() && soFile.getName().endsWith(libName)) {
                    results.add(soFile.getAbsolutePath());
                }
            }
        }

        return results.toArray(new String[0]);
    }
}
