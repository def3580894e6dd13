// Stand-in for the Go SDK's gomobile binding of mepsisdkbridge.GoSentryInterface, the SDK's Sentry
// client. It does nothing: tags are dropped and nothing is sent anywhere.
package mepsisdkbridge;

public final class GoSentryInterface {
  public void sentrySetTag(String key, String value) {
  }

  public void sentryFlush() {
  }
}
