/*
 * Two-way conversion contract in which convert maps D to P and reverse maps P back to D.
 */
package type.convert;

public interface Converter2<P, D> {
    D reverse(P param);
    P convert(D param);
}
