/*
 * Builds a controller from a type key; the variance markers allow substitution.
 */
package app.ad.patch

interface ControllerFactory<out ICONTROLLER, in TYPE> {
    
    
    fun create(type: TYPE) : ICONTROLLER
    
}
