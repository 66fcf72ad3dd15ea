// Stand-in for the app-update (SAU) SDK's client callback (com.valberen.sau.common.client.a_2),
// which no registry serves: the SDK calls a(package, result) after an update query, c(package,
// installResult) after an install, and d(package, done, total, speed, status) while downloading.
package com.valberen.sau.common.client;

public abstract class a_2 {
    public a_2() {
    }

    public void a(String packageName, int requestResult) {
    }

    public void c(String packageName, int installResult) {
    }

    public void d(String packageName, long downProgress, long totalProgress, long downSpeed, int currentDownStatus) {
    }
}
