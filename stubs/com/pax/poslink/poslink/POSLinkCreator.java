// Stand-in for the PAX POSLink SDK (com.pax.poslink.poslink), which no registry serves: the entry
// point that builds a PosLink.
package com.pax.poslink.poslink;

import android.content.Context;

import com.pax.poslink.PosLink;

public final class POSLinkCreator {
  public static PosLink createPoslink(Context context) {
    return new PosLink(context);
  }
}
