package operator;

/** a || b, by ExpressionBuilder.isTruthy. */
public class OrOperator extends ExpressionOperator {
    @Override
    protected Object apply(Object a, Object b) {
        return app.expression.ExpressionBuilder.isTruthy(a) || app.expression.ExpressionBuilder.isTruthy(b);
    }
}
