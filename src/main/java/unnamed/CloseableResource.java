/*
 * A resource released by one close call; ConnectionManager holds its channel as one.
 */
package unnamed;

public interface CloseableResource {
    void close();
}
