/*
 * In-memory OkHttp cookie jar keyed by host name: cookies set by a response replace earlier ones
 * with the same name, domain and path, and are sent back on later requests to that same host.
 * Nothing is persisted, so the store is lost with the instance.
 */
package com.evvolin.torvitro.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

@Deprecated
public class AddCookieJar implements CookieJar {
    //   这是一个按域名保存的cookie缓存列表,只存在内存中
    public Map cookieStore = new HashMap<String, List<Cookie>>();
    public AddCookieJar() {

    }
    /**
     * 保存cookie
     */
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookieList) {
        // cookieStore 是一个 Map，存储多个域名的 cookies
        new StringBuilder().append("saveFromResponse: `1111111111111111").append(new Gson().toJson(cookieList));

        // Rebuilds the host's list: keeps each old cookie that no incoming cookie matches on name,
        // domain and path, then appends every incoming one. Example: old [A, B] with incoming [B']
        // gives [A, B'].
        List<Cookie> merged = new ArrayList<>();
        List<Cookie> old = (List<Cookie>) cookieStore.get(url.host());
        if (old != null) {
            for (Cookie c : old) {
                boolean replaced = false;
                for (Cookie n : cookieList) {
                    if (n.name().equals(c.name()) && n.domain().equals(c.domain()) && n.path().equals(c.path())) {
                        replaced = true;
                        break;
                    }
                }
                if (!replaced) {
                    merged.add(c);
                }
            }
        }
        merged.addAll(cookieList);
        cookieStore.put(url.host(), merged);
    }

    /**
     * 获取cookie
     */
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        new StringBuilder().append("loadForRequest: 32333333333333").append(url.host());
        // Hands back the stored list itself; cookies are not filtered by path or expiry here.
        List<Cookie> cookies = (List<Cookie>) cookieStore.get(url.host());
        // 如果 cookies 为 null，返回一个空的 List
        return cookies != null ? cookies : new ArrayList<>();
    }
}
