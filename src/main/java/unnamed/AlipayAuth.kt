/*
 * Runs Alipay account authorization through the Alipay SDK and reports one AuthResult code to the
 * caller: 0 when the server accepted the auth code, -1 when Alipay is not installed, and -2 for
 * other outcomes. auth builds the OAuth URL and starts OpenAuthTask on the top activity. In the
 * SDK callback, a non-empty auth_code is passed to AuthNetModel, which posts it to the server, and
 * the server reply then decides between 0 and -2. isAliPayInstalled checks whether any activity
 * handles the alipays scheme.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.alipay.sdk.app.OpenAuthTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.quavafen.base.network.BaseNetModel
import com.quavafen.base.network.CommonServerError
import com.quavafen.base.network.NetworkResultHelper
import com.quavafen.base.utils.LogUtil
import com.obraren.tool.auth.AuthResult

import java.util.HashMap

import org.json.JSONObject

object AlipayAuth {
    private const val USER_CANCEL_STATUS = "USER_CANCEL"

    /**
     * 支付宝绑定
     * @param appId 支付宝开放平台appId
     * @param resp 授权结果回调
     */
    fun auth(appId: String = "YOUR_ALIPAY_APP_ID", resp: (AuthResult) -> Unit) {
        val app = Utils.getApp()
        // A resolvable alipays URI counts as Alipay being installed; otherwise a toast is shown
        // and the caller receives code -1.
        if (!isAliPayInstalled(app)) {
            ToastUtils.showShort("检查到尚未安装支付宝")
            resp(AuthResult(-1))
        }
        val authTask = OpenAuthTask(ActivityUtils.getTopActivity())
        val map = HashMap<String, String>()
        val url = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK" +
                "&app_id=" + appId +
                "&scope=auth_user" + "&state=init"
        map["url"] = url
        // The result scheme is derived from the package name; for example, package com.example.app
        // gives com.example.app.alipay.result.
        val resultScheme = app.packageName + ".alipay.result"
        authTask.execute(resultScheme, OpenAuthTask.BizType.AccountAuth,
                map, object : OpenAuthTask.Callback {
            override fun onResult(resultCode: Int, memo: String?, bundle: Bundle?) {
                if (bundle != null) {
                    val authCode = bundle.getString("auth_code") ?: ""
                    val authStatus = bundle.getString("authStatus") ?: ""
                    val isUserCancel = authStatus == USER_CANCEL_STATUS
                    // The auth code is masked in the log: a non-empty code prints as ***, and an
                    // empty one prints nothing.
                    LogUtil.d(TAG, "结果码: $resultCode, 结果信息: $memo, auth_code:"
                            + (if (authCode.isNotEmpty()) "***" else "") + ", isUserCancel" + isUserCancel)
                    when (resultCode) {
                        // Only result 9000 with a non-empty auth code reaches the server, so
                        // success is reported only after the server accepts the code.
                        9000 ->
                            //用户授权成功
                            if (authCode.isNotEmpty()) {
                                AuthNetModel(Utils.getApp()).postAuthCode(authCode,
                                    object : NetworkResultHelper<Any>() {
                                    override fun onSuccess(response: Any?) {
                                        resp(AuthResult(0))
                                    }

                                    override fun onFail(commonServerError: CommonServerError?) {
                                        resp(AuthResult(-2))
                                    }
                                })
                            } else {
                                resp(AuthResult(-2))
                            }
                        else -> resp(AuthResult(-2))
                    }
                } else {
                    // Without a result bundle, 4001 is handled like a missing Alipay install, with
                    // the same toast and code -1; any other code yields -2.
                    if (resultCode == 4001) {
                        ToastUtils.showShort("检查到尚未安装支付宝")
                        resp(AuthResult(-1))
                    } else {
                        resp(AuthResult(-2))
                    }
                }
            }
        }, true)
    }

    //检查是否安装支付宝
    fun isAliPayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return intent.resolveActivity(context.packageManager) != null
    }
    /**
     * 接口网络请求,用于解析结果后和服务器校验
     */
    internal class AuthNetModel (context: Context) :BaseNetModel(context) {

        /**
         * Wraps the code in a JSON body of the form {"authCode": code} and hands it with
         * networkHelper to addRequestSimple as a POST to the bind endpoint.
         */
        fun <T> postAuthCode(code: String, networkHelper: NetworkResultHelper<T>) {
            val body = JSONObject().apply {
                put("authCode", code)
            }
            addRequestSimple("pay-service-api/api/bind/alipayAuth", BaseNetModel.METHOD_POST,
                    body, networkHelper)
        }
    }
}
