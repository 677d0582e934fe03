// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler (Jetpack Compose UI), which no registry here serves.
package androidx.compose.ui.input.pointer;

/** fun interface: suspend PointerInputScope.invoke(); the scope and the continuation are passed as Objects. */
public interface PointerInputEventHandler {
    Object invoke(Object scope, Object continuation);
}
