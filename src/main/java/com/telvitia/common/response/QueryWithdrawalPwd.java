/*
 * Immutable BaseResponse holding one int flag, read through getPwdFlag.
 */
package com.telvitia.common.response;

public final class QueryWithdrawalPwd extends BaseResponse {
   private final int pwdFlag;

   public QueryWithdrawalPwd(int pwdFlag) {
      super();
      this.pwdFlag = pwdFlag;
   }

   public final int getPwdFlag() {
      return this.pwdFlag;
   }
}
