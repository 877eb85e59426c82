/*
 * Response interceptor that copies every Set-Cookie header of a response into SharedPreferences
 * under "cookie", replacing the whole stored set; responses without Set-Cookie leave it unchanged.
 * The response itself is returned untouched.
 */
package com.evvolin.torvitro.utils;

import android.content.SharedPreferences;

import com.evvolin.torvitro.MyApplication;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

@Deprecated

public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

// 判断 Set-Cookie 头是否为空
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            // The HashSet drops duplicate header strings; each entry is the full header text
            // including attributes, not only name=value.
            HashSet<String> cookies = new HashSet<>();

            // 遍历 Set-Cookie 头，逐个添加到 cookies 集合中
            for (String header : originalResponse.headers("Set-Cookie")) {
                new StringBuilder().append("拦截的cookie是：").append(header);
                cookies.add(header);
            }

            // 将 cookies 集合保存到 SharedPreferences
            SharedPreferences.Editor editor = MyApplication.sharedPref.edit(); // 获取 SharedPreferences 编辑器
            editor.putStringSet("cookie", cookies);
            // commit writes synchronously, so the set is saved before the response is handed back
            // up the chain.
            editor.commit();
        }


        return originalResponse;
    }

}
