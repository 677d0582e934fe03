package unnamed;

import java.util.Objects;

public final class Effects {
    /** LaunchedEffect(key): runs block when it enters the composition and again whenever key changes. */
    public static void launch(ActiveStateListener block, ComposerHandle composer, Object key) {
        Object last = composer.rememberedValue();
        if (last == RememberSlots.EMPTY || !Objects.equals(last, key)) {
            composer.updateRememberedValue(key);
            block.invoke(null, null);
        }
    }
}
