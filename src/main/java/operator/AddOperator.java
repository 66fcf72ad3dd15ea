package operator;

/** a + b: the sum of numbers, else the two joined as text. */
public class AddOperator extends ExpressionOperator {
    @Override
    protected Object apply(Object a, Object b) {
        return bothNumbers(a, b) ? (Object) (num(a) + num(b)) : String.valueOf(a) + b;
    }
}
