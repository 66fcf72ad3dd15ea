package converter;

/**
 * The name the converter implementations use for a one-input {@link Converter}.
 */
public interface Converter2<From, Result> extends Converter<From, Result> {
}
