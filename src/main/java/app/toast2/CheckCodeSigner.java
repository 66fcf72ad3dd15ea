package app.toast2;

/**
 * The local sign of the youth-mode server's password answers (check code and close), which the
 * callers compare, ignoring case, with the sign the server sent. The server signs its answer
 * (result, lock time, retry count and the caller's nonce) with a scheme and key that this tree
 * does not hold, so no local sign can be made here: {@link #sign} answers null, which matches no
 * server sign, and every such answer is treated as refused (youth mode stays on).
 */
public final class CheckCodeSigner {

    private CheckCodeSigner() {
    }

    public static String sign(boolean result, int lockTime, int retryTimes, String nonce) {
        return null;
    }
}
