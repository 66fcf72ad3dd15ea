/*
 * Callback that receives an integer result and a string payload.
 */
package config2;

public interface ResultCallback {
    void onResult(int result, String data);
}
