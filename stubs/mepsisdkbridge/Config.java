// Stand-in for the Go SDK's gomobile binding of mepsisdkbridge.Config: the settings the SDK is
// started with.
package mepsisdkbridge;

public final class Config {
  private String appName = "";
  private String appVersion = "";
  private String logDir = "";
  private String logLevel = "";

  public String getAppName() {
    return appName;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public String getLogDir() {
    return logDir;
  }

  public void setLogDir(String logDir) {
    this.logDir = logDir;
  }

  public String getLogLevel() {
    return logLevel;
  }

  public void setLogLevel(String logLevel) {
    this.logLevel = logLevel;
  }
}
