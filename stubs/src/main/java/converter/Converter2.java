// Stands in for converter.Converter2, the one-input converter that the app's converters
// (FilmVideoConverter, HistoryEntityConverter, ...) implement and register as unary converters.
package converter;

public interface Converter2<From, Result> extends Converter<From, Result> {
}
