/*
 * Subtype of PhoneRegisterContract.PhoneRegisterActions that adds nothing, for the register
 * package.
 */
package com.welvirex.bigoedu.contract.register;

import com.welvirex.bigoedu.contract.PhoneRegisterContract;

public interface PhoneRegisterActions extends PhoneRegisterContract.PhoneRegisterActions {
}
