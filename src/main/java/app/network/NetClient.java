package app.network;

/** The network client an AppLogClient sends its requests through. */
public interface NetClient {
}
