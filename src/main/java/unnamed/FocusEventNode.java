/*
 * Implemented by nodes that take a focus state from FocusUtils.updateFocus.
 */
package unnamed;

public interface FocusEventNode {
    void onFocusEvent(FocusState state);
}
