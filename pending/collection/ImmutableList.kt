package collection

import immutable.ImmutableIterable
import immutable.ImmutableListBuilder

/**
 * The interface implemented by immutable list implementations; its modifying operations return a new `ImmutableList`.
 */
interface ImmutableList<T> : Collection<T>, ImmutableCollection {

	/**
	 * Returns an `ImmutableListBuilder` for this collection.
	 *
	 * @return `ImmutableListBuilder` populated with the elements from this collection.
	 */
	fun builder(): ImmutableListBuilder<*>

	fun plus(elements: ImmutableIterable): ImmutableList<T>

	fun withSize(newSize: Int): ImmutableList<T>

	/**
	 * Callers must keep the returned list, because this one stays unchanged and dropping the
	 * result loses the change.
	 */
	fun add(element: T): ImmutableList<T>

	fun addAll(elements: Collection<T?>): ImmutableList<T>

	fun add(index: Int, element: T): ImmutableList<T>

	fun set(index: Int, element: T): ImmutableList<T>
}
