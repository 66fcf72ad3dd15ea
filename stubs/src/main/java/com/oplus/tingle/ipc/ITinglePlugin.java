// Stands in for com.oplus.tingle.ipc.ITinglePlugin of OPLUS's Tingle IPC framework (not in the first
// commit, served by no registry): a Binder that carries every call through to the binder it wraps.
// It gives no local interface, so Stub.asInterface builds a proxy that transacts through it.
package com.oplus.tingle.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.FileDescriptor;

public class ITinglePlugin implements IBinder {
    private final IBinder target;

    public ITinglePlugin(IBinder target) {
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

    @Override
    public void shellCommand(FileDescriptor in, FileDescriptor out, FileDescriptor err, String[] args,
            android.os.ShellCallback shellCallback, android.os.ResultReceiver resultReceiver) throws RemoteException {
        target.shellCommand(in, out, err, args, shellCallback, resultReceiver);
    }
}
