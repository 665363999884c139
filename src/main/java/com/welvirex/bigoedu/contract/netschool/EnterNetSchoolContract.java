package com.welvirex.bigoedu.contract.netschool;

/**
 * First choice of a school (FirstEnterNetSchoolActivity). The screen keeps a presenter of this
 * type but calls nothing on it.
 */
public interface EnterNetSchoolContract {
}
