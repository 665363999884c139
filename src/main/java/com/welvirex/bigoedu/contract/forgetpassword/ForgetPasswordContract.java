/*
 * Subtype of forgetpass.ForgetPasswordContract that adds nothing, for use under this package.
 */
package com.welvirex.bigoedu.contract.forgetpassword;

public interface ForgetPasswordContract extends com.welvirex.bigoedu.contract.forgetpass.ForgetPasswordContract {
}
