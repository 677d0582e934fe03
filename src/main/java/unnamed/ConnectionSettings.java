/*
 * Connection settings as a value: six final fields set once by the constructor, with equals and
 * hashCode both covering exactly those six, so instances with equal contents are interchangeable.
 */
package unnamed;

import java.util.Objects;

/** The LubeLogger connection. Value equality: AppConfig.equals and hashCode rely on it. */
public final class ConnectionSettings {
    public final String baseUrl;
    public final AuthType authMethod;
    public final String apiKey;
    public final String username;
    public final String password;
    public final boolean allowHttp;

    public ConnectionSettings(String baseUrl, AuthType authMethod, String apiKey, String username, String password,
            boolean allowHttp) {
        this.baseUrl = baseUrl;
        this.authMethod = authMethod;
        this.apiKey = apiKey;
        this.username = username;
        this.password = password;
        this.allowHttp = allowHttp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null; the class is final, so no subclass can make equality
        // one-sided.
        if (!(o instanceof ConnectionSettings)) {
            return false;
        }
        ConnectionSettings other = (ConnectionSettings) o;
        // String fields compare with Objects.equals, so two nulls count as equal; authMethod
        // compares by reference.
        return Objects.equals(baseUrl, other.baseUrl) && authMethod == other.authMethod
                && Objects.equals(apiKey, other.apiKey) && Objects.equals(username, other.username)
                && Objects.equals(password, other.password) && allowHttp == other.allowHttp;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, so equal settings always hash alike;
        // allowHttp is boxed into the argument array.
        return Objects.hash(baseUrl, authMethod, apiKey, username, password, allowHttp);
    }
}
