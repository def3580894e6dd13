// Stand-in for the Go SDK's gomobile package class mepsisdkbridge.Mepsisdkbridge: the entry points
// that start the SDK and its Sentry client.
package mepsisdkbridge;

public abstract class Mepsisdkbridge {
  public static GoMepsiSdk initGoSdk(Config config) {
    return new GoMepsiSdk(config);
  }

  public static GoSentryInterface initGoSentry(String dsn) {
    return new GoSentryInterface();
  }
}
