// Stands in for com.bytedance.adsdk.v.yh.wf.yh of ByteDance's ad SDK expression engine (obfuscated
// name; not in the first commit, served by no registry): the operator tokens of an expression, each
// with its precedence level (yh(): 5 multiplicative, 4 additive, 3 relational, 2 equality, 1 logical,
// 0 the ternary marks), as in C-like languages. v tells whether a token type is one of them.
package com.bytedance.adsdk.v.yh.wf;

public enum yh {
    MULTI(5), DIVISION(5), MOD(5),
    PLUS(4), MINUS(4),
    GT(3), LT(3), GT_EQ(3), LT_EQ(3),
    EQ(2), NOT_EQ(2),
    DOUBLE_AMP(1), DOUBLE_BAR(1),
    QUESTION(0), COLON(0);

    private final int level;

    yh(int level) {
        this.level = level;
    }

    public int yh() {
        return level;
    }

    public static boolean v(Object type) {
        return type instanceof yh;
    }
}
