/*
 * Connects child widgets during a layout pass and sizes single children along one axis.
 * applyConstraints reads the parent's right-to-left flag, then either hands FlowHelpers their
 * positions or, in grid mode, chains the column heads horizontally and the row heads vertically
 * inside this widget's anchors and ties every other cell to its column and row head. resolveWidth
 * and resolveHeight derive a child's size from its match-constraint mode and call applyMeasure
 * when a percent size has changed. applyMeasure fills the shared measurer, runs the solver and
 * copies the measured size and baseline back onto the child.
 */
package com.welravan.allformathdvideoplayer;

import java.util.ArrayList;

// Arranges its child widgets through its helpers (layout modes 0, 1 and 3)
// or as a grid of columns and rows (layout mode 2).
public final class FlowLayoutWidget extends WidgetCollection {
    /**
     * Solver used by applyMeasure; while it is null, applyMeasure takes the parent RootLayout's
     * solver.
     */
    public LinearSolver solver;
    /**
     * Grid cells, indexed row * columns + column, or column * rows + row when orderMode is 1; each
     * grid pass resets only the first nodeCount of them.
     */
    public LayoutWidget[] allNodes;
    /**
     * Head widget of each column, indexed by column; the horizontal chain is built from these.
     */
    public LayoutWidget[] horizontalNodes;
    /**
     * Head widget of each row, indexed by row; the vertical chain is built from these.
     */
    public LayoutWidget[] verticalNodes;
    /**
     * Grid size as {columns, rows}; grid mode connects nothing while this is null.
     */
    public int[] counts;
    public int nodeCount;
    public int maxRows;
    public LayoutMeasurer measurer;
    /**
     * A value of 1 switches cell lookup to column-major order; any other value keeps row-major
     * order.
     */
    public int orderMode;
    /**
     * The margins link the first and last column heads and row heads to this widget's own edges.
     */
    public int leftMargin;
    public int rightMargin;
    public int topMargin;
    public int bottomMargin;
    public float spacingFactor;
    /**
     * Gap on the link between neighbouring column heads; verticalGap plays the same part between
     * row heads.
     */
    public int horizontalGap;
    public int verticalGap;
    public int verticalPadding;
    public int horizontalPadding;
    /**
     * Chain style and bias go onto the first column head only; in right-to-left the bias is
     * applied as 1 - horizontalBias.
     */
    public int horizontalStyle;
    public int verticalStyle;
    public float horizontalFraction;
    public float verticalFraction;
    public float horizontalBias;
    public float verticalBias;
    public int wrapLimit;
    public int extraCount;
    public int wrapCount;
    public int wrapOffset;
    public int startOffset;
    public float weight;
    public int alignment;
    public int rootFlag;
    /**
     * Chooses how applyConstraints connects children: 2 builds the grid, 1 and 3 pass every helper
     * its position, 0 uses only the first helper, and any other value connects nothing.
     */
    public int layoutMode;
    public int gapMode;
    /**
     * Cleared at the end of every applyConstraints call, whatever the mode.
     */
    public boolean isDirty;
    /**
     * Expected to hold FlowHelper instances; an element of any other type fails the cast in
     * applyConstraints.
     */
    public ArrayList helpers;

    @Override
    public final void applyConstraints(LayoutPass layoutPass, boolean flag) {
        // The base constraints are applied first, and the connections below are added on top of
        // them.
        super.applyConstraints(layoutPass, flag);
        LayoutWidget parentWidget = parent;
        boolean rightToLeft = false;
        // A non-null parent must be a RootLayout or the cast throws; with no parent the layout
        // runs left-to-right.
        if (parentWidget != null && ((RootLayout) parentWidget).rightToLeft) {
            rightToLeft = true;
        }
        int mode = this.layoutMode;
        ArrayList helperList = this.helpers;
        // Mode 0 passes only the first helper, flagged as the last one, and passes nothing when
        // the list is empty.
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    if (this.counts != null && this.horizontalNodes != null && this.verticalNodes != null) {
                        for (int index = 0; index < this.nodeCount; index++) {
                            // Resetting the cells first drops connections left from an earlier
                            // pass before the new ones are made.
                            this.allNodes[index].reset();
                        }
                        int[] gridCounts = this.counts;
                        int columns = gridCounts[0];
                        int rows = gridCounts[1];
                        float bias = this.horizontalBias;
                        LayoutWidget previous = null;
                        // Chain the first widget of every column horizontally.
                        for (int column = 0; column < columns; column++) {
                            float columnBias = bias;
                            int nodeIndex = column;
                            if (rightToLeft) {
                                // In right-to-left, heads are visited from the last column back:
                                // with 3 columns, column 0 takes head 2.
                                nodeIndex = (columns - column) - 1;
                                // The bias is mirrored, so 0.2 becomes 0.8.
                                columnBias = 1.0f - this.horizontalBias;
                            }
                            LayoutWidget node = this.horizontalNodes[nodeIndex];
                            // Null heads and heads with visibility 8 are skipped; previous then
                            // stays on the last linked head, so the chain closes over the gap.
                            if (node != null && node.visibility != 8) {
                                ConnectionAnchor nodeLeft = node.leftAnchor;
                                if (column == 0) {
                                    node.connect(nodeLeft, this.leftAnchor, this.leftMargin);
                                    node.horizontalChainStyle = this.horizontalStyle;
                                    node.horizontalChainBias = columnBias;
                                }
                                if (column == columns - 1) {
                                    node.connect(node.rightAnchor, this.rightAnchor, this.rightMargin);
                                }
                                // Linking both ways between neighbours forms the chain, with the
                                // gap on the forward link and 0 on the back link.
                                if (column > 0 && previous != null) {
                                    node.connect(nodeLeft, previous.rightAnchor, this.horizontalGap);
                                    previous.connect(previous.rightAnchor, nodeLeft, 0);
                                }
                                previous = node;
                            }
                        }
                        previous = null;
                        // Chain the first widget of every row vertically.
                        for (int row = 0; row < rows; row++) {
                            // Rows are not mirrored in right-to-left, and the first row head takes
                            // verticalBias as it is.
                            LayoutWidget node = this.verticalNodes[row];
                            if (node != null && node.visibility != 8) {
                                ConnectionAnchor nodeTop = node.topAnchor;
                                if (row == 0) {
                                    node.connect(nodeTop, this.topAnchor, this.topMargin);
                                    node.verticalChainStyle = this.verticalStyle;
                                    node.verticalChainBias = this.verticalBias;
                                }
                                // The last row head attaches to the bottom edge, which closes the
                                // vertical chain.
                                if (row == rows - 1) {
                                    node.connect(node.bottomAnchor, this.bottomAnchor, this.bottomMargin);
                                }
                                if (row > 0 && previous != null) {
                                    node.connect(nodeTop, previous.bottomAnchor, this.verticalGap);
                                    previous.connect(previous.bottomAnchor, nodeTop, 0);
                                }
                                previous = node;
                            }
                        }
                        // Align every cell with the head of its column and of its row.
                        for (int column = 0; column < columns; column++) {
                            for (int row = 0; row < rows; row++) {
                                // With 3 columns and 2 rows, row 1 and column 0 give cell 3 in
                                // row-major order, or cell 1 when orderMode is 1.
                                int cellIndex = (row * columns) + column;
                                if (this.orderMode == 1) {
                                    cellIndex = (column * rows) + row;
                                }
                                LayoutWidget[] layoutWidgetArr = this.allNodes;
                                // Cells past the end of allNodes are skipped, so a partly filled
                                // last row or column is allowed.
                                if (cellIndex < layoutWidgetArr.length) {
                                    LayoutWidget cell = layoutWidgetArr[cellIndex];
                                    if (cell != null && cell.visibility != 8) {
                                        // Heads are looked up by the unmirrored column index.
                                        LayoutWidget columnHead = this.horizontalNodes[column];
                                        LayoutWidget rowHead = this.verticalNodes[row];
                                        // A head is not tied to itself, since it already sits in
                                        // its chain.
                                        if (cell != columnHead) {
                                            ConnectionAnchor headLeft = columnHead.leftAnchor;
                                            // Tying both edges to the head's edges lines the
                                            // cell's span up with its column.
                                            cell.connect(cell.leftAnchor, headLeft, 0);
                                            cell.connect(cell.rightAnchor, columnHead.rightAnchor, 0);
                                        }
                                        if (cell != rowHead) {
                                            ConnectionAnchor headTop = rowHead.topAnchor;
                                            cell.connect(cell.topAnchor, headTop, 0);
                                            cell.connect(cell.bottomAnchor, rowHead.bottomAnchor, 0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (mode == 3) {
                    // Each helper gets its index and a flag that is true only for the last one.
                    int size = helperList.size();
                    for (int index = 0; index < size; index++) {
                        ((FlowHelper) helperList.get(index)).connectWidgets(rightToLeft, index, index == size - 1);
                    }
                }
            } else {
                // Mode 1 does the same as mode 3.
                int size = helperList.size();
                for (int index = 0; index < size; index++) {
                    ((FlowHelper) helperList.get(index)).connectWidgets(rightToLeft, index, index == size - 1);
                }
            }
        } else if (helperList.size() > 0) {
            ((FlowHelper) helperList.get(0)).connectWidgets(rightToLeft, 0, true);
        }
        this.isDirty = false;
    }

    /**
     * Returns the child's vertical size: 0 for null or match mode 0, the current height when
     * vertical behavior is not MATCH_CONSTRAINT or the mode is neither 2 nor 3, verticalPercent *
     * parentSize for mode 2, and width * dimensionRatio for mode 3.
     */
    public final int resolveWidth(LayoutWidget layoutWidget, int parentSize) {
        int size;
        if (layoutWidget == null) {
            return 0;
        }
        DimensionBehavior[] dimensionBehaviorArr = layoutWidget.dimensionBehaviors;
        if (dimensionBehaviorArr[1] != DimensionBehavior.MATCH_CONSTRAINT) {
            return layoutWidget.getHeight();
        }
        int matchMode = layoutWidget.verticalMatchMode;
        if (matchMode == 0) {
            return 0;
        }
        if (matchMode == 2) {
            // Percent sizes truncate: 0.5 of 301 gives 150.
            size = (int) (layoutWidget.verticalPercent * parentSize);
            // The child is remeasured only when the percent size differs from its height, but that
            // size is returned either way.
            if (size != layoutWidget.getHeight()) {
                layoutWidget.needsMeasure = true;
                // Width keeps its own behavior while height is forced FIXED at the new size.
                applyMeasure(layoutWidget, dimensionBehaviorArr[0], layoutWidget.getWidth(), DimensionBehavior.FIXED, size);
            }
        } else {
            if (matchMode == 1) {
                return layoutWidget.getHeight();
            }
            if (matchMode != 3) {
                return layoutWidget.getHeight();
            }
            // Adding 0.5 before truncating rounds the result: width 101 with ratio 1.5 gives 151.5
            // + 0.5, which is 152.
            size = (int) ((layoutWidget.getWidth() * layoutWidget.dimensionRatio) + 0.5f);
        }
        return size;
    }

    @Override
    public final void requestChildUpdates() {
        // Only the first widgetCount entries are visited, and null slots are skipped.
        for (int i = 0; i < this.widgetCount; i++) {
            LayoutWidget layoutWidget = this.widgets[i];
            if (layoutWidget != null) {
                layoutWidget.updateRequested = true;
            }
        }
    }

    /**
     * Mirror of resolveWidth on the horizontal axis: the width comes from horizontalMatchMode,
     * horizontalPercent or height * dimensionRatio.
     */
    public final int resolveHeight(LayoutWidget layoutWidget, int parentSize) {
        int size;
        if (layoutWidget == null) {
            return 0;
        }
        DimensionBehavior[] dimensionBehaviorArr = layoutWidget.dimensionBehaviors;
        if (dimensionBehaviorArr[0] != DimensionBehavior.MATCH_CONSTRAINT) {
            return layoutWidget.getWidth();
        }
        int matchMode = layoutWidget.horizontalMatchMode;
        if (matchMode == 0) {
            return 0;
        }
        if (matchMode == 2) {
            size = (int) (layoutWidget.horizontalPercent * parentSize);
            if (size != layoutWidget.getWidth()) {
                layoutWidget.needsMeasure = true;
                // Height keeps its own behavior while width is forced FIXED.
                applyMeasure(layoutWidget, DimensionBehavior.FIXED, size, dimensionBehaviorArr[1], layoutWidget.getHeight());
            }
        } else {
            if (matchMode == 1) {
                return layoutWidget.getWidth();
            }
            if (matchMode != 3) {
                return layoutWidget.getWidth();
            }
            // Rounds the same way as resolveWidth: height 101 with ratio 1.5 gives 152.
            size = (int) ((layoutWidget.getHeight() * layoutWidget.dimensionRatio) + 0.5f);
        }
        return size;
    }

    /**
     * Measures one child at the given behaviors and sizes, then writes the measured width, height,
     * baseline flag and baseline distance onto it.
     */
    public final void applyMeasure(LayoutWidget layoutWidget, DimensionBehavior horizontalBehavior, int width, DimensionBehavior verticalBehavior, int height) {
        LinearSolver linearSolver;
        // Borrow the solver of the root layout when none is set yet.
        while (true) {
            // The loop runs at most twice: it ends once a solver is set, when there is no parent,
            // or when the parent's solver is also null.
            linearSolver = this.solver;
            if (linearSolver != null) {
                break;
            }
            LayoutWidget parentWidget = parent;
            if (parentWidget == null) {
                break;
            }
            this.solver = ((RootLayout) parentWidget).solver;
            if (this.solver == null) {
                break;
            }
        }
        // The one shared measurer is overwritten here, so measure calls must not overlap.
        LayoutMeasurer layoutMeasurer = this.measurer;
        layoutMeasurer.horizontalBehavior = horizontalBehavior;
        layoutMeasurer.verticalBehavior = verticalBehavior;
        layoutMeasurer.width = width;
        layoutMeasurer.height = height;
        // Needs a solver from this widget or its parent RootLayout; the measurer carries the
        // inputs in and the results out.
        linearSolver.measure(layoutWidget, layoutMeasurer);
        layoutWidget.setWidth(layoutMeasurer.measuredWidth);
        layoutWidget.setHeight(layoutMeasurer.measuredHeight);
        layoutWidget.hasBaseline = layoutMeasurer.measuredHasBaseline;
        layoutWidget.setBaselineDistance(layoutMeasurer.measuredBaseline);
    }
}
