/*
 * Empty base type for loader parameters; TaskRequest carries it to Loader2.load.
 */
package com.renvivel.task;

public class LoadParams2 {
}
