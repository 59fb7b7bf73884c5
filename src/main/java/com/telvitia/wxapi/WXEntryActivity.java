/*
 * Receives replies from the WeChat SDK after a login or share request and turns them into local
 * actions before closing. onCreate passes the launching intent to WechatSdk, which calls back
 * onReq or onResp on this activity. A successful login reply whose state is "wechat_sdk_login" is
 * rebroadcast with its code, to this app only. A bind state, a null or unknown state, and a
 * successful share all simply finish. Denial, user cancellation and error code 5 each take their
 * own branch, and any case not matched leaves the activity open.
 */
package com.telvitia.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.wechat.WechatSdk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WXEntryActivity extends CommonActivity implements IWXAPIEventHandler {

    /**
     * Reply types compared against getType(): 2 for share replies and 1 for login replies.
     */
    private static final int RETURN_MSG_TYPE_SHARE = 2;
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_callback);
        new WechatSdk(this).handleIntent(getIntent(), this);
        Log.e("wechat", "WXEntryActivity onCreate");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.w("wechat", "WXEntryActivity onReq " + (baseReq == null ? null : baseReq.openId));
        Toast.makeText(getApplicationContext(), "onReq", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A null reply throws here, before any logging.
        Intrinsics.checkNotNullParameter(baseResp, "baseResp");
        Log.e("wechat", "WXEntryActivity onResp " + baseResp.openId + " " + baseResp.errCode + " " + baseResp.getType());
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                //拒絕授權
                onFailure(0, "用户拒绝授权");
                break;
            }
            case BaseResp.ErrCode.ERR_OK: {
                //授權成功
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_SHARE: {
                        finish();
                        break;
                    }
                    case RETURN_MSG_TYPE_LOGIN: {
                        // Only replies of the login type reach this cast, so SendAuth.Resp is the
                        // runtime type it relies on.
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        String code = resp.code;
                        String state = resp.state;
                        if (state == null) {
                            Log.e("wechat", "WXEntryActivity state " + resp.state);
                            finish();
                            return;
                        }
                        // Switching on hashCode only narrows the choice. Each case then checks
                        // equals, so a different string with the same hash falls through to the
                        // log-and-finish path.
                        switch (state.hashCode()) {
                            case -2000631477:
                                if (state.equals("wechat_sdk_login")) {
                                    Log.e("wechat", "code received");
                                    Intent intent = new Intent();
                                    intent.setAction("wechat_sdk_login");
                                    // setPackage limits delivery to receivers in this app; the
                                    // authorization code travels in the "code" extra.
                                    intent.setPackage(getPackageName());
                                    intent.putExtra("code", code);
                                    sendBroadcast(intent);
                                    finish();
                                    return;
                                }
                                Log.e("wechat", "WXEntryActivity state " + resp.state);
                                finish();
                                return;
                            case 1874822683:
                                if (state.equals("wechat_sdk_bind")) {
                                    // For the bind state the code is only logged as received; no
                                    // broadcast is sent before finishing.
                                    Log.i("绑定微信", "code received");

                                    finish();
                                    return;
                                }
                                Log.e("wechat", "WXEntryActivity state " + resp.state);
                                finish();
                                return;
                            default:
                                Log.e("wechat", "WXEntryActivity state " + resp.state);
                                finish();
                                return;
                        }
                    }
                    // Any other successful reply type drops out of this switch, and the activity
                    // stays open.
                    default:
                }
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                //用戶取消
                if (1 == baseResp.getType()) {
                    Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
                    finish();
                }
                if (RETURN_MSG_TYPE_SHARE == baseResp.getType()) {
                    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            }
            // Error code 5 closes the activity without any message; every other code reaches the
            // empty default and leaves it open.
            case 5: {
                finish();
                break;
            }
            default: {
            }
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
