// Stand-in for the Go SDK's gomobile binding of mepsisdkbridge.GoSentryInterface, the SDK's Sentry
// client. Tags are kept in memory; with no DSN nothing is sent anywhere.
package mepsisdkbridge;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GoSentryInterface {
  private final String dsn;
  private final Map<String, String> tags = new LinkedHashMap<>();
  private boolean flushed;

  GoSentryInterface(String dsn) {
    this.dsn = dsn;
  }

  public synchronized void sentrySetTag(String key, String value) {
    tags.put(key, value);
    flushed = false;
  }

  // Nothing is buffered to send: the tags stay on the scope, the client is only marked flushed.
  public synchronized void sentryFlush() {
    flushed = true;
  }
}
