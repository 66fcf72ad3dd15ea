/*
 * Single-method contract that turns a PARAM value into a TYPE value.
 */
package player.api;

public interface Converter2<TYPE, PARAM> {
    TYPE convert(PARAM param);
}
