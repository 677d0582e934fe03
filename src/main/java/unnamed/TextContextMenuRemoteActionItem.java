/*
 * A context-menu item that holds a text classification and an index next to the key kept by its
 * superclass.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

public final class TextContextMenuRemoteActionItem extends TextContextMenuItem {
    public final TextClassification textClassification;
    public final int index;

    public TextContextMenuRemoteActionItem(Object key, TextClassification textClassification, int index) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TextContextMenuRemoteActionItem(key=").append(key).append(", textClassification=").append(textClassification).append(", index=");
        // Prints all three fields, for example "TextContextMenuRemoteActionItem(key=k,
        // textClassification=…, index=2)".
        return TextConcat.appendAndBuild(builder, index, ')');
    }
}
