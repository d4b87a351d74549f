/*
 * Collects the app's shared settings: mostly fixed endpoint URLs for the rental backend, the
 * weather API and a third-party bike-sharing service, plus a few plain static values. Callers read
 * the fields directly, and nothing here builds requests. The city-code query URL is the one value
 * taken from outside the code. It is read from the system property city.query.url once, when the
 * class initializes, and falls back to its literal otherwise, so setting the property later has no
 * effect. Fields not marked final can be reassigned by any code, and every reader then sees the
 * new value.
 */
package com.lorsaro.flyingtrip.constants;

/**
 * Holds only static fields, and is final so it cannot be subclassed. POT_DETAIL, APPID,
 * ZXINGE_MAIN and CITYID lack final, so they act as shared mutable state: CITYID starts as
 * "210100" and then holds whatever value was last assigned, for every class at once.
 */
public final class Constants {
    //弹窗类型：详情
    public static String POT_DETAIL="XIANGQING";
    //APPID


    public static String APPID="YOUR_WECHAT_APP_ID";
    /**

     * 查询城市码
     */
    public static final String QUERY_CITY_CODE =System.getProperty("city.query.url", "http://203.0.113.10:18080/travel/newQueryCsList.action");
    //天气接口
    public static final String tianqiapi ="https://tianqiapi.com/api?version=v6&appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET";

    /**
     * 发送手机验证码
     */
    public static final String PHONESMS ="https://travel.rentals.example/rentcar/sendMessage.action";

    /**
     * 注册
     */
    public static final String ZHUCE ="https://travel.rentals.example/rentcar/register.action";
    /**
     * 二维码
     */
    public static int ZXINGE_MAIN = 8888;
/**
 * 用户登录
 */
public static final String USER_LOGIN="https://travel.rentals.example/rentcar/login.action";
    /**
     * 用户登录验证码
     */
    public static final String user_Yanzheng="https://travel.rentals.example/rentcar/img/getcode?id=";
    //  用户基本信息
    public static final String USER_INFO = "https://travel.rentals.example/rentcar/userInfor.php";
    //市民认证
    public static final String SHIMINGRENZHENG="https://travel.rentals.example/rentcar/authentication.action";
    //获取首页图片
    public static final String gethomepicture="https://travel.rentals.example/rentcar/gethomepicture.action";
    //获取城市code
    public static String CITYID="210100";
    //获取消息
    public static final String getmessage="https://travel.rentals.example/rentcar/getmessage.action";
    //获取首页站点列表
    public static final String SHOUYEZHANDIAN="https://travel.rentals.example/rentcar/getsitelist.action";
    /**
     * Counterpart of SHOUYEZHANDIAN that targets the getsitelist_xcx action on the same backend
     * instead of getsitelist.
     */
    public static final String getsitelist_xcx="https://travel.rentals.example/rentcar/getsitelist_xcx.action";
    //获取打包套餐
    public static final String getmeallist="https://travel.rentals.example/rentcar/getmeallist.action";
    /**
     * The meal list has the same pairing: getmeallist_xcx sits beside getmeallist, both on the
     * rental backend.
     */
    public static final String getmeallist_xcx="https://travel.rentals.example/rentcar/getmeallist_xcx.action";

    //图片上传
    public static final String TOUXIANG="https://travel.rentals.example/rentcar/uploadhead.action";
    //获取个人信息
    public static final String QINGQIUGERENXINXI="https://travel.rentals.example/rentcar/getuserinfo.action";
    //租车
    public static final String ZHUCHE="https://travel.rentals.example/rentcar/rentcarpayment.action";
    //获取订单列表
    public static final String DINGDANLIST="https://travel.rentals.example/rentcar/getrentcarsuccesslist.action";

    //获取车辆详细信息
    public static final String CARXIANGXI="https://travel.rentals.example/rentcar/getonecarinfo.action";
    //订单去支付调用支付宝接口
    public static final String DIAOYONGZHIFUBAO="https://travel.rentals.example/rentcar/payment.action";
    //获取客服电话
    public static final String KEFU="https://travel.rentals.example/rentcar/getcustomerphone.action";
    //获取买车信息
    public static final String MAICHEXINXI="https://travel.rentals.example/rentcar/getsellcarlist.action";
    //买车
    public static final String MAICHE="https://travel.rentals.example/rentcar/sellcarpayment.action";


    //支付（微信/支付宝）
    public static final String appPay="https://travel.rentals.example/rentcar/appPay.action";
    //支付（微信/支付宝 打包）
    public static final String appPayOverTime="https://travel.rentals.example/rentcar/appPayOverTime.action";
    //密码设置
    public static final String modifypassword="https://travel.rentals.example/rentcar/modifypassword.action";
    //忘记密码
    public static final String forgetpassword="https://travel.rentals.example/rentcar/forgetpassword.action";
    //用户是否租赁
    public static final String judgerentcarservice="https://travel.rentals.example/rentcar/judgerentcarservice.action";
    //意见反馈接口
    public static final String feedback="https://travel.rentals.example/rentcar/feedback.action";
    //扫码解锁
    public static final String sweepcode="https://travel.rentals.example/rentcar/sweepcode.action";
    //电池入库
    public static final String putBattery="https://travel.rentals.example/rentcar/putBattery.action";
    //蓄电池取电
    public static final String takeBattery="https://travel.rentals.example/rentcar/takeBattery.action";
    //拔电插电店在租车辆
    public static final String powerout="https://travel.rentals.example/rentcar/powerout.action";
    //协议
    public static final String useragreement="https://travel.rentals.example/rentcar/useragreement.action";
    //根据商家id获取商家所在城市包含已绑蓄电池的脚蹬车信息
    public static final String getrentcarinfobybindingelectricbicycle="https://travel.rentals.example/rentcar/getrentcarinfobybindingelectricbicycle.action";

    //获取消费记录
    public static final String getChargeRecordList="https://travel.rentals.example/rentcar/getChargeRecordList.action";

    //通知
    public static final String getnotice="https://travel.rentals.example/rentcar/getnotice.action";

    //获取所在城市所有绑电脚蹬车
    public static final String fiveoffbicycleinfo="https://travel.rentals.example/rentcar/fiveoffbicycleinfo.action";

    //查询车辆使用记录 及  充值记录
    public static final String allsortsofrecord="https://travel.rentals.example/rentcar/allsortsofrecord.action";

    //上传签名
    public static final String uploadsign="https://travel.rentals.example/rentcar/uploadsign.action";

    //今日热门车型
    public static final String hotrentcarinfo="https://travel.rentals.example/rentcar/hotrentcarinfo.action";

    //修改昵称
    public static final String modifyusernickname="https://travel.rentals.example/rentcar/modifyusernickname.action";

    //增加地址信息
    public static final String addaddress="https://travel.rentals.example/rentcar/addaddress.action";
    //修改地址信息
    public static final String modifyaddress="https://travel.rentals.example/rentcar/modifyaddress.action";
    //删除地址信息
    public static final String deleteaddress="https://travel.rentals.example/rentcar/deleteaddress.action";
    //获取地址信息
    public static final String getaddresslist="https://travel.rentals.example/rentcar/getaddresslist.action";

    //共享单车第三方接口
    public static final String shared_list="https://share.bikes.example/app/243/bike/list";
    /**
     * The bike-sharing endpoints live on a separate host from the rental backend and share the
     * app/243 path; this one addresses the fence resource.
     */
    public static final String shared_fence="https://share.bikes.example/app/243/fence";
    public static final String shared_help="https://share.bikes.example//app/243/help";  //帮助中心
    /**
     * User info on the bike-sharing host, separate from the rental backend's USER_INFO and
     * QINGQIUGERENXINXI.
     */
    public static final String shared_info="https://share.bikes.example//app/243/user/info";  //用户信息
    /**
     * Starts a trip on the bike-sharing service; shared_end below is the matching call that ends
     * it.
     */
    public static final String shared_start="https://share.bikes.example//app/243/trip/start";
    public static final String shared_end="https://share.bikes.example//app/243/trip/end";  //结束行程
    /**
     * The trip calls (start, end, list, detail, payAli) sit under trip/, while info and sync sit
     * under user/.
     */
    public static final String shared_triplist="https://share.bikes.example//app/243/trip/list";  //获取行程列表
    /**
     * Ends in '/', so any text appended to it becomes the last path segment of the detail request.
     */
    public static final String shared_tripdetail="https://share.bikes.example//app/243/trip/detail/";  //获取行程详情
    /**
     * Pays for a trip through Alipay on the bike-sharing host; the rental backend's own payment
     * endpoints are appPay and DIAOYONGZHIFUBAO.
     */
    public static final String shared_payAli="https://share.bikes.example//app/243/trip/payAli";  //支付宝支付行程
    /**
     * Also ends in '/', so an appended value forms the final path segment of the sync URL.
     */
    public static final String shared_sync="https://share.bikes.example//app/243/user/sync/";  //同步用户信息

    //业务是否开通
    public static final String getbusinessbyareacode="https://travel.rentals.example/rentcar/getbusinessbyareacode.action";


    private static final String APP_URL = "https://travel.rentals.example/rentcar/";

    private static final String APP_SHARED_URL = "https://share.bikes.example/";
    //获取区域id
    public static final String getareaid="https://travel.rentals.example/rentcar/getareaid.action";
    //获取所有车辆信息
    public static final String getallbicycleinfo="https://travel.rentals.example/rentcar/getallbicycleinfo.action";
}
