package app.layout.measure

/* Left out of the build (README): copies Compose ui's LayoutNode intrinsics internals (imports), which no served version exposes.
import app.layout.core.AlignmentLine
import app.layout.core.Placeable
*/

/**
 * Measures a layout node through its lookahead pass delegate; the intrinsic sizes come from the
 * policy that intrinsicsPolicy() returns.
 */
class IntrinsicMeasureNode {
        /* Left out of the build (README): copies Compose ui's LayoutNode intrinsic/lookahead measure internals (InnerNodeCoordinator, LayoutNodeLayoutDelegate), which no served version exposes.
        IntrinsicMeasureBase(coordinator) {

    override fun maxIntrinsicWidth(height: Int): Int {
        // The height goes to the policy unchanged, together with the inner coordinator and child
        // measurables of the node cast from b.
        val intrinsicsPolicy = this.coordinator.layoutNode.intrinsicsPolicy()
        val measurePolicy = intrinsicsPolicy.w()
        val node = intrinsicsPolicy.b as LayoutNode
        return measurePolicy.maxIntrinsicWidth(node.nodes.innerCoordinator, node.childMeasurables(), height)
    }

    override fun minIntrinsicHeight(width: Int): Int {
        val intrinsicsPolicy = this.coordinator.layoutNode.intrinsicsPolicy()
        val measurePolicy = intrinsicsPolicy.w()
        val node = intrinsicsPolicy.b as LayoutNode
        return measurePolicy.minIntrinsicHeight(node.nodes.innerCoordinator, node.childMeasurables(), width)
    }

    override fun measure(constraints: Long): Placeable {
        updateConstraints(constraints)
        val layoutNode2 = coordinator.layoutNode
        val measurables = layoutNode2.childrenVector()
        val nodes = measurables.content
        val size = measurables.size
        // Every child is reset to NotUsed before the measure policy runs. A child without a
        // lookahead pass delegate throws at the !! below.
        for (i in 0..size - 1) {
            val layoutDelegate = (nodes[i] as LayoutNode).layoutDelegate.lookaheadPassDelegate
            layoutDelegate!!.measuredByParent = UsageState.NotUsed
        }

        val coordinator = this.coordinator
        val layoutNode = coordinator.layoutNode
        val layoutResult = layoutNode.measurePolicy.measure(
            this, layoutNode.childMeasurables(), constraints
        )
        applyMeasureResult(this, layoutResult)
        return this
    }

    override fun remeasure() {
        val layoutNode = coordinator.layoutNode
        // Remeasuring only forwards to onNodePlaced, and throws if the node has no lookahead pass
        // delegate.
        layoutNode.layoutDelegate.lookaheadPassDelegate!!.onNodePlaced()
    }

    override fun minIntrinsicWidth(height: Int): Int {
        val intrinsicsPolicy = coordinator.layoutNode.intrinsicsPolicy()
        val measurePolicy = intrinsicsPolicy.w()
        val node = intrinsicsPolicy.b as LayoutNode
        return measurePolicy.minIntrinsicWidth(node.nodes.innerCoordinator, node.childMeasurables(), height)
    }

    override fun getAlignmentLine(value: AlignmentLine): Int {
        val layoutNode = coordinator.layoutNode
        val layoutDelegate = layoutNode.layoutDelegate.lookaheadPassDelegate!!
        val alignmentLineMap = layoutDelegate.alignmentLines
        val querying = layoutDelegate.duringAlignmentLinesQuery
        // Outside an alignment-lines query, this records whether the line was read during the
        // parent's lookahead measure or during its layout. A dirty map read while measuring also
        // marks a lookahead layout as pending.
        if (!querying) {
            val isUsed = layoutDelegate.nodeDelegate.layoutState
            val measuringState = LayoutState.LookaheadMeasuring
            if (isUsed !== measuringState) {
                alignmentLineMap.usedDuringParentLayout = true
            } else {
                alignmentLineMap.usedDuringParentMeasurement = true
                if (alignmentLineMap.dirty) {
                    layoutDelegate.nodeDelegate.lookaheadLayoutPending = true
                    layoutDelegate.nodeDelegate.lookaheadLayoutPendingForAlignment = true
                }
            }
        }

        // Lay out the children with alignment placement flagged, then read the calculated line
        val lookaheadLayoutCoordinates = layoutDelegate.innerCoordinator().lookaheadDelegate
        lookaheadLayoutCoordinates?.isPlacingForAlignment = true

        layoutDelegate.layoutChildren()
        val lookaheadLayoutCoordinates2 = layoutDelegate.innerCoordinator().lookaheadDelegate
        if (lookaheadLayoutCoordinates2 != null) {
            // The flag is cleared right after layoutChildren, so it covers only that call.
            lookaheadLayoutCoordinates2.isPlacingForAlignment = false
        }
        val size = alignmentLineMap.lastCalculation.get(value) as Int?

        val newPosition = size ?: Int.MIN_VALUE
        alignmentLineCache.put(newPosition, value)
        return newPosition
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        val intrinsicsPolicy = coordinator.layoutNode.intrinsicsPolicy()
        val measurePolicy = intrinsicsPolicy.w()
        val node = intrinsicsPolicy.b as LayoutNode
        return measurePolicy.maxIntrinsicHeight(node.nodes.innerCoordinator, node.childMeasurables(), width)
    }

        */
}
