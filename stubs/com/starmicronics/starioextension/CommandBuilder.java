// Part of the stand-in for the Star Micronics StarIO Extension SDK: the ICommandBuilder that
// StarIoExt.createCommandBuilder returns, writing ESC/POS or Star Line Mode bytes.
package com.starmicronics.starioextension;

import java.io.ByteArrayOutputStream;

final class CommandBuilder implements ICommandBuilder {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    private final boolean escPos;
    private final ByteArrayOutputStream commands = new ByteArrayOutputStream();

    CommandBuilder(boolean escPos) {
        this.escPos = escPos;
    }

    @Override
    public void beginDocument() {
        // ESC @ initializes the printer in both command sets.
        write(ESC, '@');
    }

    @Override
    public void append(byte[] data) {
        commands.write(data, 0, data.length);
    }

    @Override
    public void appendCutPaper(CutPaperAction action) {
        if (escPos) {
            switch (action) {
                case FullCut: write(GS, 'V', 0); break;
                case PartialCut: write(GS, 'V', 1); break;
                case FullCutWithFeed: write(GS, 'V', 65, 3); break;
                default: write(GS, 'V', 66, 3); break;
            }
        } else {
            // Star Line Mode: ESC d n, n = 0 full, 1 partial, 2 full after feed, 3 partial after feed.
            write(ESC, 'd', action.ordinal());
        }
    }

    @Override
    public void appendPeripheral(PeripheralChannel channel) {
        if (escPos) {
            // ESC p m t1 t2: pulse on drawer pin m, 50 ms on, 500 ms off.
            write(ESC, 'p', channel == PeripheralChannel.No1 ? 0 : 1, 25, 250);
        } else {
            // Star Line Mode: BEL drives drawer 1, SUB drawer 2.
            write(channel == PeripheralChannel.No1 ? 0x07 : 0x1A);
        }
    }

    @Override
    public void endDocument() {
    }

    @Override
    public byte[] getCommands() {
        return commands.toByteArray();
    }

    private void write(int... bytes) {
        for (int b : bytes) {
            commands.write(b);
        }
    }
}
