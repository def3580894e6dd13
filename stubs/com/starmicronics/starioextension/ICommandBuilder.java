// Stand-in for com.starmicronics.starioextension.ICommandBuilder of the Star Micronics
// StarIO Extension SDK: collects printer commands for one emulation into a byte array. Only the
// members this app calls are given.
package com.starmicronics.starioextension;

public interface ICommandBuilder {
    enum PrintableAreaType {
        Standard
    }

    enum CutPaperAction {
        PartialCutWithFeed
    }

    enum PeripheralChannel {
        No1
    }

    void beginDocument();

    void append(byte[] data);

    void appendCutPaper(CutPaperAction action);

    /** Drives the cash drawer (or other peripheral) on the given channel. */
    void appendPeripheral(PeripheralChannel channel);

    void endDocument();

    byte[] getCommands();
}
