package node;

/** "condition ? trueExpr : falseExpr". */
public abstract class ConditionalExpression implements ExpressionNode {
    protected ExpressionNode condition;
    protected ExpressionNode trueExpr;
    protected ExpressionNode falseExpr;

    public void setCondition(ExpressionNode condition) {
        this.condition = condition;
    }

    public void setTrueExpr(ExpressionNode trueExpr) {
        this.trueExpr = trueExpr;
    }

    public void setFalseExpr(ExpressionNode falseExpr) {
        this.falseExpr = falseExpr;
    }

    @Override
    public Object getType() {
        return COMPOUND;
    }
}
