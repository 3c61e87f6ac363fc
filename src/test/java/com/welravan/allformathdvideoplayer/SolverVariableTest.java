/*
 * Checks how a SolverVariable tracks the ArrayRow objects that use it. Rows are added once each
 * and removed in place, keeping their order. They are handed the final value once it is set, then
 * dropped by setFinalValue and reset.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SolverVariableTest {
    /** Records every variable whose final value it is given. */
    private static final class RecordingRow extends ArrayRow {
        final List<Float> finalValues = new ArrayList<>();

        /**
         * Left empty; only updates from a variable are recorded.
         */
        @Override
        public void updateFromRow(LayoutPass system, ArrayRow definition, boolean removeFromDefinition) {
        }

        @Override
        public void updateFromVariable(LayoutPass system, SolverVariable variable, boolean removeFromDefinition) {
            // Reads computedValue at call time, which shows the value was set before the clients
            // were told.
            finalValues.add(variable.computedValue);
        }
    }

    @Test
    public void clientRowsAreKeptOnceInOrderAndGrowPastSixteen() {
        SolverVariable variable = new SolverVariable(RestrictionLevel.UNRESTRICTED);
        // Twenty rows, past sixteen, so the client array has to grow.
        ArrayRow[] rows = new ArrayRow[20];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new RecordingRow();
            variable.addClientEquation(rows[i]);
        }
        // Adding a row already held is ignored, so the count stays 20.
        variable.addClientEquation(rows[3]);
        assertEquals(20, variable.mClientEquationsCount);

        variable.removeClientEquation(rows[0]);
        // Removing a row no longer held does nothing. The remaining rows shift down in their old
        // order.
        variable.removeClientEquation(rows[0]);
        assertEquals(19, variable.mClientEquationsCount);
        assertArrayEquals(Arrays.copyOfRange(rows, 1, 20), Arrays.copyOf(variable.mClientEquations, 19));
    }

    @Test
    public void aFinalValueIsPassedToEveryClientRowWhichAreThenDropped() {
        SolverVariable variable = new SolverVariable(RestrictionLevel.UNRESTRICTED);
        RecordingRow first = new RecordingRow();
        RecordingRow second = new RecordingRow();
        variable.addClientEquation(first);
        variable.addClientEquation(second);

        variable.setFinalValue(new LayoutPass(), 12f);

        assertTrue(variable.isFinalValue);
        assertEquals(Arrays.asList(12f), first.finalValues);
        assertEquals(Arrays.asList(12f), second.finalValues);
        // After notifying both rows, the variable holds no client rows.
        assertEquals(0, variable.mClientEquationsCount);
    }

    @Test
    public void resetForgetsIdValueAndRows() {
        SolverVariable variable = new SolverVariable(RestrictionLevel.SLACK);
        variable.mId = 4;
        variable.addClientEquation(new RecordingRow());
        variable.setFinalValue(new LayoutPass(), 3f);
        // reset also clears the type given at construction, back to UNKNOWN.
        variable.reset();
        assertEquals(RestrictionLevel.UNKNOWN, variable.type);
        assertEquals(-1, variable.mId);
        assertEquals(0f, variable.computedValue, 0f);
        assertEquals(0, variable.mClientEquationsCount);
    }
}
