package app.player2;

public interface StateQueryable {

    boolean isPlaying();
}
