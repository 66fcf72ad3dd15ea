package operator;

/** a < b, as numbers. */
public class LessThanOperator extends ExpressionOperator {
    @Override
    protected Object apply(Object a, Object b) {
        return num(a) < num(b);
    }
}
