// Stand-in for the Go SDK's gomobile binding of contractsnative.CayanMiniNativeInterface, the
// native side the SDK uses for the Cayan mini integration. No app code calls a member of it.
package contractsnative;

public interface CayanMiniNativeInterface {
}
