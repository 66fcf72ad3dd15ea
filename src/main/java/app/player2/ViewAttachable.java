package app.player2;

public interface ViewAttachable {

    void attachView(PlayerView2 playerView);

}
