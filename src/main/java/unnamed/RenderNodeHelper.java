/*
 * Thin static wrappers over android.graphics.RenderNode, each making a single call with a fixed or
 * passed-through value. The reset methods set translation or rotation to zero. The paired enable
 * and disable methods switch compositing layers and overlapping rendering on and off. RenderNode
 * exists only from API level 29, so any of these needs such a device.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;

public abstract class RenderNodeHelper {

	public static void disableClipToBounds(RenderNode node) {
        node.setClipToBounds(false);
    }

	public static void resetTranslationX(RenderNode node) {
        node.setTranslationX(0.0F);
    }

	public static void resetRotationY(RenderNode node) {
        node.setRotationY(0.0F);
    }

	public static void resetRotationZ(RenderNode node) {
        node.setRotationZ(0.0F);
    }

	public static RenderNode createGraphicsLayerNode() {
        // The string is the node's debug name; each call builds a new, separate node.
        return new RenderNode("graphicsLayer");
    }

	public static void setAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

	public static void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

	public static void setPosition(RenderNode node, int left, int top, int right, int bottom) {
        node.setPosition(left, top, right, bottom);
    }

	public static void setOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }

	public static void enableCompositingLayer(RenderNode node, Paint paint) {
        // Forcing a compositing layer renders the node offscreen and applies the paint when
        // compositing it.
        node.setUseCompositingLayer(true, paint);
    }

	public static void enableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }

	public static void setScaleX(RenderNode node, float scale) {
        node.setScaleX(scale);
    }

	public static void setSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

	public static void disableCompositingLayer(RenderNode node, Paint paint) {
        node.setUseCompositingLayer(false, paint);
    }

	public static void disableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(false);
    }

	public static void setPivotX(RenderNode node, float pivot) {
        node.setPivotX(pivot);
    }

	public static void resetRotationX(RenderNode node) {
        node.setRotationX(0.0F);
    }

	public static void setPivotY(RenderNode node, float pivot) {
        node.setPivotY(pivot);
    }

	public static void resetPivot(RenderNode node) {
        // Clears any pivot set through setPivotX or setPivotY, so the pivot falls back to the
        // center of the bounds.
        node.resetPivot();
    }

	public static void setCameraDistance(RenderNode node, float distance) {
        node.setCameraDistance(distance);
    }

	public static void setElevation(RenderNode node, float elevation) {
        node.setElevation(elevation);
    }
}
