/*
 * One message with role and content; the other fields are nullable, and three of them are typed
 * Any?.
 */
package com.fenvitix.merchant.data.model.bean

data class AiMessage(
    val role: String,
    val content: String,
    val name: String?,
    val reasoning_content: String?,
    val function_call: Any?,
    val tool_calls: Any?,
    val tool_call_id: Any?
)
