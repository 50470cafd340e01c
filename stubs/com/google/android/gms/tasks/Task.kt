// Stand-in for Play services' Task: every Task is already
// complete when it is handed out, so listeners run at once.
package com.google.android.gms.tasks

class Task<T> internal constructor(
    private val result: T?,
    val exception: Exception?,
    val isCanceled: Boolean = false,
) {
    val isSuccessful: Boolean get() = exception == null && !isCanceled

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> = apply { if (isSuccessful) listener(result as T) }

    fun addOnFailureListener(listener: (Exception) -> Unit): Task<T> = apply { exception?.let(listener) }

    fun addOnCanceledListener(listener: () -> Unit): Task<T> = apply { if (isCanceled) listener() }

    internal companion object {
        fun <T> of(block: () -> T): Task<T> = try {
            Task(block(), null)
        } catch (e: Exception) {
            Task(null, e)
        }

        fun <T> canceled(): Task<T> = Task(null, null, isCanceled = true)
    }
}
