/*
 * Draws a border behind the node's content, filling a rectangle directly for the rectangle shape
 * and otherwise drawing an outline for the current size and layout direction. The outline is
 * cached alongside the size, direction and shape it was built for, and is rebuilt only when one of
 * those differs. A rebuild runs a MultiLambda under read observation and takes whatever it left in
 * pendingOutline. reset drops the cache and requests a redraw.
 */
package app.coroutines

import drawing.DrawingScope
import geometry.SizeValue
import graphics.ColorValue
import graphics.OutlineShape
import graphics.ShapeOutline
import modifier.ModifierNode
import node.DrawNode
import node.NodeDrawScope
import node.NodeUtils
import node.ObserverNode
import node.SemanticsNode
import semantics.PropertyReceiver
import unit.Direction

class BorderModifierNode(
    var borderColor: Long,
    var borderBrush: OutlineShape,
) : ModifierNode(), DrawNode, ObserverNode, SemanticsNode {

    // Both halves NaN: unspecified size.
    var cachedSize: Long = 9205357640488583168L
    var cachedLayoutDirection: Direction? = null
    var cachedOutline: ShapeOutline? = null
    var lastBrush: OutlineShape? = null

    var pendingOutline: ShapeOutline? = null

    /**
     * Returning false leaves redrawing to explicit requests, such as the invalidateDraw in reset.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun reset() {
        cachedSize = 9205357640488583168L
        cachedLayoutDirection = null
        cachedOutline = null
        lastBrush = null
        NodeUtils.invalidateDraw(this)
    }

    override fun onMeasure(receiver: PropertyReceiver) {
    }

    override fun draw(scope: NodeDrawScope) {
        val canvasScope = scope.canvasScope
        // Identity check: the rectangle shape bypasses the outline cache entirely.
        if (borderBrush === ShapeOutline.rectangleShape) {
            if (!ColorValue.sameColor(borderColor, ColorValue.unspecified)) {
                DrawingScope.drawRectDefault(scope, borderColor, 0L, 0f, 0x7E)
            }
        } else {
            // A cache hit needs all three to match, with the brush compared by equals rather than
            // identity.
            val outline: ShapeOutline?
            if (SizeValue.sameSize(canvasScope.currentSize(), cachedSize) &&
                scope.layoutDirection == cachedLayoutDirection &&
                lastBrush == borderBrush
            ) {
                outline = cachedOutline!!
            } else {
                NodeUtils.observeReads(this, MultiLambda(0x00, this, scope))
                outline = pendingOutline
                // Cleared so a later miss cannot pick up this stale outline.
                pendingOutline = null
            }
            // The cache is recorded before the null check, so a failed check still leaves these
            // fields updated.
            cachedOutline = outline
            cachedSize = canvasScope.currentSize()
            cachedLayoutDirection = scope.layoutDirection
            lastBrush = borderBrush
            checkNotNull(outline)
            if (!ColorValue.sameColor(borderColor, ColorValue.unspecified)) {
                ShapeOutline.drawOutline(scope, outline, borderColor)
            }
        }
        // Content is drawn after the border, so it sits on top.
        scope.drawContent()
    }
}
