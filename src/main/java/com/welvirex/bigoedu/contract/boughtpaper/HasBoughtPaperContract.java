/*
 * Renames HasBuyPaperMvp.HasBoughtPaperContract in the boughtpaper package, adding nothing.
 */
package com.welvirex.bigoedu.contract.boughtpaper;

public interface HasBoughtPaperContract extends com.welvirex.bigoedu.contract.HasBuyPaperMvp.HasBoughtPaperContract {
}
