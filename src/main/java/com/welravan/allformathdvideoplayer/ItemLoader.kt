/*
 * Runs one suspend step whose behaviour is chosen by label. Label 0 forwards the value to the
 * wrapped step and records any failure, label 1 turns a preference snapshot into StoredText and
 * forwards it, and other labels dispatch an update event. Every path returns Unit.
 */
package com.welravan.allformathdvideoplayer

class ItemLoader(
    val label: kotlin.Int,
    val holder: Any,
    val errorHolder: Any,
) : SuspendStep {

    override suspend fun invoke(value: Any?): Any? {
        when (label) {

            0 -> {
                // Records the failure of the downstream step before passing it on
                try {
                    (holder as SuspendStep).invoke(value)
                } catch (e: Throwable) {
                    (errorHolder as ObjectHolder).content = e
                    // Storing the error does not swallow it; the failure still reaches the caller.
                    throw e
                }
            }

            1 -> {
                val preferences = value as PreferenceSnapshot
                // The cast throws if read returns null or a non-String value.
                val text = StoredText(preferences.read(PreferenceKeys.STRING_KEY) as String)
                (holder as SuspendStep).invoke(text)
            }

            else -> {
                val event = value as UpdateEvent
                // Under this label, errorHolder serves as the dispatch target.
                val target = errorHolder as EventTarget
                (holder as EventDispatcher).dispatch(target, event)
            }
        }
        // Output flows only through holder side effects.
        return Unit
    }
}
