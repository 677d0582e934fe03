/*
 * Edit command that empties the buffer and collapses the selection to offset zero.
 */
package unnamed;

public final class DeleteAllCommand implements EditCommand {
    @Override
    public void applyTo(StringBuilder buffer, int[] selection) {
        buffer.setLength(0);
        selection[0] = selection[1] = 0;
    }
}
