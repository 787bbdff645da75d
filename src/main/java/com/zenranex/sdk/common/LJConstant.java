/*
 * Shared constants for the SDK, grouped by use: keys for stored user data, keys for extras passed
 * between activities, result codes, payment types and channel ids, server method codes, tab, view
 * and request ids, and position flags. The method codes are strings because they go straight into
 * request JSON; NoRegisterRequestTask, for example, puts NORegisterMethod under "method" and
 * VersionCode under "version". Within each group the values are distinct, so callers can switch or
 * compare on them.
 */
package com.zenranex.sdk.common;

public class LJConstant {

	/**
	 * Not final and copied from GlobalData only at class initialisation, so later
	 * GlobalData.setDebug calls leave this value unchanged unless it is assigned here directly.
	 */
	public static boolean isDebug = GlobalData.getInstance().isDebug();
	public final static String TAG = "ZENRANEX";
	
	/** 用户数据参数名称 */
	public final static String LJ_NICKNAME = "lj_nickname";
	public final static String LJ_MOBILE = "lj_mobile";
	public final static String LJ_ATTACH = "attach";
	public final static String LJ_ISBIND = "lj_isbind";
	public final static String LJ_ACCOUNTNAME = "lj_accountname";
	public final static String LJ_UID = "lj_uid";
	public final static String LJ_USERTYPE = "lj_usertype";
	public final static String LJ_EXTRADATA = "lj_extraData";
	public final static String LJ_TOKEN = "lj_token";
	public final static String LJ_IS_BINDEMAIL = "lj_isbind_email";
	public final static String LJ_BIND_EMAIL = "lj_bind_email";
	public final static String LJ_SHOW_TYPE = "lj_show_type";
	
	public final static String LJ_ISIDVERIFY = "lj_isidverify";
	/**登录信息相关以及验证信息*/
	public final static String LJ_LOGIN_TIME = "lj_login_time";
	
	public final static String LJ_REGVERIFY_LEVEL = "lj_regverify_level";
	public final static String LJ_LOGIN_VERIFY_LEVEL = "lj_login_verify_level";
	public final static String LJ_QUICK_LOGIN_VERIFY_LEVEL = "lj_quick_login_verify_level";  

	public final static String LJ_USER_DATA = "lj_user_data";

    /*activity之间传输数据时用到的*/
    public static final String REQ_RS = "requestRs";
    /**
     * Keys for extras carried between activities; a sender and receiver must use the same constant
     * for a value to arrive.
     */
    public static final String REQ_ORDER = "resultOrder";
    public static final String REQ_PRODUCT_INFO = "productInfo";
    public static final String REQ_MOBILE = "reqMobile";
    public static final String REQ_ACCOUNTNAME = "reqAccountName";
    public static final String REQ_INDEX = "reqIndex";
    public static final String REQ_PAYMODE = "payMode";
    public static final String REQ_PAY_RESULT = "payResult";
    public static final String REQ_ACTION = "RsAction";
    public static final String WX_APP_ID = "WX_APP_ID";
    public static final String WX_PATNER_ID = "WX_PATNER_ID";
    public final static String EXTRA = "extra";
    public final static String EXTRADATA = "extraData";
    
    /**
     * Numeric result codes; 1 is success and 2 to 4 name specific failures.
     */
    public static final int SUCCESS = 1;
    public static final int APPID_NO_EXISTS = 2;
    public static final int SIGN_CHECK_FAILURE = 3;
    public static final int ACCOUNT_EXISTS = 4;
   
    /**
     * Payment type values, a separate numbering from the channel ids further down, so AliPay is 1
     * here but 11 as a channel.
     */
    public static final int PayType_AliPay=1;
    public static final int PayType_Mo9=3;
	
	/**
	 * Server method codes, sent as the "method" field of a request; each code is unique, so
	 * reusing one would route a call to another operation.
	 */
	public final static String FindVerifyCodeMethod = "9";
    public final static String BindVerifyCodeMethod = "10";//绑定手机
    public final static String LogoutMethod = "8";
    public final static String ResetpasswordMethod = "11";
    public final static String ConsumeOrderMethod = "22";
    public final static String UnBindVerifyCodeMethod = "12";
    public final static String UnBindMethod = "13"; 
    public final static String CoinMethod = "24"; 
    public final static String ProductInfoMethod = "21";
    public final static String GetOrderMethod = "20";
    public final static String RechargeMethod="23";
    public final static String RechargeRecordMethod="26";
    public final static String ConsumeRecordMethod="25";
    public final static String InitMethod = "1";
    public final static String RegisterMethod = "2";
    public final static String LoginMethod = "3";
    public final static String BindMethod = "4";
    public final static String FindPassWordMethod = "5";
    public final static String UpdatePassWordMethod = "6";
    public final static String UpdateUserInfoMethod = "7";
    public final static String GetMsgMethod = "42";
    
    /**
     * Method codes for web and message features, numbered in the same space as the codes above.
     */
    public final static String AppWebSite = "34";
    public final static String IsSelectNewMsg = "44";
    public final static String LoadMsgWebView = "45";
    
    /**
     * Method codes for registration verification, email and phone binding, third-party login,
     * quick login without registering (30) and token checks.
     */
    public final static String RegGetVerifyCodeMethod = "27";
    public final static String BindEmail = "43";
    public final static String BindBeforeCode = "35";
    public final static String ChangeBind = "38";
    public final static String ChangeBindBeforeVeriy = "36";
    public final static String ChangeBindCode = "37";
   public final static String VerriyBind= "33";
   public final static String GetThirdLoginURL="28";
    public final static String ThirdLogin = "29";
    public final static String NORegisterMethod = "30";
    public final static String VerifyTokenMethod = "31";
    
    public final static String UpdateMethod = "32";  
    /**
     * Identity-card check; codes 32 and 50 complete the method list.
     */
    public final static String VerifyIdCard = "50";
    /**
     * Payment channel ids; the three 3x values split one provider by mobile carrier.
     */
    public static final int UNIONPAY_CHANNEL = 12;
    public static final int ALIPAY_CHANNEL = 11;
    public static final int WECHAT_CHANNEL = 41;
    public static final int MO9_CHANNEL = 21;
    public static final int SHENG_CHANNEL = 51;
    public static final int YEEPAY_UNICOM_CHANNEL = 31;
    public static final int YEEPAY_MOBILE_CHANNEL = 32;
    public static final int YEEPAY_TELECOM_CHANNEL = 33;
    
    /**
     * Protocol version, sent as the "version" field alongside each method code.
     */
    public final static String VersionCode="1000";
    
    /**
     * Tab ids run 1 to 4.
     */
    public final static int TAB_HOME = 1;
    public final static int TAB_BBS = 2;
    public final static int TAB_ZQ = 3;
    public final static int TAB_MORE = 4;
    public static final int RESULT = 2;
    public static final int PAY = 1;
    public final static int PAY_RESULT = 238;
    
    /**
     * Consecutive view ids, so LJVIEWID_n equals 19999 + n, e.g. LJVIEWID_11 is 20010.
     */
    public static final int LJVIEWID_01 = 20000; 
    public static final int LJVIEWID_02 = 20001; 
    public static final int LJVIEWID_03 = 20002; 
    public static final int LJVIEWID_04 = 20003; 
    public static final int LJVIEWID_05 = 20004; 
    public static final int LJVIEWID_06 = 20005; 
    public static final int LJVIEWID_07 = 20006; 
    public static final int LJVIEWID_08 = 20007; 
    public static final int LJVIEWID_09 = 20008; 
    public static final int LJVIEWID_10 = 20009;
    public static final int LJVIEWID_11 = 20010; 
    
    public final static String screenOrientation = "screenOrientation";

	/**
	 * Extra key whose value is LOGIN_TYPE_SINA (1) or LOGIN_TYPE_QQ (2).
	 */
	public final static String LOGIN_TYPE = "loginType";
    public final static int LOGIN_TYPE_SINA = 1;
    public final static int LOGIN_TYPE_QQ = 2;
    
    /**
     * Request and result codes 100 to 102 for activity results.
     */
    public final static int REQ_CODE = 100;
    public final static int FINISH_CODE = 101;
    public final static int MOREBACK_CODE = 102;
    
    /**
     * Leading zeros make 01 to 07 octal literals, which still equal 1 to 7 because every digit is
     * below 8; H4 must be written as plain 8, since 08 is not a valid literal. V1 to V4 are 1 to
     * 4, H1 to H4 are 5 to 8.
     */
    public final static int FLAG_POSITION_V1 = 01;
    public final static int FLAG_POSITION_V2 = 02;
    public final static int FLAG_POSITION_V3 = 03;
    public final static int FLAG_POSITION_V4 = 04;
    public final static int FLAG_POSITION_H1 = 05;
    public final static int FLAG_POSITION_H2 = 06;
    public final static int FLAG_POSITION_H3 = 07;
    public final static int FLAG_POSITION_H4 = 8;
    
  
}
