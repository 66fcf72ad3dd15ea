/*
 * Groups action codes as string constants. Because each is a const val, its value is inlined where
 * it is used, and codes match as text, not as numbers.
 */
package promo

object ActionCode {
    const val code1001 = "1001"
    const val code1002 = "1002"
    const val code1003 = "1003"
    const val code1004 = "1004"
    const val code1005 = "1005"
    const val code1007 = "1007"
    const val code1010 = "1010"
    const val code1012 = "1012"
    const val code1100 = "1100"

    const val code10040 = "10040"

    const val code10050 = "10050"
    const val code10051 = "10051"
    const val code10052 = "10052"
    const val code10053 = "10053"
    const val code10054 = "10054"
    const val code10056 = "10056"
    const val code10057 = "10057"
    const val code10043 = "10043"
    const val code10044 = "10044"
}
