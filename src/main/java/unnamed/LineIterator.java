package unnamed;

/**
 * SlotWriter over a group table: lineIndex is the current parent group, lineCount the end of that
 * group, position the cursor. Groups are numbered in order; parents[g] = parent group, ends[g] = one
 * past its last subgroup, nodes[g] = group g holds a node.
 */
public final class LineIterator {
    public final int[] parents;
    public final int[] ends;
    public final boolean[] nodes;
    public int lineIndex;
    public int lineCount;
    public int position;

    public LineIterator(int[] parents, int[] ends, boolean[] nodes, int parent) {
        this.parents = parents;
        this.ends = ends;
        this.nodes = nodes;
        this.lineIndex = parent;
        this.lineCount = ends[parent];
        this.position = parent + 1;
    }

    /** skipToGroupEnd: the cursor moves to the end of the current parent. */
    public void advance() {
        position = lineCount;
    }

    /** isNode */
    public boolean isPending(int group) {
        return nodes[group];
    }

    /** endGroup: the parent becomes the current group's parent; returns the group ended. */
    public int skipLine() {
        int ended = lineIndex;
        lineIndex = Math.max(parents[ended], 0);
        lineCount = ends[lineIndex];
        position = ends[ended];
        return ended;
    }
}
