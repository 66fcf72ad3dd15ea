package operator;

import java.util.Map;

import app.expression.ExpressionBuilder;
import node.ConditionalExpression;

/** "condition ? trueExpr : falseExpr": only the chosen branch is evaluated. */
public class TernaryOperator extends ConditionalExpression {
    @Override
    public Object evaluate(Map<String, Object> variables) {
        return ExpressionBuilder.isTruthy(condition.evaluate(variables))
                ? trueExpr.evaluate(variables) : falseExpr.evaluate(variables);
    }
}
