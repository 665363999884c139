/*
 * Subtype of VerifyCodeContract.VerifyCodeActions that adds nothing, for the verifycode package.
 */
package com.welvirex.bigoedu.contract.verifycode;

import com.welvirex.bigoedu.contract.VerifyCodeContract;

public interface VerifyCodeActions extends VerifyCodeContract.VerifyCodeActions {
}
