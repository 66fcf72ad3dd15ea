// Stands in for converter.BinaryConverter, the two-input converter type of the app's conversion
// service (IConvertService.registerBinaryConverter).
package converter;

public interface BinaryConverter<From, From2, Result> {
    Result apply(From from, From2 from2);
}
