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
        // Partial cut after feeding: GS V 66 n in ESC/POS, ESC d 3 in Star Line Mode.
        if (escPos) {
            write(GS, 'V', 66, 3);
        } else {
            write(ESC, 'd', 3);
        }
    }

    @Override
    public void appendPeripheral(PeripheralChannel channel) {
        if (escPos) {
            // ESC p m t1 t2: pulse on drawer pin 0, 50 ms on, 500 ms off.
            write(ESC, 'p', 0, 25, 250);
        } else {
            // Star Line Mode: BEL drives drawer 1.
            write(0x07);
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
