package unnamed;

/** Modifier as the LazyColumn parameter type; every modifier is a UiModifier. */
public interface FieldState {
}
