// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler (Jetpack Compose UI): the pointer input handler that a pointer input modifier runs.
package androidx.compose.ui.input.pointer;

/** fun interface: suspend PointerInputScope.invoke(); the scope and the continuation are passed as Objects. */
public interface PointerInputEventHandler {
    Object invoke(Object scope, Object continuation);
}
