/*
 * Extends the empty hasbuy.PlaceholderContract and declares no methods either.
 */
package com.welvirex.bigoedu.contract.placeholder;

public interface PlaceholderContract extends com.welvirex.bigoedu.contract.hasbuy.PlaceholderContract {
}
