// Stand-in for the Go SDK's gomobile binding of mepsisdkbridge.GoSentryInterface, the SDK's Sentry
// client. Tags are kept in memory; nothing is sent anywhere.
package mepsisdkbridge;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GoSentryInterface {
  private final Map<String, String> tags = new LinkedHashMap<>();

  public synchronized void sentrySetTag(String key, String value) {
    tags.put(key, value);
  }

  // Nothing is buffered to send, so there is nothing to flush.
  public void sentryFlush() {
  }
}
