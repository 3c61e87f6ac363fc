package com.welravan.allformathdvideoplayer;

/**
 * One row (equation) of the layout system. A SolverVariable lists the rows that reference it and
 * has them rewritten when it gets a definition or a final value.
 */
public abstract class ArrayRow {

    /**
     * Rewrites this row with definition substituted for the variable that definition defines.
     */
    public abstract void updateFromRow(LayoutPass system, ArrayRow definition, boolean removeFromDefinition);

    /**
     * Rewrites this row with variable's final value substituted for it.
     */
    public abstract void updateFromVariable(LayoutPass system, SolverVariable variable, boolean removeFromDefinition);
}
