/*
 * Static helpers for null-tolerant emptiness checks and for creating empty or copied ArrayList and
 * LinkedList instances.
 */
package header;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Describe: 列表工具方法
 */
public class ListUtils {

	public static <T> boolean isEmpty(List<T> list) {
		return list == null || list.isEmpty();
	}


	public static <E> ArrayList<E> newArrayList() {
		return new ArrayList<E>();
	}


	/**
	 * Copies the elements into a new list, and a null argument throws NullPointerException from
	 * the collection constructor.
	 */
	public static <E> ArrayList<E> copyOfArrayList(List<E> data) {
		return new ArrayList(data);
	}

	public static <E> LinkedList<E> newLinkedList() {
		return new LinkedList<E>();
	}


	public static <E> LinkedList<E> copyOfLinkedList(List<E> data) {
		return new LinkedList(data);
	}
}
