/*
 * Acts as a suspend step whose behaviour is chosen by label. Label 0 captures the first value and
 * stops collection, label 1 publishes StoredText to a repository, and other labels unpack a store
 * state. The public fields are not read by any shown path.
 */
package com.welravan.allformathdvideoplayer

class ItemState(
    val holder: Any,
    val label: kotlin.Int,
) : SuspendStep {
    @JvmField var enabled: Boolean = false
    @JvmField var alpha: Float = 0f
    @JvmField var mode: kotlin.Int = 0
    @JvmField var scale: Float = 0f
    @JvmField var value: Any? = null

    override suspend fun invoke(value: Any?): Any? {
        when (label) {

            // The value is stored before throwing, so the holder keeps exactly the first value.
            0 -> {
                (holder as ObjectHolder).content = value
                // Ends the collection once the first value has been captured
                throw Stop(
                    this,
                )
            }

            1 -> {
                // Each call replaces the repository's current state with the new text.
                val text = value as StoredText
                (holder as TextRepository).currentState.set(text)
            }

            else -> {
                // Only LoadedState passes data onward. Both failure states rethrow their own
                // error, and a pending state is rejected as impossible.
                when (val state = value as StoreState) {
                    is ReadFailedState -> throw state.error
                    is ClosedState -> throw state.error
                    is LoadedState -> (holder as SuspendStep).invoke(state.data)
                    is PendingState -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                }
            }
        }
        // Callers see results only through the holders.
        return Unit
    }
}
