/*
 * Routes calls on bridge clients through a dynamic proxy that checks the msp core app and, when
 * needed, wakes it before forwarding the call. createProxy wraps a client in
 * InnerInvocationHandler. Each invocation reads the installed core package, then either starts the
 * core activity (IPC disabled) or asks the core binder to start the target component (IPC
 * enabled), and parks the calling thread on a CountDownLatch for at most five seconds. Latches
 * live per thread id in one shared map, released by the result receiver built here or by the core
 * binder's callback. Afterwards the handler validates the client bundle and version, may trigger
 * installation, adds common SDK data and invokes the real method.
 */
package com.heytap.mspsdk.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Pair;

import com.heytap.msp.IMspCoreBinder;
import com.heytap.msp.IResult;
import com.heytap.mspsdk.core.SdkRunTime;
import com.heytap.mspsdk.exception.MspSdkException;
import com.heytap.mspsdk.executor.MspExecutors;
import com.heytap.mspsdk.guide.IMspCoreInstaller;
import com.heytap.mspsdk.log.MspLog;
import com.heytap.login.ActivityTracker;
import com.heytap.mspsdk.util.MspUtils;
import com.ixtavio.process.bridge.client.BaseActivityClient;
import com.ixtavio.process.bridge.client.BaseProviderClient;
import com.ixtavio.process.bridge.client.BaseServiceClient;
import com.ixtavio.process.bridge.provider.BridgeException;
import com.ixtavio.process.bridge.provider.BridgeExecuteException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Wraps bridge clients in dynamic proxies that make sure the msp core app is installed and
 * connected before each call is forwarded.
 */
public class ApiProxy<T> {

  public static final String TAG = "ApiProxy";

  /**
   * Maps a waiting thread's id to the latch it blocks on; the map is raw-typed, so readers cast
   * values to CountDownLatch. Every release path counts down all entries, so every thread waiting
   * on one wake-up resumes together.
   */
  private ConcurrentHashMap latches = new ConcurrentHashMap();

  /**
   * Serializes the pending-check and registration in invoke with the release loop in the result
   * receiver.
   */
  private Object lock = new Object();

  /**
   * Creates a proxy that implements the first interface of {@code targetObject} and delegates
   * every call to it.
   */
  public <T> T createProxy(T targetObject) {
    T delegatorObj = null;
    if (targetObject == null) {
      throw new RuntimeException("The instance of 'target' is null");
    }
    // getInterfaces returns only interfaces declared directly on the target's class, and only the
    // first is proxied, so methods of any other interface are not reachable through the returned
    // object.
    Class<?>[] interfaces = targetObject.getClass().getInterfaces();

    if (interfaces != null && interfaces.length > 0) {
      MspLog.iIgnore(TAG, "interfaces length " + interfaces.length);
      for (Class<?> clazz : interfaces) {
        MspLog.iIgnore(TAG, "interfaces clazz name is " + clazz.getSimpleName());
      }
      delegatorObj = (T) Proxy.newProxyInstance(targetObject.getClass().getClassLoader(),
          new Class[]{targetObject.getClass().getInterfaces()[0]},
          new InnerInvocationHandler<T>(targetObject));
    } else {
      throw new RuntimeException(
          "The instance of 'target' doesn't implement an interface, please add 'makeInterface=true' at your moudle's BridgeTarget annotation");
    }

    return delegatorObj;
  }

  /**
   * The static field is initialized when this holder class is first used, so the single ApiProxy
   * is created lazily and class initialization keeps that creation to one thread.
   */
  public static class InstanceHolder {

    public static final ApiProxy instance = new ApiProxy();

    public static ApiProxy getInstance() {
      return instance;
    }
  }

  /**
   * Private so getInstance is the only way to obtain the shared instance and its latch map.
   */
  private ApiProxy() {

  }

  public static ApiProxy getInstance() {
    return InstanceHolder.getInstance();
  }

  /**
   * Non-static so it reaches the enclosing instance's latches and lock; one handler is bound to
   * one target for the proxy's lifetime.
   */
  public class InnerInvocationHandler<T> implements InvocationHandler {

    public T target;

    public InnerInvocationHandler(T target) {
      this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws
        Throwable {
      Object returnObj = null;
      // A null packageInfo means the core app is not installed; the wake-up only runs when a
      // package exists and isMspCoreSupported accepts it.
      PackageInfo packageInfo = MspUtils.getMspCorePackageInfo(SdkRunTime.getInstance().getContext());
      boolean mspCoreInstalled = MspUtils.isMspCoreSupported(packageInfo);
      if (null != packageInfo && mspCoreInstalled) {
        // Activity clients skip the wake-up and go straight to the bundle checks.
        if (!(this.target instanceof BaseActivityClient)) {
          if (!SdkRunTime.getInstance().isIpcEnabled(null)) {
            MspLog.iIgnore(TAG, "InnerInvocationHandler method [" + method + "], IPC disabled");

            final CountDownLatch latch = new CountDownLatch(1);
            synchronized (lock) {
              // Only a thread that finds no pending latch launches the core activity. Example:
              // threads A and B call together; A sees no pending latch, registers and posts the
              // launch; B then sees A's latch at count 1, so it only registers and waits for the
              // same launch.
              boolean canStart = !hasPendingLatch();
              latches.put(Thread.currentThread().getId(), latch);
              if (canStart) {
                MspExecutors.getInstance().execute(new Runnable() {
                  @Override
                  public void run() {
                    try {
                      startCoreActivity(InnerInvocationHandler.this.target);
                    } catch (Exception e) {
                      e.printStackTrace();
                      MspLog.e(TAG, e);
                      Collection<CountDownLatch> countDownLatches = latches
                          .values();
                      if (!countDownLatches.isEmpty()) {
                        for (CountDownLatch latch : countDownLatches) {
                          if (latch.getCount() > 0) {
                            latch.countDown();
                          }
                        }
                      }
                      MspLog.iIgnore(TAG, "start Activity error latch countDown()");
                    }
                  }
                });
              }
            }
            long beginTime = System.currentTimeMillis();
            MspLog.iIgnore(TAG, "InnerInvocationHandler method [" + method + "]"
                + ", await connect begin");
            // await returns on release or after 5000 ms and its result is ignored, so the call
            // proceeds either way; clearing the map lets the next call find no pending latch and
            // start a new wake-up.
            latch.await(5 * 1000, TimeUnit.MILLISECONDS);
            latches.clear();
            long endTime = System.currentTimeMillis();
            MspLog.iIgnore(TAG, "InnerInvocationHandler method [" + method + "]"
                + ", await connect end, cost " + (endTime - beginTime) + " ms");
          } else {
            // Carries the target's authority or service intent so the core knows which component
            // to start.
            final Bundle bundle = new Bundle();
            //将目标清单注册的authority存入bundle
            putTargetExtras(this.target, bundle);

            final CountDownLatch latch = new CountDownLatch(1);
            synchronized (lock) {
              // When another thread's start is still pending, no new call is made; this thread's
              // latch is still released by that call's onResult, which counts down every latch
              // registered at that moment.
              if (hasPendingLatch()) {
                //如果已经触发了目标cp的激活，后面的方法利用已有的latch
              } else {
                SdkRunTime.getInstance().getCoreBinder()
                    .call("start_target_cp",
                        bundle,
                        new IResult.Stub() {
                          @Override
                          public void onResult(int code) throws RemoteException {
                            // Its own latch is counted down first because it may not be in the map
                            // yet when the callback arrives.
                            if (latch.getCount() > 0) {
                              latch.countDown();
                              MspLog.iIgnore(TAG, "onResult latch countDown()");
                            }
                            Collection<CountDownLatch> countDownLatches = latches
                                .values();
                            MspLog.iIgnore(TAG, "onResult latches size " + countDownLatches
                                .size());
                            if (!countDownLatches.isEmpty()
                                && countDownLatches.size() > 0) {
                              for (CountDownLatch latch : countDownLatches) {
                                if (latch.getCount() > 0) {
                                  latch.countDown();
                                  MspLog.iIgnore(TAG, "onResult latches countDown()");
                                }
                              }
                            }
                          }
                        });
              }
              // If onResult already ran, the latch is at zero and is not registered, so later
              // callers do not treat it as pending.
              if (latch.getCount() > 0) {
                latches.put(Thread.currentThread().getId(), latch);
              }
            }
            long beginTime = System.currentTimeMillis();
            MspLog.iIgnore(TAG,
                "InnerInvocationHandler start target cp, method [" + method + "]"
                    + ", await connect begin");
            latch.await(5 * 1000, TimeUnit.MILLISECONDS);
            latches.clear();
            long endTime = System.currentTimeMillis();
            MspLog.iIgnore(TAG,
                "InnerInvocationHandler start target cp, method [" + method + "]"
                    + ", await connect end, cost " + (endTime - beginTime)
                    + " ms");
          }
        }
      }

      // Takes the data bundle of whichever client type the target is; a target of any other type
      // leaves it null and is rejected below with 2004.
      Bundle clientBundle = null;
      if (this.target instanceof BaseProviderClient) {
        clientBundle = ((BaseProviderClient) this.target).getData();
      } else if (target instanceof BaseServiceClient) {
        clientBundle = ((BaseServiceClient) this.target).getData();
      } else if (target instanceof BaseActivityClient) {
        clientBundle = ((BaseActivityClient) this.target).getData();
      }
      // Retention dialog text reaches the installer only when both title and content are
      // non-empty; otherwise pair stays null.
      Pair pair = null;
      if (clientBundle != null) {
        String title = clientBundle.getString("retention_dialog_title");
        String content = clientBundle.getString("retention_dialog_content");
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
          pair = new Pair(title, content);
        }
      }

      // With no core package the installer is started and the call fails with 2000; when
      // installMspCore returns false the call continues to the checks below.
      if (packageInfo == null) {
        if (installMspCore(SdkRunTime.getInstance().getContext(), pair)) {
          throw new MspSdkException(2000, "installing msp core app");
        }
      }

      int appMinVersionCode = 0;
      String callingPkg = null;
      if (clientBundle != null) {
        appMinVersionCode = clientBundle.getInt("msp_app_min_versioncode");
        callingPkg = clientBundle.getString("msp_sdk_kit_name");
      }

      // This check sits after the install attempt, so a missing core app is reported before a
      // missing bundle.
      if (clientBundle == null) {
        throw new MspSdkException(2004, "bundle of IPC is null");
      }

      if (appMinVersionCode == 0) {
        throw new MspSdkException(2002,
            "missing value of msp_app_min_versioncode in your client bundle");
      }

      if (TextUtils.isEmpty(callingPkg)) {
        throw new MspSdkException(2003,
            "missing value of msp_sdk_kit_name in your client bundle");
      }

      int versionCode = 0;
      if (packageInfo != null) {
        versionCode = packageInfo.versionCode;
      }

      // Example: appMinVersionCode 300 with installed versionCode 250 starts the installer and
      // throws 2001. With no package, versionCode stays 0, so any positive minimum takes this
      // branch.
      if (versionCode < appMinVersionCode) {
        MspLog.iIgnore(TAG,
            "need download the newest app, [appMinVersionCode,versionCode] is ["
                + appMinVersionCode + ","
                + versionCode + "]");
        if (installMspCore(SdkRunTime.getInstance().getContext(), pair)) {
          throw new MspSdkException(2001, "installing the newest msp core app");
        }
      }

      MspLog.iIgnore(TAG,
          "before invoke [" + method.getName() + "], thread name " + Thread.currentThread()
              .getName());

      try {
        //在common bundle加版本，sdk名称等通用参数
        clientBundle.putBundle("msp_sdk_common_bundle", buildSdkBundle(callingPkg));
        returnObj = method.invoke(this.target, args);
        MspLog.iIgnore(TAG, "after invoke [" + method.getName() + "]");
      } catch (InvocationTargetException e) {
        // Reflection wraps the target's exceptions; a BridgeException becomes an MspSdkException
        // with the same code and message, any other cause is rethrown unwrapped, and a missing
        // cause rethrows the wrapper.
        Throwable cause = e.getCause();
        if (cause == null) {
          throw e;
        } else if (cause instanceof BridgeException) {
          int code = ((BridgeException) cause).getCode();
          String message = cause.getMessage();
          throw new MspSdkException(code, message);
        } else {
          throw cause;
        }
      }

      return returnObj;
    }
  }

  /**
   * Builds the receiver passed to the core activity. With a null Handler, onReceiveResult runs on
   * whichever thread delivers the result. Code 1000 stores the binder found under msp_core_binder
   * in SdkRunTime and releases every registered latch; all other codes are ignored.
   */
  public ResultReceiver createResultReceiver() {
    ResultReceiver resultReceiver = new ResultReceiver(null) {
      @Override
      public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        MspLog.iIgnore(TAG,
            "MspResultReceiver onReceiveResult " + resultCode + ", thread name " + Thread
                .currentThread().getName());
        switch (resultCode) {
          case 1000:
            synchronized (lock) {
              IBinder coreBinder = resultData.getBinder("msp_core_binder");
              IMspCoreBinder iMspCoreBinder = IMspCoreBinder.Stub
                  .asInterface(coreBinder);
              // asInterface returns null for a null binder, in which case the stored core binder
              // is left unchanged but the latches are still released.
              if (null != iMspCoreBinder) {
                MspLog.iIgnore(TAG, "MspResultReceiver onReceiveResult takes core binder");
                SdkRunTime.getInstance().setCoreBinder(iMspCoreBinder);
              }

              Collection<CountDownLatch> countDownLatches = latches.values();

              MspLog.iIgnore(TAG, "MspResultReceiver onReceiveResult latches size " + countDownLatches
                      .size()
              );
              if (!countDownLatches.isEmpty()
                  && countDownLatches.size() > 0) {
                for (CountDownLatch latch : countDownLatches) {
                  latch.countDown();
                  MspLog.iIgnore(TAG, "MspResultReceiver onReceiveResult latches countDown()");
                }
              }
            }
            break;
          default:
            break;
        }
      }
    };

    // Callers get the parcel copy, not the anonymous subclass itself.
    return copyResultReceiver(resultReceiver);
  }

  /**
   * Writing a ResultReceiver to a Parcel and reading it back yields a plain ResultReceiver whose
   * send forwards through binder to the original, so the receiving process never needs this
   * anonymous subclass's class.
   */
  private ResultReceiver copyResultReceiver(ResultReceiver resultReceiver) {
    Parcel parcel = Parcel.obtain();
    resultReceiver.writeToParcel(parcel, 0);
    // The read must start at the beginning of what was just written.
    parcel.setDataPosition(0);
    ResultReceiver copyReceiver = ResultReceiver.CREATOR
        .createFromParcel(parcel);
    parcel.recycle();
    return copyReceiver;
  }

  /**
   * Returns true if a registered latch has not been released yet.
   */
  private boolean hasPendingLatch() {
    for (Object value : latches.values()) {
      if (((CountDownLatch) value).getCount() > 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Provider clients contribute their authority and service clients their service intent; if the
   * lookup throws, the error is logged and the key is simply absent from the bundle.
   */
  private <T> void putTargetExtras(T target, Bundle bundle) {
    if (target instanceof BaseProviderClient) {
      try {
        String authority = ((BaseProviderClient) target).getAuthority();
        bundle.putString("target_authority", authority);
        MspLog.iIgnore(TAG,
            "target_authority, " + authority);
      } catch (BridgeExecuteException e) {
        e.printStackTrace();
        MspLog.e(TAG, e);
      }
    } else if (target instanceof BaseServiceClient) {
      try {
        Intent targetServiceIntent = ((BaseServiceClient) target).getServiceIntent();
        bundle.putParcelable("target_service_intent", targetServiceIntent);
        MspLog.iIgnore(TAG,
                "target_service_intent, " + targetServiceIntent.toUri(0));
      } catch (BridgeExecuteException e) {
        e.printStackTrace();
        MspLog.e(TAG, e);
      }
    }
  }

  /**
   * Sends the core activity the result receiver plus the same target extras that putTargetExtras
   * would add, using intent extras instead of a bundle.
   */
  private <T> void startCoreActivity(T target) {
    Intent intent = new Intent("com.heytap.msp.action.CORE");

    ResultReceiver resultReceiver = createResultReceiver();
    intent.putExtra("msp_result_receiver", resultReceiver);

    if (target instanceof BaseProviderClient) {
      try {
        String authority = ((BaseProviderClient) target).getAuthority();
        intent.putExtra("target_authority", authority);
        MspLog.iIgnore(TAG,
            "target_authority, " + authority);
      } catch (BridgeExecuteException e) {
        e.printStackTrace();
        MspLog.e(TAG, e);
      }
    } else if (target instanceof BaseServiceClient) {
      try {
        Intent targetServiceIntent = ((BaseServiceClient) target).getServiceIntent();
        intent.putExtra("target_service_intent", targetServiceIntent);
        MspLog.iIgnore(TAG,
                "target_service_intent, " + targetServiceIntent.toUri(0));
      } catch (BridgeExecuteException e) {
        e.printStackTrace();
        MspLog.e(TAG, e);
      }
    }

    Activity currentActivity = ActivityTracker
        .INSTANCE.getCurrentActivity();
    // The tracked foreground activity starts it directly; otherwise the application context is
    // used, which requires FLAG_ACTIVITY_NEW_TASK, and the extra flag keeps the launch out of
    // recents.
    if (currentActivity != null) {
      currentActivity.startActivity(intent);
    } else {
      intent.addFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
      SdkRunTime.getInstance().getContext().startActivity(intent);
    }
  }

  /**
   * Common fields attached to every forwarded call: the SDK version code and name, the host app's
   * package name and the kit name read from the client bundle.
   */
  private Bundle buildSdkBundle(String kitName) {
    Bundle bundle = new Bundle();
    bundle.putInt("msp_sdk_version_code", 2000016);
    bundle.putString("msp_sdk_verison_name", "2.0.0.16");
    bundle.putString("msp_sdk_calling_pkg",
        SdkRunTime.getInstance().getContext().getPackageName());
    bundle.putString("msp_sdk_kit_name", kitName);
    return bundle;
  }

  /**
   * Loads the installer by name so the class can be absent from the build. Returns false only when
   * Class.forName fails; it returns true otherwise, including when getInstance or install throws
   * or the instance is not an IMspCoreInstaller.
   */
  private boolean installMspCore(Context context, Pair objs) {
    Class mspCoreInstallerClass = null;
    try {
      mspCoreInstallerClass = Class
          .forName("com.heytap.mspsdk.guide.MspCoreInstaller");
      Object mspCoreInstaller = mspCoreInstallerClass.getMethod("getInstance")
          .invoke(mspCoreInstallerClass);
      if (mspCoreInstaller instanceof IMspCoreInstaller) {
        ((IMspCoreInstaller) mspCoreInstaller)
            .install(SdkRunTime.getInstance().getContext(), objs);
      } else {
        MspLog.e(TAG, "object is not IMspCoreInstaller");
      }
    } catch (Exception e) {
      e.printStackTrace();
      MspLog.e(TAG, e);
    }
    if (mspCoreInstallerClass == null) {
      MspLog.e(TAG, "MspCoreInstaller dos not exist");
      return false;
    }

    return true;
  }
}
