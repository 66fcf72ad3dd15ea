// Stands in for converter.Converter, the one-input converter type of the app's conversion
// service (IConvertService.registerUnaryConverter); the package has no source in the tree.
package converter;

public interface Converter<From, Result> {
    Result apply(From from);
}
