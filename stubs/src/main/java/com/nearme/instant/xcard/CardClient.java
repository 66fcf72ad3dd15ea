// Stand-in for the quick-app card engine client, which this build does not carry.
package com.nearme.instant.xcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.hapjs.card.api.Card;

/**
 * Entry of the card engine. No engine is installed here: initialisation reports a failure, the
 * platform version is 0, and cards created anyway never render.
 */
public final class CardClient {
    public static final int ERROR_NO_ENGINE = -1;

    private static final CardClient INSTANCE = new CardClient();

    private CardInterceptor cardInterceptor;
    private LaunchInterceptor launchInterceptor;

    public interface CardInterceptor {
        boolean intercept(String appId, String card, String uri);
    }

    public interface LaunchInterceptor {
        void onLaunch(Intent intent, String session);
    }

    private CardClient() {
    }

    public static CardClient getInstance() {
        return INSTANCE;
    }

    public static void initAsync(Context context, ICardEngineCallback callback) {
        if (callback != null) {
            callback.onInitFailure(ERROR_NO_ENGINE, new IllegalStateException("card engine not installed"));
        }
    }

    public static int getCardPlatformVersion(Context context) {
        return 0;
    }

    public Card createCardOnActivity(Activity activity) {
        return new InstantCard(activity);
    }

    public void setCardInterceptor(CardInterceptor interceptor) {
        this.cardInterceptor = interceptor;
    }

    public void setLaunchInterceptor(LaunchInterceptor interceptor) {
        this.launchInterceptor = interceptor;
    }
}
