/*
 * Replays one SurfaceRenderer.render call from stored arguments. The constructor copies the
 * modifier, shape, colors, content, border width and padding into final fields. Each invoke passes
 * those fields, the Composer taken from its first argument and a flag value from
 * RuntimeHelpers.shuffleBitPairs(1), then returns UnitValue.INSTANCE.
 */
package unnamed;

public final class AnimatedSizeContent implements ActiveStateListener {

	public final ComposableBlock modifier;
	public final ShapeSpec shape;
	public final long color;
	public final ActiveStateListener content;
	public final long borderColor;
	public final long background;
	public final float borderWidth;
	public final PaddingInsets padding;


	public AnimatedSizeContent(ComposableBlock modifier, ShapeSpec shape, long color, ActiveStateListener content, long borderColor, long background, float borderWidth, PaddingInsets padding, int changed) {
		this.modifier = modifier;
		this.shape = shape;
		this.color = color;
		this.content = content;
		this.borderColor = borderColor;
		this.background = background;
		this.borderWidth = borderWidth;
		this.padding = padding;
	}

	/**
	 * The second argument is ignored, and the flags come from the same constant on every call, so
	 * repeated invocations render with identical inputs.
	 */
	@Override final public Object invoke(Object o1, Object o2) {
		Composer composer = (Composer)o1;
		int flags = RuntimeHelpers.shuffleBitPairs(1);
		SurfaceRenderer.render(this.modifier, this.shape, this.color, this.content, this.borderColor, this.background, this.borderWidth, this.padding, composer, flags);
		return UnitValue.INSTANCE;
	}

}
