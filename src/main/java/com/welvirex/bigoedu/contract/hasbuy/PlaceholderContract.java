/*
 * An empty presenter type, taken by the placeholder screens in setPresenter.
 */
package com.welvirex.bigoedu.contract.hasbuy;

public interface PlaceholderContract {
}
