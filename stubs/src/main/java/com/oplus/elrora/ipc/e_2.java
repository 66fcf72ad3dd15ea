// Stands in for the elrora IPC SDK's proxy binder (com.oplus.elrora.ipc.e_2, obfuscated; the SDK
// is not in the tree and no registry serves it). The SDK relays calls through its own channel;
// this stand-in hands every call straight to the binder it wraps.
package com.oplus.elrora.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.FileDescriptor;

public class e_2 implements IBinder {

    private final IBinder target;

    public e_2(IBinder target) {
        this.target = target;
    }

    @Override
    public String getInterfaceDescriptor() throws RemoteException {
        return target.getInterfaceDescriptor();
    }

    @Override
    public boolean pingBinder() {
        return target.pingBinder();
    }

    @Override
    public boolean isBinderAlive() {
        return target.isBinderAlive();
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        // No local interface, so asInterface builds a proxy that calls transact here.
        return null;
    }

    @Override
    public void dump(FileDescriptor fd, String[] args) throws RemoteException {
        target.dump(fd, args);
    }

    @Override
    public void dumpAsync(FileDescriptor fd, String[] args) throws RemoteException {
        target.dumpAsync(fd, args);
    }

    // Hidden in the SDK's android.jar; the framework's IBinder declares it.
    public void shellCommand(FileDescriptor in, FileDescriptor out, FileDescriptor err, String[] args,
            android.os.ShellCallback shellCallback, android.os.ResultReceiver resultReceiver) throws RemoteException {
        target.shellCommand(in, out, err, args, shellCallback, resultReceiver);
    }

    @Override
    public boolean transact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return target.transact(code, data, reply, flags);
    }

    @Override
    public void linkToDeath(DeathRecipient recipient, int flags) throws RemoteException {
        target.linkToDeath(recipient, flags);
    }

    @Override
    public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
        return target.unlinkToDeath(recipient, flags);
    }
}
