package app.identity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.idbase.ServiceBase;
import remote.identity.aidl.IRemoteService;

public class IdServiceClient extends ServiceBase {

    public static class InstanceHolder {
        public static final IdServiceClient INSTANCE = new IdServiceClient();
    }

    public IdServiceClient() {
        connection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                IdLogger.logDebug("");
                IdServiceClient.this.service = IRemoteService.Stub.asInterface(service);
                try {
                    service.linkToDeath(deathRecipient, 0);
                } catch (RemoteException e) {
                    IdLogger.logException("", e);
                } catch (Exception e) {
                    IdLogger.logException("", e);
                }
                synchronized (lock) {
                    IdLogger.logDebug("");
                    lock.notify();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                IdLogger.logDebug("");
                IdServiceClient.this.service = null;
            }
        };
    }

    @Override
    public Intent createBindIntent()  {
        Intent intent = new Intent();

        ComponentName declaredCmp = new ComponentName(DeviceIdProvider.getServicePackage(""), "");
        intent.setComponent(declaredCmp);
        intent.setAction("");
        IdLogger.logDebug("");
        return intent;
    }

    @Override
    public void initSdk(Context context, String source, String str) {
        ServiceHolder.ServiceManager2.INSTANCE.initSdk(context, source, str);
    }
    @Override
    public boolean isSupported(String str) {
        return ServiceHolder.ServiceManager2.INSTANCE.checkSupported(str);
    }
    @Override
    public boolean isEnabled(String str) {
        return ServiceHolder.ServiceManager2.INSTANCE.isEnabled(str);
    }
    @Override
    public String getIdentifier(String str) {
        try {
            if (useLocal) {
                return queryLocal(str);
            }
            return ((IRemoteService) service).query(packageName, action, str);
        } catch (NullPointerException e) {
            IdLogger.logException("", e);
        } catch (Exception e) {
            IdLogger.logException("", e);
        }
        return (str == "") ? "" : "";
    }
}
