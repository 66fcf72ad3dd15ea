package operator;

/** a / b (floating point). */
public class DivideOperator extends ExpressionOperator {
    @Override
    protected Object apply(Object a, Object b) {
        return num(a) / num(b);
    }
}
