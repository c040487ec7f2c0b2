/*
 * Passes each request on unchanged. When the response body has a content type, it reads the body
 * fully into a string and swaps in a new body with the same type and text, so code after it can
 * still read the body.
 */
package com.sollelix.client.app.network

import com.google.gson.Gson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Token过期拦截器 - 读取响应内容后重新构建响应体
 */
class TokenOutInterceptor : Interceptor {
    
    // 延迟初始化Gson
    val gson: Gson by lazy { Gson() }
    
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        
        // 检查响应体
        if(response.body != null&&response.body!!.contentType() != null){
            //获取返回报文的contentType并重新构建ResponseBody
            val contentType =  response.body!!.contentType()
            
            // 直接获取响应内容
            val content = response.body!!.string()
            
            // 重新构建ResponseBody供后续处理（必须重新构造ResponseBody，因为string()方法使得原始流无效了）
            val body = ResponseBody.create(contentType, content)
            // string() buffers the whole body in memory, whatever its size.
            response = response.newBuilder().body(body).build()
        }
        
        // Bodies without a content type pass through unread.
        return response
    }

}
