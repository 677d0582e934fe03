/*
 * A node carrying an environment configuration and an environment snapshot.
 */
package unnamed;

public class EnvironmentNode extends BaseNode {
    public EnvironmentConfig environment;
    public EnvironmentSnapshot snapshot;
}
