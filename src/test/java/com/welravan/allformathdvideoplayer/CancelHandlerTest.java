/*
 * Checks both behaviours of `CancelHandler`: with kind 0 it disposes the handle it wraps, and with
 * other kinds it forwards the cancellation cause to its callback.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

import org.junit.Test;

public class CancelHandlerTest {
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void kindZeroDisposesTheHandle() {
        DisposableHandle handle = () -> calls.add("disposed");

        // The exception is ignored in this mode; only the dispose call is recorded.
        new CancelHandler(handle, 0).invoke(new RuntimeException());

        assertEquals(List.of("disposed"), calls);
    }

    @Test
    public void otherKindsPassTheCauseToTheCallback() {
        Function1<Object, Unit> callback = cause -> {
            calls.add(cause);
            return Unit.INSTANCE;
        };
        RuntimeException cause = new RuntimeException();
        CancelHandler handler = new CancelHandler(callback, 1);

        handler.invoke(cause);
        // A null cause is forwarded as null rather than being skipped or replaced.
        handler.invoke(null);

        assertEquals(java.util.Arrays.asList(cause, null), calls);
        assertTrue(handler.toString().startsWith("InvokeOnCancel["));
    }
}
