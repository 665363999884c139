/*
 * Renames forgetphone.BindPhoneContract in the bindphone package, adding no methods.
 */
package com.welvirex.bigoedu.contract.bindphone;

public interface BindPhoneContract extends com.welvirex.bigoedu.contract.forgetphone.BindPhoneContract {
}
