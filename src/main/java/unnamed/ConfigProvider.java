/*
 * Supplies a Config, which holds a single boolean flag.
 */
package unnamed;

public interface ConfigProvider {
    Config getConfig();

    final class Config {
        public final boolean flag;

        public Config(boolean flag) { this.flag = flag; }
    }
}
