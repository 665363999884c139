/*
 * Re-exports verifycode.VerifyCodeView under the forgetcode package without adding methods.
 */
package com.welvirex.bigoedu.contract.forgetcode;

public interface VerifyCodeView extends com.welvirex.bigoedu.contract.verifycode.VerifyCodeView {
}
