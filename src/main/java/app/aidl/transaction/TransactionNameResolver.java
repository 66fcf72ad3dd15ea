/*
 * Maps a transaction code to a method name and exposes the descriptor it serves.
 */
package app.aidl.transaction;

/**
 * description:
 * 事物名称解析器
 */
public interface TransactionNameResolver {
    String lookupMethodName(int transactionCode);
    String getDescriptor();
}
