/*
 * Keeps a set of domains re-resolved on a dedicated background looper thread and forwards each
 * fresh address list to one listener. start creates the thread and its DnsEventHandler, addDomain
 * posts a message with what = 100 to it, and release stops the handler and quits the thread. Calls
 * to addDomain made before start or after release are dropped. The handler resolves one domain at
 * a time by blocking its thread until the lookup finishes, then re-posts the domain to itself, so
 * every added domain keeps being refreshed until release. The shared lock object serializes start,
 * addDomain and release.
 */
package app.player.dns;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.utils.StringUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DnsThreadManager {
    public HandlerThread handlerThread;
    public DnsEventHandler handler;
    public boolean httpDnsEnabled = false;
    public Object lock = new Object();
    public IpUpdateListener listener;
    /**
     * Fixed adapter handed to the handler, so setListener can replace or clear the outer listener
     * at any time without touching the handler.
     */
    public IpUpdateListener ipListener = new IpUpdateListener() {
        @Override
        public void updateIPs(String domain, List<String> ip) {
            if(listener != null)
                listener.updateIPs(domain, ip);
        }
    };

    public final String tag(){
        return DnsThreadManager.class.getSimpleName() + "-" + hashCode();
    }

    public DnsThreadManager setListener(IpUpdateListener ipUpdateListener){
        this.listener = ipUpdateListener;
        return this;
    }

    /**
     * Each call starts its own refresh cycle; adding the same domain twice makes it resolve twice
     * as often.
     */
    public void addDomain(String domain) {
        synchronized (lock) {
            DebugLog.i(tag(), "send addDomain Msg:" + domain);
            if(null != handler && !handler.isReleased()) {
                Message message = new Message();
                message.what = 100;
                message.obj = domain;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * httpDnsEnabled is read only in start, so it must be set before start to reach the handler;
     * later changes do not affect a running handler.
     */
    public void setHttpDnsEnabled(boolean enabled) {
        httpDnsEnabled = enabled;
    }

    /**
     * The handler is marked released before the thread quits, which wakes a handler blocked on a
     * lookup so the thread can exit; messages already due still run under quitSafely, and they
     * return early because released is set.
     */
    public void release() {
        synchronized (lock) {
            DebugLog.i(tag(), "release in");
            try {
                if (null != handler) {
                    handler.release();
                    handler = null;
                }
                if(handlerThread != null) {
                    handlerThread.quitSafely();
                    handlerThread = null;
                }
                DebugLog.i(tag(), "release success");
            }catch (Exception e){
                DebugLog.i(tag(), "release exception");
                e.printStackTrace();
            }
            DebugLog.i(tag(), "release out");
        }
    }

    public void start() {
        synchronized (lock) {
            DebugLog.i(tag(), "start in");
            try {
                if (handlerThread == null) {
                    // The second argument is the thread priority; the handler is built on this
                    // thread's looper, so all lookups run there one after another.
                    handlerThread = new HandlerThread("mgtvmp_jDns", 10);
                    handlerThread.start();
                    handler = new DnsEventHandler(handlerThread.getLooper(), httpDnsEnabled);
                    handler.setListener(ipListener);
                    DebugLog.i(tag(), "start success");
                } else {
                    DebugLog.i(tag(), "start already");
                }
            }catch (Exception e){
                DebugLog.i(tag(), "start error");
                e.printStackTrace();
            }
            DebugLog.i(tag(), "start out");
        }
    }

    public interface IpUpdateListener{
        void updateIPs(String domain, List<String> ip);
    }

    public static class DnsEventHandler extends Handler {
        public volatile boolean released = false;
        public Map<String, List<String>> cache = Collections.synchronizedMap(new HashMap<String, List<String>>());
        public Object lock = new Object();
        public IpUpdateListener listener;
        public boolean httpDns;

        public DnsEventHandler(Looper looper, boolean useHttpDns){
            super(looper);
            httpDns = useHttpDns;
        }

        public final String tag(){
            return "DnsThreadManager-EventHandler-"+hashCode();
        }

        @Override
        public void handleMessage(Message msg) {
            // Only message code 100 is handled; it carries the domain in obj, and both addDomain
            // and the reschedules below use it.
            if (msg.what == 100)
                domainResolve((String)msg.obj);
        }

        public void setListener(IpUpdateListener ipUpdateListener){
            this.listener = ipUpdateListener;
        }

        public void domainResolve(final String domain){
            // Empty strings and literal IP addresses are skipped, since there is nothing to
            // resolve.
            if(StringUtil.isEmpty(domain) || IpUtils.isIpAddress(domain)){
                DebugLog.d(tag(), "domainResolve invalid");
                return;
            }
            if(released) {
                DebugLog.d(tag(), "domainResolve iReleased 1");
                listener = null;
                return;
            }
            HostResolver resolver = new HostResolver();
            resolver.setListener(new HostResolver.ResolveListener() {
                @Override
                public void onDnsStart(HostResolver resolver) {

                }

                @Override
                public void onDnsSuc(HostResolver resolver, String[] ips) {

                }

                @Override
                public void onDnsFail(HostResolver resolver) {

                }

                // Only onDnsFinish does work: it wakes the wait loop below. The other callbacks
                // stay empty because the result is read from the resolver afterwards.
                @Override
                public void onDnsFinish(HostResolver resolver) {
                    synchronized (lock){
                        lock.notifyAll();
                    }
                }
            });
            // The net type is stored before start so the task created inside start picks it up,
            // which adds 10000 to any recorded error code.
            resolver.setNetType(1);
            // FREE_HTTP_DNS has no case of its own in HostResolver.start, so this runs the system
            // lookup on a new thread.
            resolver.start(domain, HostResolver.ResolveMode.FREE_HTTP_DNS, httpDns);
            // Blocks this handler thread until the lookup finishes or release is called. Since
            // isResolving is checked while holding the lock, a finish that happens first is not
            // missed, and an interrupt just loops back to the check.
            synchronized (lock) {
                while (resolver.isResolving() && !released) {
                    DebugLog.d(tag(), "domainResolve wait in");
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // After release the result is dropped and the listener cleared, so no update reaches
            // the manager's listener.
            if (released){
                listener = null;
                DebugLog.d(tag(), "domainResolve iReleased 2");
                return;
            }
            final String[] ips = resolver.getIps();
            Message message;
            // An empty result retries the same domain after 600000 ms (10 minutes), while a
            // successful lookup is refreshed after 60000 ms (1 minute).
            if(null == ips || ips.length <= 0) {
                DebugLog.d(tag(), "domainResolve empty out");
                message = new Message();
                message.what = 100;
                message.obj = domain;
                sendMessageDelayed(message, 600000);
                return;
            }
            // sIps is used only for the log line below.
            String sIps = MgtvMediaPlayer.IPList.formatIPList(ips);
            DebugLog.d(tag(), "domainResolve ips:" + sIps);
            // Arrays.asList gives a fixed-size list backed by the ips array.
            List<String> host = Arrays.asList(ips);
            if(null != listener)
                listener.updateIPs(domain, host);

            message = new Message();
            message.what = 100;
            message.obj = domain;
            sendMessageDelayed(message, 60000);
        }

        public boolean isReleased() {
            return released;
        }

        public void release() {
            // released is set before notifying, so a woken wait loop sees it and exits.
            released = true;
            synchronized (lock) {
                lock.notifyAll();
            }
            cache.clear();
        }
    }
}
