package app.player2;

import android.view.View;

public interface PlayerView2 {

    View getVideoView();

    View getCoverView();

    void replay();

    void releasePlayer();

}
