package com.rallerel.imgo.log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * The TCP part of the network diagnosis: connects to port 80 of each address the host resolved
 * to, and reports each attempt's time or failure as text lines to the callback.
 */
public class TcpConnectionTest {

    public interface TcpCallback {
        void onLineEnd(String line);

        void onText(String line);
    }

    private static final int PORT = 80;
    private static final int TIMEOUT_MS = 6000;
    private static final int TRIES = 4;

    private static volatile TcpConnectionTest instance;

    /** The resolved addresses to test, with their text forms at the same index. */
    public InetAddress[] inetAddressList;
    public List<String> domainIpList;
    private TcpCallback callback;

    private TcpConnectionTest() {
    }

    public static TcpConnectionTest getInstance() {
        if (instance == null) {
            synchronized (TcpConnectionTest.class) {
                if (instance == null) {
                    instance = new TcpConnectionTest();
                }
            }
        }
        return instance;
    }

    public void setCallback(TcpCallback callback) {
        this.callback = callback;
    }

    /** True when at least one connection to some address succeeded. */
    public boolean runTest() {
        if (inetAddressList == null || inetAddressList.length == 0) {
            text("DNS解析失败,主机地址不可达");
            lineEnd("");
            return false;
        }
        boolean anySuccess = false;
        for (int i = 0; i < inetAddressList.length; i++) {
            InetAddress address = inetAddressList[i];
            String ip = domainIpList != null && i < domainIpList.size() ? domainIpList.get(i) : address.getHostAddress();
            long total = 0;
            int successes = 0;
            StringBuilder times = new StringBuilder();
            for (int t = 0; t < TRIES; t++) {
                long start = System.currentTimeMillis();
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(address, PORT), TIMEOUT_MS);
                    long used = System.currentTimeMillis() - start;
                    total += used;
                    successes++;
                    times.append(used).append("ms ");
                } catch (IOException e) {
                    times.append("-1 ");
                }
            }
            text("connect to " + ip + ":" + PORT + " " + times.toString().trim());
            if (successes > 0) {
                anySuccess = true;
                text(" average " + (total / successes) + "ms");
            }
            lineEnd(ip);
        }
        return anySuccess;
    }

    private void text(String line) {
        if (callback != null) {
            callback.onText(line);
        }
    }

    private void lineEnd(String line) {
        if (callback != null) {
            callback.onLineEnd(line);
        }
    }
}
