/*
 * Holds the server endpoints as String constants; each joins one of two base hosts with a path.
 * Only URL_SEND_LOGIN uses REQUEST_URL_LOGIN, and every other endpoint uses REQUEST_URL, so
 * changing one base retargets every endpoint built on it. Interface fields are implicitly public
 * static final, and these are compile-time constants that get inlined into the classes that read
 * them, so those classes must be recompiled after an edit. Paths are joined as written, including
 * their mixed case such as api/order and api/Order.
 */
package com.weltevik.pinbobo.data.source.http.api;

/**
 * 配置接口地址
 */
public interface BizInterface {
    /**
    * 生产地址
     */
    String REQUEST_URL = "https://app.shop.example/";
    /**
     * Host used only for authentication, where connect/token is appended. Both bases end with a
     * slash, so each appended path starts without one; adding a leading slash to a path would
     * produce a double slash in the URL.
     */
    String REQUEST_URL_LOGIN = "https://login.shop.example/";

    /**
     * 登录地址
     */
    String URL_SEND_LOGIN = REQUEST_URL_LOGIN + "connect/token";

    //首页广告
    String URL_BANNER = REQUEST_URL + "api/ContentManager/PublicBanner";
    //首页公告
    String URL_ANNOUNCEMENT = REQUEST_URL + "api/ContentManager/announcement";


    //获取用户信息
    String URL_GET_USER_INFO = REQUEST_URL + "api/identity/my-profile";

    //获取所有公开询价单列表
    String URL_GET_PUBLIC_INQNQUIRY_LIST = REQUEST_URL + "api/order/publicInquiry/getList";

    //获取公开询价单详情
    String URL_GET_PUBLIC_INQNQUIRY_LIST_DETAIL = REQUEST_URL + "api/order/publicInquiry/GetDetailDataListAsync";

    //获取询价单详情
    String URL_GET_PUBLIC_INQNQUIRY_BY_NO = REQUEST_URL + "api/order/publicInquiry/getByInquiryNo";

    //终止询价单
    String URL_PUBLICINQUIRY_STOPINQUIRY = REQUEST_URL + "api/order/publicInquiry/stopInquiry";

    //重新开始询价单
    String URL_ORDER_RENEWINQUIRY = REQUEST_URL + "api/order/publicInquiry/reNewInquiry";

    //上传询价单
    String URL_PIC_ORDER_INQUIRY = REQUEST_URL + "api/order/publicInquiry/create";

    //确认报价
    String URL_CONFIRM_QUOTE = REQUEST_URL + "api/order/publicInquiry/confirmQuote";

    //询价单生成订单
    String URL_CREATE_ORDER_BY_PUBLIC_INQUIRY = REQUEST_URL + "api/order/publicInquiry/createOrder";
    //文件上传
    String URL_UPLOAD = REQUEST_URL + "api/Common/sitefile/upload";
    //获取报价详情
    String URL_GET_QUOTE_ALL_DATA = REQUEST_URL + "api/Order/customize/public/all";

    //消息中心
    String URL_PUBLIC_NOTIFICATION = REQUEST_URL + "api/Common/publicNotification";
    //获取未读消息数量
    String URL_PUBLIC_NOTIFICATION_GETUNREADCOUNT = REQUEST_URL + "api/Common/publicNotification/GetUnReadCount";
    //一键已读
    String URL_PUBLIC_NOTIFICATION_SET_ALL_READED = REQUEST_URL + "api/Common/publicNotification/SetAllAsRead";
    //消息点击已读
    String URL_PUBLIC_NOTIFICATION_SET_READED = REQUEST_URL + "api/Common/publicNotification/SetReaded";

    //修改或添加配送信息
    String URL_SEND_EDIT_ADDRESS = REQUEST_URL + "api/order/address/insertOrUpdateAddress";

    //获取用户配送管理地址（分页接口）
    String URL_GET_DELIVERY_LIST_HOR = REQUEST_URL + "api/order/app/deliveryinfo/pagelist";

    //获取用户配送管理地址（全量接口）
    String URL_GET_DELIVERY_LIST = REQUEST_URL + "api/order/app/deliveryinfo/list";
    //分页获取用户配送类别信息
    String URL_DELIVERY_CATEGORIES = REQUEST_URL + "api/order/app/deliveryinfo/categories";

    //获取用户默认配送地址
    String URL_SEND_GET_USER_ADDRESS_DEFAULT = REQUEST_URL + "api/order/address/getUserDefaultAddress";
    //获取用户配送地址列表
    String URL_SEND_GET_USER_ADDRESS = REQUEST_URL + "api/order/address/getUserAddressList";

    //根据地址Id移除地址
    String URL_DEL_ADDRESS = REQUEST_URL + "api/order/address/deleteAddressById";

    //获取行政区域地址都应用
    String URL_GET_REGION_ADDRESS = REQUEST_URL + "api/Common/region/GetParentWithChildrenRegions";

    //根据地址名字获取地址
    String URL_GET_SINGLE_REGION = REQUEST_URL + "api/Common/region/GetSingleRegionByNo";
    //分层获取地址
    String URL_GET_REGION_ASYNC = REQUEST_URL + "api/Common/region/GetRegionsAsync";


    //获取用户的发票
    String URL_GET_USER_INVOICE = REQUEST_URL + "api/Order/publicInvoice/getUserInvoiceList";

    //获取用户开具发票请求
    String URL_GET_USER_INVOICE_ASK_FOR = REQUEST_URL + "api/Order/publicInvoiceAskFor/clientList";

    //创建或者修改开票信息
    String URL_CREATE_USER_INVOICE = REQUEST_URL + "api/Order/publicInvoice/editOrCreateInvoice";

    //创建或者更新用户开票请求
    String URL_CREATE_USER_INVOICE_ASK_FOR = REQUEST_URL + "api/Order/publicInvoiceAskFor/createOrUpdate";

    //获取开票信息
    String URL_GETONEINVOICE = REQUEST_URL + "api/Order/publicInvoice/getOneInvoice";

    //删除用户开票信息
    String URL_DEL_ORDER_INVOICE = REQUEST_URL + "api/Order/publicInvoice/delete";

    //删除开票信息
    String URL_DEL_ORDER_INVOICE_ASK_FOR = REQUEST_URL + "api/Order/publicInvoiceAskFor/delete";

    //可开票订单列表(统计)
    String URL_GET_ORDER_INVOICE_ASK_FOR = REQUEST_URL + "api/Order/publicOrder/getOrderListForInvoiceAskFor";

    //小驿修改店铺信息
    String URL_CREATE_OR_UPDATE_STORE_SETUP = REQUEST_URL + "api/identity/storesetup/createOrUpdateStoreSetup";
    //小驿获取店铺信息
    String URL_GET_STORE_SETUP = REQUEST_URL + "api/identity/storesetup/getStoreSetup";

    //购物车
//获取商品数量
    String URL_GET_CART_COUNT = REQUEST_URL + "api/Order/cart/itemcount";

    //获取购物车列表
    String URL_GET_CART_LIST = REQUEST_URL + "api/Order/cart/list";

    //创建订单
    String URL_CREATE_ORDER = REQUEST_URL + "api/Order/publicOrder/create";


    //历史记录
//首页历史记录统计
    String URL_PUBLIC_HOME_SUMMARY = REQUEST_URL + "api/Order/AppSummarySettings/get";

    //订单历史
    String URL_ORDER_GET_ORDERS = REQUEST_URL + "api/Order/publicOrder/getOrders";

    //订单数量统计
    String URL_ORDER_GET_ORDERS_STATISTICS = REQUEST_URL + "api/Order/publicOrder/getOrderStatistics";

    //订单详情
    String URL_ORDER_GET_ORDERS_DETAIL = REQUEST_URL + "api/Order/publicOrder/get";

    //通过订单号查询订单详情
    String URL_ORDER_GET_ORDERINFO_BY_ORDERNO = REQUEST_URL + "api/Order/publicOrder/getOrderInfoByOrderNo";

    //确认收货
    String URL_PUBLIC_ORDER_CUSTOMER_RECEIVE = REQUEST_URL + "api/Order/publicOrder/customerReceive";

    //获取售后列表
    String URL_SALE_SERVICE_LIST = REQUEST_URL + "api/Order/publicSaleService/saleServiceList";

    //创建售后
    String URL_CREATE_SALE_SERVICE = REQUEST_URL + "api/Order/publicSaleService/createSaleService";

    //查询订单当前状态
    String URL_QUERY_ORDER_ITEM = REQUEST_URL + "api/Order/publicOrder/queryOrderItem";

    //报价一次
    String URL_PRICE_ONCE = REQUEST_URL + "api/Order/bom/public/calculateBomQuote";

    //BOM表下单
    String URL_ORDER_CONFIRM = REQUEST_URL + "api/Order/publicOrder/ConfirmOrder";

    //添加到Bom表
    String URL_BOM_ORDER_ADD_DOM = REQUEST_URL + "api/Order/bom/public/create";

    //删除元件
    String URL_BOM_ORDER_DEL_DOM = REQUEST_URL + "api/Order/bom/public/deletemany";

    //获取工厂內容
    String URL_FACTORY_INFO = REQUEST_URL + "api/factoryService/publicFactory/getByTenantId";

    //创建记事本
    String URL_NOTEBOOK_CREATE = REQUEST_URL + "api/Order/notebook/create";

    //修改记事本
    String URL_NOTEBOOK_UPDATE = REQUEST_URL + "api/Order/notebook/update";

    //删除记事本
    String URL_NOTEBOOK_DELETE = REQUEST_URL + "api/Order/notebook/delete";

    //列表记事本
    String URL_NOTEBOOK_LIST = REQUEST_URL + "api/Order/notebook/list";

    //调用银联支付
    String URL_UNION_PAY = REQUEST_URL + "api/order/app/pay/unionpay";

    //执行订单状态

    String URL_EXECUTE_ORDER_ACTION = REQUEST_URL + "api/Order/publicOrder/executeOrderAction";

    //公告
    String URL_PUBLIC_STATEMENTS = REQUEST_URL + "api/ContentManager/public/article/PublicStatements";
    //意见反馈
    String URL_FEEDBACK = REQUEST_URL + "api/ContentManager/public/feedback/create";
    //创建评论
    String URL_CREATE_MY_COMMENT =  REQUEST_URL + "api/order/myComments/create";
    //查询所有评论
    String URL_COMMENT_LIST =  REQUEST_URL + "api/order/myComments/list";
    //删除评论
    String URL_COMMENT_DELETE =  REQUEST_URL + "api/order/myComments/delete";
    //创建用户登录设备
    String URL_LOGIN_DEVICE =  REQUEST_URL + "api/identity/loginDevice/create";

}
