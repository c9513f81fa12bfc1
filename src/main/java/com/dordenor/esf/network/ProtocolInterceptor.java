/*
 * Unwraps every JSON response envelope after the request runs. A code of 0 replaces the body with
 * the envelope's data field, and any other code becomes an IOException carrying the server
 * message. Codes 101 and 102 also send a local broadcast before failing. Keys are read in
 * camelCase first, with PascalCase as the fallback.
 */
package com.dordenor.esf.network;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dordenor.esf.utils.DLog;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 格式化返回的数据，并进行异常处理
 * Interceptors are middleware;
 * interesting requests that are made and mysterious responses that come back.
 * <p/>
 * Interceptors are middleware; interesting requests that are made and
 * mysterious responses that come back. 定制用户错误处理信息
 */

class ProtocolInterceptor implements Interceptor {

    /**
     * Used only to reach LocalBroadcastManager for the expiry broadcast.
     */
    private Context mContext;

    public ProtocolInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        MediaType mediaType = MediaType.parse("application/json; chartset='utf-8'");
        // string() reads and consumes the original body, so a replacement body must be built; the
        // original response cannot be returned as is.
        String body = parseDataFromBody(response.body().string());

        //new body
        ResponseBody responseBody = ResponseBody.create(mediaType, body);

        return response.newBuilder().body(responseBody).build();
    }

    /**
     * @param responseBody
     * @return
     * @throws IOException 解析数据
     */
    private String parseDataFromBody(String responseBody) throws IOException {
        DLog.d(String.format("Response %s", responseBody));

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseBody);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IOException("数据解析错误，请稍后重试");
        }

        // If code is missing in both spellings, the result is -1, so the response falls through to
        // the throw. For example, {"Code":0} gives 0.
        int code = jsonObject.optInt("code", jsonObject.optInt("Code", -1));
        String message = jsonObject.optString("message", jsonObject.optString("Message"));
        String errorMessage = jsonObject.optString("errorMessage", jsonObject.optString("ErrorMessage"));
        String stackTrace = "StackTrace：" + jsonObject.optString("stackTrace", jsonObject.optString("StackTrace"));

        switch (code) {
            case 0:// 操作成功
                // If data is an object or array, optString returns its JSON text, which the Gson
                // converter then parses. If data is absent in both spellings, the result is an
                // empty string.
                return jsonObject.optString("data", jsonObject.optString("Data"));
            case 101:
            case 102:
                LocalBroadcastManager
                        .getInstance(mContext)
                        .sendBroadcast(
                                new Intent("com.dordenor.esf.intent.action.OVERDUE")
                                        .putExtra(
                                                "Extra_Overdue_Message",
                                                message));
                // The break leads to the throw below, so these codes still fail the call after the
                // broadcast.
                break;
        }
        throw new IOException(message);
    }
}
