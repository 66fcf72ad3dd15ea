package device.identity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileHandler extends ServiceRouter.Handler {

    public abstract Object[] writeFile(String filename, byte[] content, String directory, String suffix);

    public abstract Object[] readFile(String filename, String directory, String suffix);

    public abstract Object[] listFiles(String directory, String prefix, String suffix);

    @Override
    public Object dispatch(int methodId, int p1, long p2, String p3, Object p4) throws Throwable {
        if (!IoUtils.checkPermissions(new String[] { (String) NativeBridge.call(16777217, 0, 0L, "",
                new byte[]{}) })) {
            return null;
        }

        if (methodId == 196609) {
            Object[] args = (Object[]) p4;
            return writeFile(p3, (byte[]) args[0], (String) args[1], (String) args[2]);
        } else if (methodId == 196610) {
            Object[] args = (Object[]) p4;
            return listFiles(p3, (String) args[0], (String) args[1]);
        } else if (methodId == 196611) {
            Object[] args = (Object[]) p4;
            return readFile(p3, (String) args[0], (String) args[1]);
        }

        return super.dispatch(methodId, p1, p2, p3, p4);
    }

    public void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                String message = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
            }
        }
    }

    public void closeQuietly(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                String message = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
            }
        }
    }
}
