package app.prinodor;

/**
 * Converts one value into another; used to bridge the two Prinodor request and response types.
 */
public interface Converter2<From, To> {
    To convert(From from);
}
