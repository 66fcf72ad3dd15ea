package app.ipc;

import android.os.IBinder;

public interface BinderRegistry {
    void registerService(String name, String interfaceDescriptor, IBinder binder);

    IBinder getService(String interfaceDescriptor);
}
