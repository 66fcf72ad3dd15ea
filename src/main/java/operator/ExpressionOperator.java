package operator;

import java.util.Map;

import node.ExpressionNode;

/** A binary operator node: it evaluates both sides and applies itself to the two values. */
public abstract class ExpressionOperator implements ExpressionNode {
    protected ExpressionNode left;
    protected ExpressionNode right;

    public void setLeft(ExpressionNode left) {
        this.left = left;
    }

    public void setRight(ExpressionNode right) {
        this.right = right;
    }

    @Override
    public Object getType() {
        return COMPOUND;
    }

    @Override
    public Object evaluate(Map<String, Object> variables) {
        return apply(left.evaluate(variables), right.evaluate(variables));
    }

    protected abstract Object apply(Object a, Object b);

    /** A value as a number: numbers as they are, text parsed, anything else fails. */
    protected static double num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 1 : 0;
        }
        return Double.parseDouble(String.valueOf(v));
    }

    protected static boolean bothNumbers(Object a, Object b) {
        return a instanceof Number && b instanceof Number;
    }
}
