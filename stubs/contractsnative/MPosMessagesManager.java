// Stand-in for the Go SDK's gomobile binding of contractsnative.MPosMessagesManager: the app
// implements it so the SDK can push messages to the POS page.
package contractsnative;

public interface MPosMessagesManager {
  void sendMessage(String message);
}
