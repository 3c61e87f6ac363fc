/*
 * Represents one variable of a LayoutPass system and keeps a list, deduplicated by reference, of
 * the ArrayRow objects that use it. When the variable receives a definition or a final value, it
 * pushes that change into each listed row and then empties the list. reset returns the object to a
 * blank state so it can be reused, and ordering by mId lets variables be sorted by id.
 */
package com.welravan.allformathdvideoplayer;

import java.util.Arrays;

/**
 * A variable that keeps track of the {@link ArrayRow}s referencing it.
 */
public final class SolverVariable implements Comparable<SolverVariable> {

    private static final int MAX_STRENGTH = 9;

    public int mId = -1;
    public int creationId = -1;
    public boolean inEquation;
    public int usageInRowCount = 0;
    public float computedValue;
    public boolean isFinalValue = false;
    public final float[] strengthVector = new float[MAX_STRENGTH];
    public final float[] mGoalStrengthVector = new float[MAX_STRENGTH];
    /**
     * Starts with 16 slots and doubles when full; only the first mClientEquationsCount entries are
     * meaningful.
     */
    public ArrayRow[] mClientEquations = new ArrayRow[16];
    public int mClientEquationsCount = 0;
    public int definitionId = 0;
    public RestrictionLevel type;

    public SolverVariable(RestrictionLevel restrictionLevel) {
        type = restrictionLevel;
    }

    /**
     * Compares by reference, so adding the same row twice keeps one entry. With 16 rows listed,
     * adding a 17th grows the array to 32 slots first.
     */
    public final void addClientEquation(ArrayRow equation) {
        for (int i = 0; i < mClientEquationsCount; i++) {
            if (mClientEquations[i] == equation) {
                return;
            }
        }
        if (mClientEquationsCount >= mClientEquations.length) {
            mClientEquations = Arrays.copyOf(mClientEquations, mClientEquations.length * 2);
        }
        mClientEquations[mClientEquationsCount] = equation;
        mClientEquationsCount++;
    }

    public final void removeClientEquation(ArrayRow equation) {
        for (int i = 0; i < mClientEquationsCount; i++) {
            if (mClientEquations[i] == equation) {
                // Shifts the later rows left by one, which keeps the remaining rows in their
                // original order.
                for (; i < mClientEquationsCount - 1; i++) {
                    mClientEquations[i] = mClientEquations[i + 1];
                }
                mClientEquationsCount--;
                return;
            }
        }
    }

    /**
     * Nulls only the used slots of the row array. mGoalStrengthVector is zeroed, while
     * strengthVector keeps its values.
     */
    public final void reset() {
        type = RestrictionLevel.UNKNOWN;
        usageInRowCount = 0;
        mId = -1;
        creationId = -1;
        computedValue = 0;
        isFinalValue = false;
        for (int i = 0; i < mClientEquationsCount; i++) {
            mClientEquations[i] = null;
        }
        mClientEquationsCount = 0;
        definitionId = 0;
        inEquation = false;
        Arrays.fill(mGoalStrengthVector, 0f);
    }

    /**
     * Rewrites each listed row from the definition row, then clears the list in one step rather
     * than removing the rows one by one.
     */
    public final void updateReferencesWithNewDefinition(LayoutPass system, ArrayRow definition) {
        for (int i = 0; i < mClientEquationsCount; i++) {
            mClientEquations[i].updateFromRow(system, definition, false);
        }
        mClientEquationsCount = 0;
    }

    public final void setFinalValue(LayoutPass system, float value) {
        computedValue = value;
        isFinalValue = true;
        // The count is read once, so the loop covers exactly the rows listed when the call began.
        int count = mClientEquationsCount;
        creationId = -1;
        for (int i = 0; i < count; i++) {
            mClientEquations[i].updateFromVariable(system, this, false);
        }
        mClientEquationsCount = 0;
    }

    @Override
    public int compareTo(SolverVariable other) {
        // Orders ascending by mId, so variables with id -1 sort before those that have been given
        // an id.
        return mId - other.mId;
    }

    @Override
    public String toString() {
        return mId + "";
    }
}
