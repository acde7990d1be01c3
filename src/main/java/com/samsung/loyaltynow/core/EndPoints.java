/*
 * Collects the relative request paths that ApiInterface puts in its @POST annotations; they must
 * remain compile-time constants, because annotation values have to be constant expressions. None
 * begins with '/', so Retrofit resolves each one against its base URL rather than the host root.
 * The token path is the only one without the api prefix, and the remaining paths are grouped by
 * service area: common, offer, customer and content.
 */
package com.samsung.loyaltynow.core;

public class EndPoints {

    //System Services
    public static final String LN_API_GET_TOKEN = "Token";

    //Common Services
    public static final String LN_API_GET_CITY_LIST = "api/common/CityList";
    public static final String LN_API_GET_COUNTY_LIST = "api/common/CountyList";
    /**
     * The name refers to a marital type list, but the value is the generic GetTypeList path;
     * getMaritalTypeList is the only ApiInterface method that uses it, and it also sends a body.
     */
    public static final String LN_API_GET_CUSTOMER_MARITAL_TYPE = "api/common/GetTypeList";

    //Offer Services
    public static final String LN_API_GET_ALL_OFFERS = "api/Reward/GetOfferList";
    public static final String LN_API_GET_ACTIVE_OFFER_CATEGORY_LIST = "api/Common/GetCategoryList";
    public static final String LN_API_GET_CAROUSEL = "api/Content/GetCarousel";
    public static final String LN_API_GET_PRODUCT_CATEGORY_DETAIL = "api/Common/GetProductCategoryDetail";
    public static final String LN_API_GET_STORE_LOCATION_LIST  = "api/Channel/GetStoreLocationList";
    public static final String LN_API_GET_NEARBY_PARTNERS  = "api/Channel/GetNearby";

    //Customer Services
    public static final String LN_API_REGISTER = "api/Customer/Register";
    /**
     * Paths are sent exactly as written, so the mixed 'api'/'Api' and 'common'/'Common' casing
     * must be kept; changing a letter changes the requested URL.
     */
    public static final String LN_API_CHECK_VERSION = "Api/Common/GetVersion";
    public static final String LN_API_GET_PRODUCT_CATEGORY_LIST = "api/Common/GetProductCategoryList";
    public static final String LN_API_CUSTOMER_VALIDATION = "api/Customer/CustomerValidation";
    /**
     * The identifier contains the dotted capital İ (U+0130), not a plain I; Java accepts it as a
     * letter, and every reference has to use the same character to compile.
     */
    public static final String LN_API_CONFİRM_SERIAL_NUMBER = "api/common/SerialNumberConfirm";
    public static final String LN_API_SET_CUSTOMER_PROFILE = "api/Customer/SetCustomerProfile";
    public static final String LN_API_GET_CUSTOMER_PROFILE = "api/Customer/GetCustomerProfile";
    public static final String LN_API_GET_CUSTOMER_PERMISSION = "api/Customer/GetCustomerPermission";
    public static final String LN_API_SET_CUSTOMER_PERMISSION = "api/Customer/SetCustomerPermission";
    public static final String LN_API_SET_CUSTOMER_IMAGE = "api/Customer/SetCustomerImage";
    public static final String LN_API_SET_CUSTOMER_INTEREST = "api/Customer/SetCustomerInterestList";
    public static final String LN_API_GET_CUSTOMER_INTEREST_LIST = "api/Customer/GetCustomerInterestList";
    public static final String LN_API_GET_INTEREST_CARD_LIST = "api/Common/GetInterestList";
    public static final String LN_API_GET_REWARD_DETAILS = "api/Reward/GetRewardDetail";
    public static final String LN_API_GET_CONTENT_DETAILS = "api/Content/GetContentDetail";
    public static final String LN_API_GET_FAVOURITE_LIST = "api/Reward/GetFavouriteList";
    public static final String LN_API_SET_FAVORITE = "api/Reward/SetFavourite";
    public static final String LN_API_GET_QR_REWARD = "api/Reward/GetQrReward";
    public static final String LN_API_GET_COUPON_LIST = "api/Reward/GetUsedCouponList";
    public static final String LN_API_VALIDATE_PHONE_NUMBER = "api/customer/CustomerValidate";
    public static final String LN_API_UPDATE_PHONE_NUMBER = "Api/Customer/UpdatePhone";
    public static final String LN_API_GET_NOTIFICATIONS = "api/common/GetNotificationList";
    public static final String LN_API_FORGOT_PASSWORD = "api/customer/ForgotPassword";
    public static final String LN_API_CHANGE_FORGOTTON_PASSWORD = "Api/Customer/ChangeForgottonPassword";
    public static final String LN_API_RESEND_OTP = "api/Customer/ResendOtp";
    public static final String LN_API_GET_QUIZ_QUESTION_LIST = "api/Survey/GetQuizQuestionList";
    public static final String LN_API_SAVE_ANSWER = "api/Survey/SaveAnswer";
    /**
     * The name says SAVE_PRODUCT, but the value is the CheckProduct path; ApiInterface.saveProduct
     * posts to it and reads back a Boolean.
     */
    public static final String LN_API_SAVE_PRODUCT = "api/Common/CheckProduct";
    public static final String LN_API_GET_HISTORY_LIST = "api/Reward/GetHistoryList";
    public static final String LN_API_GET_REGISTERED_DEVICE_LIST = "api/Customer/GetRegisteredDeviceList";
    public static final String LN_API_SET_CUSTOMER_DEVICE_CHECK_IN = "Api/Customer/SetDevice";
    /**
     * Two ApiInterface methods use this path, saveQuizAnswer and sendSurvey; they send the same
     * request shape but expect different response types.
     */
    public static final String LN_API_SEND_SURVEY = "api/Survey/SetSurvey";
    public static final String LN_API_CREATE_ORDER = "api/Reward/CreateOrder";
    public static final String LN_API_SEND_FRIEND_INVITE_LIST = "api/Customer/SetFriendInviteList";

    //Content Services
    public static final String LN_API_GET_ELIT_BANNER = "api/Content/GetElite";
    /**
     * Content paths mix 'api/content' and 'Api/Content' casing and spell 'Elit' and 'contentlist'
     * this way; as above, each string is requested verbatim.
     */
    public static final String LN_API_GET_FOOTER_CONTENT_LIST = "api/Content/GetFooterContentlist";
    public static final String LN_API_GET_ELIT_CONTENT_LIST = "api/Content/GetElitContentsList";
    public static final String LN_API_FAQ_DETAIL = "api/content/GetFaqDetail";
    public static final String LN_API_FAQ_LIST = "Api/Content/GetFaqList";
    public static final String LN_API_GET_USER_AGREEMENT = "api/content/GetAgreement";
    public static final String LN_API_GET_KVKK = "api/content/GetKvkk";

}
