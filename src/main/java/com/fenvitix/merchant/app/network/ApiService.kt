/*
 * Declares the Retrofit endpoints of the merchant backend. Each function maps to one relative path
 * and carries its data as a JSON body, query parameters, a path segment or multipart parts. The
 * response is the ApiResponse envelope, typed per call. All functions suspend except
 * oneKeyLoginJava, which returns a Call. Paged calls default to pageNum 0 and pageSize 20.
 * Retrofit leaves nullable query parameters out of the URL when they are null. Paths resolve
 * against the base URL the Retrofit instance is built with, and the companion's constants all
 * derive from one root.
 */
package com.fenvitix.merchant.app.network

import com.fenvitix.merchant.data.model.bean.AiDataResponse
import com.fenvitix.merchant.data.model.bean.ApiResponse
import com.fenvitix.merchant.data.model.bean.BankCardInfoResponse
import com.fenvitix.merchant.data.model.bean.BankUnBindRequest
import com.fenvitix.merchant.data.model.bean.CancelAccountCheckResponse
import com.fenvitix.merchant.data.model.bean.ClassifyItem
import com.fenvitix.merchant.data.model.bean.DeleteAccountRequest
import com.fenvitix.merchant.data.model.bean.DictTypeResponse
import com.fenvitix.merchant.data.model.bean.ExpressDetailsResponse
import com.fenvitix.merchant.data.model.bean.FileUploadRequest
import com.fenvitix.merchant.data.model.bean.GoodsDetailRequest
import com.fenvitix.merchant.data.model.bean.HistoryLogRequest
import com.fenvitix.merchant.data.model.bean.HomeProductDetailsResponse
import com.fenvitix.merchant.data.model.bean.IPageBalanceRecordResponse
import com.fenvitix.merchant.data.model.bean.ImMetadataGetPropertiesBatchRequest
import com.fenvitix.merchant.data.model.bean.LoginRequest
import com.fenvitix.merchant.data.model.bean.LoginResponse
import com.fenvitix.merchant.data.model.bean.MyGoodsResponse
import com.fenvitix.merchant.data.model.bean.OrderBargainingEditRequest
import com.fenvitix.merchant.data.model.bean.OrderCancellationRequest
import com.fenvitix.merchant.data.model.bean.OrderDetailsRequest
import com.fenvitix.merchant.data.model.bean.OrderListPageResponse
import com.fenvitix.merchant.data.model.bean.OrderListVoResponse
import com.fenvitix.merchant.data.model.bean.OrderPickUpDto
import com.fenvitix.merchant.data.model.bean.OrderRefundRequest
import com.fenvitix.merchant.data.model.bean.ProductDetailsResponse
import com.fenvitix.merchant.data.model.bean.ProductShelfRequest
import com.fenvitix.merchant.data.model.bean.RIPageOrderBargainingListResponse
import com.fenvitix.merchant.data.model.bean.ReasonItemResponse
import com.fenvitix.merchant.data.model.bean.ReceiptAddressAddRequest
import com.fenvitix.merchant.data.model.bean.ReceiptAddressListResponse
import com.fenvitix.merchant.data.model.bean.SendMessageData
import com.fenvitix.merchant.data.model.bean.SetPasswordRequest
import com.fenvitix.merchant.data.model.bean.ShopAuthRequest
import com.fenvitix.merchant.data.model.bean.ShopAuthResponse
import com.fenvitix.merchant.data.model.bean.ShopBankResponse
import com.fenvitix.merchant.data.model.bean.ShopInfoData
import com.fenvitix.merchant.data.model.bean.ShopOrderDeliveryRequest
import com.fenvitix.merchant.data.model.bean.StoreAuthStatusResponse
import com.fenvitix.merchant.data.model.bean.UpDateUserRequest
import com.fenvitix.merchant.data.model.bean.WithdrawRequest

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService{

    /**
     * SERVER_URL appends the system/ segment to the root. The file and one-key-login constants
     * equal the root unchanged, so the same relative path reaches a different URL depending on
     * which base the client uses.
     */
    companion object {
        //服务器地址
        const val SERVER_URL_LOGIN = "http://203.0.113.10:9280/"
        /**
         * The base ends with a slash and the endpoint paths have no leading slash. Retrofit
         * therefore appends, for example, auth/login after system/ rather than replacing the path.
         */
        const val SERVER_URL = "${SERVER_URL_LOGIN}system/"//本地接口
        /**
         * The template only copies SERVER_URL_LOGIN, so it can stay a compile-time const.
         */
        const val SERVER_URL_FILE = "$SERVER_URL_LOGIN"//本地文件
        const val SERVER_URL_ONE_KEY_LOGIN = "$SERVER_URL_LOGIN"//本地一键登录

    }

    /**
     * Both values must be wrapped as RequestBody by the caller and are sent as named text parts.
     * The reply comes back as a list of BankCardInfoResponse.
     */
    @Multipart
    @POST("file/recognizeAllText")
    suspend fun fileRecognizeAllText(
        @Part("type") type: RequestBody,
        @Part("url") url: RequestBody
    ): ApiResponse<List<BankCardInfoResponse>>

    @POST("shop/bank/unbind")
    suspend fun shopBankUnBind(@Body bankUnBindRequest: BankUnBindRequest): ApiResponse<Any>

    /**
     * Add and update send the same ReceiptAddressAddRequest body and differ only in path.
     */
    @POST("buyer/receipt/address/add")
    suspend fun buyerReceiptAddressAdd(@Body mReceiptAddressAddRequest: ReceiptAddressAddRequest): ApiResponse<Any>

    /**
     * 修改收货地址
     */
    @POST("buyer/receipt/address/upd")
    suspend fun buyerReceiptAddressUpd(@Body mReceiptAddressAddRequest: ReceiptAddressAddRequest): ApiResponse<Any>

    /**
     * 获取地址列表
     */
    @GET("buyer/receipt/address/list")
    suspend fun buyerReceiptAddressList(): ApiResponse<List<ReceiptAddressListResponse>>

    /**
     * 删除地址
     */
    @POST("buyer/receipt/address/del/{receiptId}")
    suspend fun buyerReceiptAddressDel(@Path("receiptId") receiptId: Int): ApiResponse<Any>

    /**
     * 设置默认地址
     */
    @POST("buyer/receipt/address/set/isDefault/{receiptId}")
    suspend fun buyerReceiptAddressSetIsDefault(@Path("receiptId") receiptId: Int): ApiResponse<Any>

    /**
     * 发送消息
     */
    @POST("pub/sms/send/message")
    suspend fun sendMessage(@Body phone: SendMessageData): ApiResponse<Any>

    /**
     * login and oneKeyLoginJava post the same LoginRequest to the same path. This one suspends.
     * The other returns a Retrofit Call, which the caller must execute or enqueue and which can be
     * run without a coroutine.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): ApiResponse<LoginResponse>

    //一键登录
    @POST("auth/login")
    fun oneKeyLoginJava(@Body request: LoginRequest): Call<ApiResponse<LoginResponse>>

    //银行卡列表
    @GET("shop/bank/getList")
    suspend fun shopBankGetList(): ApiResponse<List<ShopBankResponse>>
    //添加银行卡
    @POST("shop/bank/add")
    suspend fun shopBankAdd(@Body shopBankResponse: ShopBankResponse): ApiResponse<Any>

    @Multipart
    @POST("file/uploadOss")
    suspend fun uploadFile(
        @Part files: MultipartBody.Part,
        @Part("type") type: RequestBody
    ): ApiResponse<FileUploadRequest>

    /**
     * Same endpoint as uploadFile, but each list element is sent as its own part. The reply
     * payload is left as Any.
     */
    @Multipart
    @POST("file/uploadOss")
    suspend fun uploadFiles(
        @Part files: List<MultipartBody.Part>,
        @Part("type") type: RequestBody,
    ): ApiResponse<Any>

    @POST("shop/auth/auth")
    suspend fun shopAuth(@Body shopAuthRequest: ShopAuthRequest): ApiResponse<Any>

    /**
     * Every filter left null is omitted. For example, a call with no arguments requests
     * shop/goods/info/myGoods?pageNum=0&pageSize=20&type=1. Passing shopId = 5 adds &shopId=5.
     */
    @GET("shop/goods/info/myGoods")
    suspend fun shopGoodsInfoMyGoods(
        @Query("pageNum") pageNum: Int = 0,
        @Query("pageSize") pageSize: Int = 20,
        @Query("type") type: Int = 1,
        @Query("priceSort") priceSort: Int? = null,
        @Query("isNew") isNew: Int? = null,//是否新旧
        @Query("shopId") shopId: Int? = null,//店铺ID
        @Query("searchContent") searchContent: String? = null,//搜索内容
        @Query("isLaunch") isLaunch: Int? = null,//上架状态
    ): ApiResponse<MyGoodsResponse>


    @POST("shop/auth/setPassword")
    suspend fun shopAuthSetPassword(@Body setPasswordRequest: SetPasswordRequest): ApiResponse<Any>

    /**
     * Takes a raw RequestBody, so the caller builds the content and media type itself instead of
     * the converter serializing an object.
     */
    @POST("ai/generate")
    suspend fun aiGenerate(@Body body: RequestBody): ApiResponse<AiDataResponse>

    /**
     * The path segment has a default, so dictDataType() with no argument requests
     * dict/data/type/number_new.
     */
    @GET("dict/data/type/{dictType}")
    suspend fun dictDataType(@Path("dictType") dictType: String = "number_new"): ApiResponse<List<DictTypeResponse>>

    /**
     * The request body is typed but the reply is Any, so callers must interpret the payload
     * themselves.
     */
    @POST("im/metadata/getPropertiesBatch")
    suspend fun getImMetadataGetPropertiesBatch(
        @Body mImMetadataGetPropertiesBatchRequest: ImMetadataGetPropertiesBatchRequest
    ): ApiResponse<Any>

    @GET("shop/auth/getShopInfo")
    suspend fun getShopInfo(): ApiResponse<ShopInfoData>

    /**
     * Paged like the goods list, but only pageNum and pageSize have values by default. createTime
     * is sent exactly as the string given. The items come wrapped in the same
     * OrderListPageResponse page type that the order list uses.
     */
    @GET("pub/balanceRecord/record")
    suspend fun pubBalanceRecord(
        @Query("pageNum") pageNum: Int = 0,
        @Query("pageSize") pageSize: Int = 20,
        @Query("createTime") createTime: String? = null,
        @Query("userId") userId: Int? = null,
        @Query("authId") authId: Int? = null,
        @Query("type") type: Int? = null,
    ): ApiResponse<OrderListPageResponse<IPageBalanceRecordResponse>>

    @POST("pub/balanceRecord/withdraw")
    suspend fun pubBalanceRecordWithdraw(@Body withdraw: WithdrawRequest): ApiResponse<Any>

    /**
     * type has no default here and is non-null, so every call must supply it.
     */
    @GET("pub/cancelReason/list")
    suspend fun pubCancelReasonList(@Query("type") type: Int): ApiResponse<List<ReasonItemResponse>>

    @GET("pub/goods/classify/treeList")
    suspend fun pubGoodsClassifyTreeList(): ApiResponse<List<ClassifyItem>>

    @POST("pub/historyLog/add")
    suspend fun pubHistoryLogAdd(@Body search: HistoryLogRequest): ApiResponse<Any>

    /**
     * A POST with no body parameter, so Retrofit sends it with an empty request body.
     */
    @POST("pub/historyLog/del")
    suspend fun pubHistoryLogDel(): ApiResponse<Any>

    /**
     * Reads a list through POST, with the search payload in the body. The reply is untyped.
     */
    @POST("pub/historyLog/list")
    suspend fun pubHistoryLogList(@Body search: HistoryLogRequest): ApiResponse<Any>

    //物流详情
    @POST("shop/order/info/orderLogisticsDetail")
    suspend fun pubKuaiDiFindOrder(@Body orderID: OrderRefundRequest): ApiResponse<ExpressDetailsResponse>

    @GET("shop/auth/getAuthData")
    suspend fun shopAuthGetAuthData(): ApiResponse<Any>

    @GET("shop/auth/getAuthInfo")
    suspend fun shopAuthGetAuthInfo(): ApiResponse<ShopAuthResponse>

    @GET("shop/auth/getData")
    suspend fun shopAuthGetData(): ApiResponse<Any>

    /**
     * The payload is declared as a String, so the converter must find a string value rather than
     * an object in the envelope.
     */
    @GET("shop/auth/getInfo")
    suspend fun shopAuthGetInfo(): ApiResponse<String>

    @POST("shop/auth/updateUser")
    suspend fun shopAuthUpdateUser(@Body upDateUserRequest: UpDateUserRequest): ApiResponse<Any>

    /**
     * The password is passed as a query parameter and becomes part of the request URL.
     */
    @GET("shop/auth/validate")
    suspend fun shopAuthValidate(@Query("password") password: String): ApiResponse<Any>

    /**
     * Only the two paging parameters exist, with the same 0 and 20 defaults as the other paged
     * calls.
     */
    @GET("shop/goods/bargaining/list")
    suspend fun shopGoodsBargainingList(
        @Query("pageNum") pageNum: Int = 0,
        @Query("pageSize") pageSize: Int = 20,
    ): ApiResponse<RIPageOrderBargainingListResponse>

    @POST("shop/goods/info/add")
    suspend fun shopGoodsInfoAdd(@Body mGoodsDetailRequest: GoodsDetailRequest): ApiResponse<Any>

    /**
     * The goods id is placed in the path. Like the detail call below, it sends no body despite
     * using POST.
     */
    @POST("shop/goods/info/del/{goodsId}")
    suspend fun shopGoodsInfoDelete(@Path("goodsId") goodsId: Int): ApiResponse<Any>

    @POST("shop/goods/info/detail/{goodsId}")
    suspend fun shopGoodsInfoDetail(@Path("goodsId") goodsId: Int): ApiResponse<HomeProductDetailsResponse>

    /**
     * Posts a ProductShelfRequest to the set/isLaunch path and gets an untyped reply.
     */
    @POST("shop/goods/info/set/isLaunch")
    suspend fun shopGoodsInfoGetIsLaunch(@Body mProductShelfRequest: ProductShelfRequest): ApiResponse<Any>

    /**
     * Same paging defaults and the same MyGoodsResponse type as shopGoodsInfoMyGoods, but with no
     * filters.
     */
    @GET("shop/goods/info/getRecommendList")
    suspend fun shopGoodsInfoGetRecommendList(
        @Query("pageNum") pageNum: Int = 0,
        @Query("pageSize") pageSize: Int = 20,
    ): ApiResponse<MyGoodsResponse>

    @POST("shop/goods/bargaining/upd")
    suspend fun shopGoodsInfoUpdBargaining(
        @Body orderBargainingEditRequest: OrderBargainingEditRequest
    ): ApiResponse<Any>

    /**
     * The two calls below add an id segment to this same path.
     */
    @GET("shop/goods/info/verify")
    suspend fun shopGoodsInfoVerify(): ApiResponse<StoreAuthStatusResponse>

    /**
     * This and shopGoodsInfoVerifyGoodsId expand to the same URL, shop/goods/info/verify/{id}.
     * Given the same integer, they therefore send identical requests, and only the parameter name
     * differs.
     */
    @GET("shop/goods/info/verify/{approveId}")
    suspend fun shopGoodsInfoVerifyApproveId(@Path("approveId") approveId: Int): ApiResponse<StoreAuthStatusResponse>

    @GET("shop/goods/info/verify/{goodsId}")
    suspend fun shopGoodsInfoVerifyGoodsId(@Path("goodsId") goodsId: Int): ApiResponse<StoreAuthStatusResponse>

    /**
     * confirmReceipt, orderDel and refundOperate all take the OrderRefundRequest body. So does the
     * logistics detail call above.
     */
    @POST("shop/order/info/confirmReceipt")
    suspend fun shopOrderInfoConfirmReceipt(@Body data: OrderRefundRequest): ApiResponse<Any>

    /**
     * Cancellation uses its own OrderCancellationRequest body rather than the shared refund
     * request.
     */
    @POST("shop/order/info/orderCancel")
    suspend fun shopOrderInfoOrderCancel(@Body reasonItemResponse: OrderCancellationRequest): ApiResponse<Any>

    @POST("shop/order/info/orderDel")
    suspend fun shopOrderInfoOrderDel(@Body data: OrderRefundRequest): ApiResponse<Any>

    @POST("shop/order/info/orderDelivery")
    suspend fun shopOrderInfoOrderDelivery(@Body shopOrderDeliveryRequest: ShopOrderDeliveryRequest): ApiResponse<Any>

    /**
     * Order detail is fetched by POST with an OrderDetailsRequest body. The reply is a
     * ProductDetailsResponse.
     */
    @POST("shop/order/info/orderDetail")
    suspend fun shopOrderInfoOrderDetail(@Body orderId: OrderDetailsRequest): ApiResponse<ProductDetailsResponse>

    /**
     * With all three filters null, only pageNum=0 and pageSize=20 are sent. Items come in the same
     * OrderListPageResponse page type as the balance records.
     */
    @GET("shop/order/info/orderList")
    suspend fun shopOrderInfoOrderList(
        @Query("pageNum") pageNum: Int = 0,
        @Query("pageSize") pageSize: Int = 20,
        @Query("shopId") shopId: Int? = null,
        @Query("userId") userId: Int? = null,
        @Query("status") status: Int? = null,
    ): ApiResponse<OrderListPageResponse<OrderListVoResponse>>

    @POST("shop/order/info/refundOperate")
    suspend fun shopOrderInfoRefundOperate(@Body data: OrderRefundRequest): ApiResponse<Any>

    /**
     * Posts an OrderPickUpDto body and gets an untyped reply.
     */
    @POST("shop/order/info/saveOrderPickUpInfo")
    suspend fun shopOrderInfoSaveOrderPickUpInfo(@Body orderPickUpDto: OrderPickUpDto): ApiResponse<Any>

    /**
     * Posts a DeleteAccountRequest body. userVerify below sends no parameters and returns a
     * CancelAccountCheckResponse.
     */
    @POST("user/remove")
    suspend fun userRemove(@Body deleteAccount: DeleteAccountRequest): ApiResponse<Any>

    @GET("user/verify")
    suspend fun userVerify(): ApiResponse<CancelAccountCheckResponse>

}
