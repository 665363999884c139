/*
 * Subtype of forgetcode.VerifyCodeContract that adds nothing, for the verifycode package.
 */
package com.welvirex.bigoedu.contract.verifycode;

public interface VerifyCodeContract extends com.welvirex.bigoedu.contract.forgetcode.VerifyCodeContract {
}
