// Stand-in for com.starmicronics.starioextension.StarIoExt of the Star Micronics StarIO Extension
// SDK: makes a command builder for an emulation. The Star emulations (StarPRNT, StarLine) write
// Star Line Mode commands, the ESC/POS ones (EscPos, EscPosMobile) ESC/POS commands; None has no
// command set, so no builder.
package com.starmicronics.starioextension;

public final class StarIoExt {
    public enum Emulation {
        None,
        StarPRNT,
        StarLine,
        EscPos,
        EscPosMobile
    }

    public static ICommandBuilder createCommandBuilder(Emulation emulation) {
        switch (emulation) {
            case StarPRNT:
            case StarLine:
                return new CommandBuilder(false);
            case EscPos:
            case EscPosMobile:
                return new CommandBuilder(true);
            default:
                throw new IllegalArgumentException("No command builder for emulation " + emulation);
        }
    }
}
