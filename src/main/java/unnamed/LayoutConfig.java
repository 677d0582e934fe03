/*
 * Immutable layout description compared by value, with each instance also stamped with a
 * sequential id. The id comes from a static counter read under a shared lock. equals and hashCode
 * use only the nine layout fields, so configs with equal fields are equal even though their ids
 * differ.
 */
package unnamed;

public final class LayoutConfig {
    public final String text;
    public final float minWidth;
    public final float maxWidth;
    public final float minHeight;
    public final float maxHeight;
    public final ShapeSpec shape;
    public final long color;
    public final int priority;
    public final boolean visible;
    public static int instanceCounter;
    public final int instanceId;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LayoutConfig)) {
            return false;
        }
        LayoutConfig layoutConfig = (LayoutConfig)object;
        String string = layoutConfig.text;
        // Widths compare through DpValue.areEqual, heights with ==, and color through
        // ColorValue.equalsPacked.
        return ColorSpaceMatcher.areEqual(this.text, string) && DpValue.areEqual(this.minWidth, layoutConfig.minWidth) && DpValue.areEqual(this.maxWidth, layoutConfig.maxWidth) && this.minHeight == layoutConfig.minHeight && this.maxHeight == layoutConfig.maxHeight && this.shape.equals(layoutConfig.shape) && ColorValue.equalsPacked(this.color, layoutConfig.color) && this.priority == layoutConfig.priority && this.visible == layoutConfig.visible;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and leaves the id out, matching
        // equals.
        int hash = this.text.hashCode() * 31;
        hash = HashUtils.mixFloat(this.minWidth, hash, 31);
        hash = HashUtils.mixFloat(this.maxWidth, hash, 31);
        hash = HashUtils.mixFloat(this.minHeight, hash, 31);
        hash = HashUtils.mixFloat(this.maxHeight, hash, 31);
        hash = (this.shape.hashCode() + hash) * 31;
        hash = HashUtils.mixLong(hash, 31, this.color);
        hash = HashUtils.mixInt(this.priority, hash, 31);
        return Boolean.hashCode(this.visible) + hash;
    }

    public LayoutConfig(String text, float minWidth, float maxWidth, float minHeight, float maxHeight, ShapeSpec shape, long color, int priority, boolean visible) {
        // Incrementing under counterLock gives concurrent constructions distinct ids; the first
        // instance gets 0.
        synchronized (counterLock) {
            this.instanceId = instanceCounter++;
        }
        this.text = text;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.shape = shape;
        this.color = color;
        this.priority = priority;
        this.visible = visible;
    }

    /**
     * Being static, it is ready before any constructor runs, despite its position in the class.
     */
    public static final TaggedObject counterLock = new TaggedObject(14);
}
