package converter;

/**
 * A one-input converter registered with the convert service (registerUnaryConverter); the method
 * that converts is apply, marked {@code @ConvertExec} in the implementations.
 */
public interface Converter<From, Result> {
    Result apply(From from);
}
