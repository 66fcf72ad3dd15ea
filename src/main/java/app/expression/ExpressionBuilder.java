/*
 * Turns a flat list of expression tokens into a single tree of operator nodes. parse first rejects
 * the list if any token's type passes wf_2.v. reduceByPrecedence then folds binary operators, one
 * yh() level at a time from 5 down to 1, and collapseTernary folds each condition ? a : b run into
 * a TernaryOperator. Malformed input raises IllegalArgumentException carrying originTxt up to pos,
 * or IllegalStateException when the tokens do not end as exactly one node.
 */
package app.expression;

import com.bytedance.adsdk.v.yh.wf.wf_2;
import com.bytedance.adsdk.v.yh.wf.yh;

import node.ConditionalExpression;
import node.ExpressionNode;
import operator.AddOperator;
import operator.AndOperator;
import operator.DivideOperator;
import operator.EqualsOperator;
import operator.ExpressionOperator;
import operator.GreaterEqualOperator;
import operator.GreaterThanOperator;
import operator.LessEqualOperator;
import operator.LessThanOperator;
import operator.ModOperator;
import operator.MultiplyOperator;
import operator.NotEqualsOperator;
import operator.OrOperator;
import operator.SubtractOperator;
import operator.TernaryOperator;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class ExpressionBuilder {
    /**
     * Picks a fresh operator node from the middle token's yh type and hangs left and right on it;
     * any type without a case here, such as QUESTION or COLON, throws
     * UnsupportedOperationException naming the type.
     */
    private static ExpressionNode createNode(ExpressionNode left, ExpressionNode mid, ExpressionNode right) {
        ExpressionOperator operator;
        switch (((yh) mid.getType())) {
            case MINUS:
                operator = new SubtractOperator();
                break;
            case PLUS:
                operator = new AddOperator();
                break;
            case DIVISION:
                operator = new DivideOperator();
                break;
            case MULTI:
                operator = new MultiplyOperator();
                break;
            case MOD:
                operator = new ModOperator();
                break;
            case EQ:
                operator = new EqualsOperator();
                break;
            case NOT_EQ:
                operator = new NotEqualsOperator();
                break;
            case GT:
                operator = new GreaterThanOperator();
                break;
            case LT:
                operator = new LessThanOperator();
                break;
            case GT_EQ:
                operator = new GreaterEqualOperator();
                break;
            case LT_EQ:
                operator = new LessEqualOperator();
                break;
            case DOUBLE_AMP:
                operator = new AndOperator();
                break;
            case DOUBLE_BAR:
                operator = new OrOperator();
                break;
            default:
                throw new UnsupportedOperationException(mid.getType().toString());
        }
        operator.setLeft(left);
        operator.setRight(right);
        return operator;
    }

    /**
     * Binary operators are reduced before ternaries are collapsed, so each ternary part in a
     * well-formed list is already a single node. An empty list, or tokens left unfolded, fail the
     * size check.
     */
    public static ExpressionNode parse(List<ExpressionNode> nodes, String originTxt, int pos) {
        validateTokens(nodes, originTxt, pos);

        Deque<ExpressionNode> nodeDeque = collapseTernary(reduceByPrecedence(nodes, originTxt, pos));
        if (nodeDeque.size() != 1) {
            throw new IllegalStateException();
        }
        return nodeDeque.getFirst();
    }

    /**
     * When the node before the current one is a COLON, the condition, QUESTION, middle node and
     * COLON are popped and combined with the current node into one TernaryOperator. Example: [c,
     * ?, a, :, b] gives condition c, true branch a (held in falseNode) and false branch b. A
     * QUESTION never followed by a COLON stays in the output.
     */
    private static Deque<ExpressionNode> collapseTernary(Deque<ExpressionNode> deque) {
        Deque<ExpressionNode> outpoint = new LinkedList<>();
        for (ExpressionNode node : deque) {
            if (outpoint.isEmpty()) {
                outpoint.addLast(node);
                continue;
            }

            if (outpoint.peekLast().getType() == yh.COLON) {
                outpoint.pollLast();
                ExpressionNode falseNode = outpoint.pollLast();


                ExpressionNode questNode = outpoint.pollLast();
                if (questNode.getType() != yh.QUESTION) {
                    throw new IllegalStateException();
                }

                ExpressionNode conditionNode = outpoint.pollLast();
                ConditionalExpression conditionalExpression = new TernaryOperator();
                conditionalExpression.setCondition(conditionNode);

                conditionalExpression.setTrueExpr(falseNode);
                conditionalExpression.setFalseExpr(node);

                outpoint.addLast(conditionalExpression);
            } else {
                outpoint.addLast(node);
            }
        }
        return outpoint;
    }

    /**
     * null, Boolean false and negative numbers are false; everything else is true. Example: 0
     * gives true, -0.5f gives false, and an empty string gives true.
     */
    public static boolean isTruthy(Object value) {
        if (null == value)
            return false;
        if (value instanceof Boolean) {
            if (!((Boolean) value)) {
                return false;
            }
        }
        return !(value instanceof Number) || !(((Number) value).floatValue() < 0);
    }

    private static void validateTokens(List<ExpressionNode> nodes, String originTxt, int pos) {
        for (ExpressionNode token : nodes) {
            if (wf_2.v(token.getType())) {
                throw new IllegalArgumentException(originTxt.substring(0, pos));
            }
        }
    }

    /**
     * Each pass copies the deque left to right into a fresh output. When the last output token
     * passes yh.v and its yh() equals the current level, it and the token before it are popped and
     * joined with the current token through createNode. The result is pushed back, where it can
     * become the left operand of the next operator. Operators reporting yh() 5 are combined first,
     * and tokens of other levels pass through to later passes.
     */
    private static Deque<ExpressionNode> reduceByPrecedence(List<ExpressionNode> nodes, String originTxt, int pos) {
        Deque<ExpressionNode> deque = new LinkedList<>(nodes);
        for (int level = 5; level >= 1; level--) {
            Deque<ExpressionNode> outpoint = new LinkedList<>();
            for (ExpressionNode currentToken : deque) {
                if (outpoint.isEmpty()) {
                    outpoint.addLast(currentToken);
                } else {
                    if (yh.v(outpoint.peekLast().getType()) && ((yh) outpoint.peekLast().getType()).yh() == level) {
                        ExpressionNode operatorToken = outpoint.pollLast();
                        ExpressionNode lastToken = outpoint.pollLast();
                        // An operator with nothing before it, or with a neighbour that itself
                        // passes yh.v, cannot form a binary node.
                        if (lastToken == null || yh.v(lastToken.getType()) || yh.v(currentToken.getType())) {
//                error operation
                            throw new IllegalArgumentException(originTxt.substring(0, pos));
                        }
                        ExpressionNode compoundToken = createNode(lastToken, operatorToken, currentToken);
                        outpoint.addLast(compoundToken);
                    } else {
                        outpoint.addLast(currentToken);
                    }
                }
            }
            deque = outpoint;
        }
        return deque;
    }
}
