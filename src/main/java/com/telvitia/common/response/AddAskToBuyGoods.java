/*
 * Adds no members to BaseResponse; only inherited state is present.
 */
package com.telvitia.common.response;

public final class AddAskToBuyGoods extends BaseResponse {
}
