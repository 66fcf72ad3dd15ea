package converter;

/**
 * A two-input converter registered with the convert service (registerBinaryConverter).
 */
public interface BinaryConverter<From, From2, Result> {
    Result apply(From from, From2 from2);
}
