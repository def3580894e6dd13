// Stand-in for the Go SDK's gomobile binding of contractsnative.NativePrinter: the SDK hands the
// formatted receipt text to the selected printer, which writes it to the device.
package contractsnative;

public interface NativePrinter {
  void printText(String text) throws Exception;
}
