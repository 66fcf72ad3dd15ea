package node;

/** A node of a parsed expression: its token type, and its value for the given variables. */
public interface ExpressionNode {
    /** The type of a node built from other nodes (not an operator token). */
    Object COMPOUND = "compound";

    Object getType();

    Object evaluate(java.util.Map<String, Object> variables);
}
