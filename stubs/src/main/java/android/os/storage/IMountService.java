// Stand-in for the platform's hidden mount service interface (API 25 and below), which the
// compile-time framework (android-all 15) no longer holds. No mount service is reachable through
// it: asInterface answers null, so callers take their "no service" path.
package android.os.storage;

import android.os.IBinder;
import android.os.RemoteException;

public interface IMountService {

    VolumeInfo[] getVolumes(int flags) throws RemoteException;

    abstract class Stub {
        public static IMountService asInterface(IBinder binder) {
            return null;
        }
    }
}
