// Stand-in for firebase-common's UserAgentPublisher: the platform-info user agent.
package app.libversion;

public interface UserAgentSource {
    String getUserAgent();
}
