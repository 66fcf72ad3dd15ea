package operator;

/** a - b. */
public class SubtractOperator extends ExpressionOperator {
    @Override
    protected Object apply(Object a, Object b) {
        return num(a) - num(b);
    }
}
