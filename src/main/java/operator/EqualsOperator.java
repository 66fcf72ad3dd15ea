package operator;

/** a == b: numbers by value, anything else by equals. */
public class EqualsOperator extends ExpressionOperator {
    @Override
    protected Object apply(Object a, Object b) {
        return bothNumbers(a, b) ? num(a) == num(b) : java.util.Objects.equals(a, b);
    }
}
