/*
 * Two shared constants, read once from Alignments and SharedKeys: the default box alignment and
 * the interceptor context key.
 */
package unnamed;

public final class SharedConstants {
    public static final AlignmentRule DEFAULT_ALIGNMENT = Alignments.boxAlignment;
    public static final SharedKeys INTERCEPTOR_KEY = SharedKeys.interceptor;

    private SharedConstants() {
    }
}
