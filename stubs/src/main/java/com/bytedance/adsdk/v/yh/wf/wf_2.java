// Stands in for com.bytedance.adsdk.v.yh.wf.wf_2 of ByteDance's ad SDK expression engine (obfuscated
// name; not in the first commit, served by no registry): the grouping tokens (brackets, separators),
// which the lexer resolves before a flat token list is parsed. v tells whether a token type is one,
// so a list that still holds one is refused.
package com.bytedance.adsdk.v.yh.wf;

public enum wf_2 {
    LEFT_PAREN, RIGHT_PAREN, LEFT_BRACKET, RIGHT_BRACKET, COMMA;

    public static boolean v(Object type) {
        return type instanceof wf_2;
    }
}
