/*
 * Declares the backend calls as a Retrofit service interface: Retrofit builds the implementation
 * at runtime and turns each method into a POST to the EndPoints path it names, resolved against
 * the base URL. Each method returns an unexecuted Call, so nothing is sent until execute() or
 * enqueue() runs, and a Call can run only once, with clone() giving a fresh copy for a retry. The
 * three token methods post form fields to the shared Token path. Every other method takes the
 * Authorization header value as its first argument, and many also take a HashMap body that the
 * configured converter serializes.
 */
package com.samsung.loyaltynow.request;

import com.samsung.loyaltynow.core.EndPoints;
import com.samsung.model.ContentModel;
import com.samsung.model.CouponModel;
import com.samsung.model.CustomerInterestModel;
import com.samsung.model.CustomerPermissionModel;
import com.samsung.model.CustomerTokenModel;
import com.samsung.model.EliteContentListModel;
import com.samsung.model.EliteModel;
import com.samsung.model.FaqDetailModel;
import com.samsung.model.FaqListModel;
import com.samsung.model.FavoriteModel;
import com.samsung.model.FooterContentModel;
import com.samsung.model.HistoryModel;
import com.samsung.model.InterestModel;
import com.samsung.model.KvkkModel;
import com.samsung.model.NotificationModel;
import com.samsung.model.OfferCategoryModel;
import com.samsung.model.OfferModel;
import com.samsung.model.OffersCarouselModel;
import com.samsung.model.ProductCategoryModel;
import com.samsung.model.QuizAnswerResponseModel;
import com.samsung.model.QuizModel;
import com.samsung.model.RegisteredDeviceModel;
import com.samsung.model.RewardModel;
import com.samsung.model.SerialNumberConfirmModel;
import com.samsung.model.StoreModel;
import com.samsung.model.SystemTokenModel;
import com.samsung.model.TypeSelectedModel;
import com.samsung.model.User;
import com.samsung.model.UserAgreementModel;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiInterface {


    /* Systems Services */
    @FormUrlEncoded
    @POST(EndPoints.LN_API_GET_TOKEN)
    Call<SystemTokenModel> getSystemToken(@Field("grant_type") String grantType,
                                          @Field("client_id") String clientId,
                                          @Field("client_secret") String clientSecret);

    @FormUrlEncoded
    @POST(EndPoints.LN_API_GET_TOKEN)
    Call<CustomerTokenModel> getCustomerToken(@Field("grant_type") String grantType,
                                              @Field("client_id") String clientId,
                                              @Field("client_secret") String clientSecret,
                                              @Field("username") String username,
                                              @Field("password") String password);

    /**
     * Refresh variant of the token request: the refresh_token field takes the place of username
     * and password, and the reply is parsed into the same CustomerTokenModel type as
     * getCustomerToken.
     */
    @FormUrlEncoded
    @POST(EndPoints.LN_API_GET_TOKEN)
    Call<CustomerTokenModel> getRefreshToken(@Field("grant_type") String grantType,
                                             @Field("client_id") String clientId,
                                             @Field("client_secret") String clientSecret,
                                             @Field("refresh_token") String refreshToken);

    /* Common Services */
    @POST(EndPoints.LN_API_SET_CUSTOMER_DEVICE_CHECK_IN)
    Call<Boolean> setUserDeviceCheckIn(@Header("Authorization") String authorizationValue,
                                       @Body HashMap<String, Object> params);

    /**
     * The Authorization value is sent exactly as given; Retrofit drops a header whose value is
     * null instead of failing, so callers must pass the full scheme-plus-token string.
     */
    @POST(EndPoints.LN_API_GET_CITY_LIST)
    Call<ArrayList<TypeSelectedModel>> getCityNameList(@Header("Authorization") String authorizationValue,
                                                       @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_COUNTY_LIST)
    Call<ArrayList<TypeSelectedModel>> getCountyNameList(@Header("Authorization") String authorizationValue,
                                                         @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_CUSTOMER_MARITAL_TYPE)
    Call<ArrayList<TypeSelectedModel>> getMaritalTypeList(@Header("Authorization") String authorizationValue,
                                                          @Body HashMap<String, Object> params);

    /**
     * A Boolean reply needs a converter that can read a bare true/false body; a non-2xx response
     * leaves body() null, so callers should check isSuccessful() before unboxing.
     */
    @POST(EndPoints.LN_API_CHECK_VERSION)
    Call<Boolean> checkVersion(@Header("Authorization") String authorizationValue,
                               @Body HashMap<String, Object> params);

    /* Customer Services */
    @POST(EndPoints.LN_API_REGISTER)
    Call<Void> register(@Header("Authorization") String authorizationValue,
                        @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_RESEND_OTP)
    Call<String> resendOTP(@Header("Authorization") String authorizationValue);

    /**
     * Uses the constant spelled with the dotted İ; the reply is mapped to SerialNumberConfirmModel
     * rather than to a Boolean.
     */
    @POST(EndPoints.LN_API_CONFİRM_SERIAL_NUMBER)
    Call<SerialNumberConfirmModel> confirmSerialNumber(@Header("Authorization") String authorizationValue,
                                       @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_CUSTOMER_VALIDATION)
    Call<Boolean> customerValidation(@Header("Authorization") String authorizationValue,
                                     @Body HashMap<String, Object> params);

    /**
     * Posts to the same profile path and returns the same type as getCustomerProfile below, so the
     * two declarations send identical requests.
     */
    @POST(EndPoints.LN_API_GET_CUSTOMER_PROFILE)
    Call<User> getCustomer(@Header("Authorization") String authorizationValue);

    @POST(EndPoints.LN_API_SET_CUSTOMER_PROFILE)
    Call<Boolean> setCustomerProfile(@Header("Authorization") String authorizationValue,
                                     @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_CUSTOMER_PROFILE)
    Call<User> getCustomerProfile(@Header("Authorization") String authorizationValue);

    @Multipart
    @POST(EndPoints.LN_API_SET_CUSTOMER_IMAGE)
    Call<ResponseBody> setCustomerImage(@Header("Authorization") String authorizationValue,
                                        @Part MultipartBody.Part imageFile);

    @POST(EndPoints.LN_API_GET_CUSTOMER_PERMISSION)
    Call<CustomerPermissionModel> getCustomerPermission(@Header("Authorization") String authorizationValue);

    @POST(EndPoints.LN_API_SET_CUSTOMER_PERMISSION)
    Call<Boolean> setCustomerPermission(@Header("Authorization") String authorizationValue,
                                        @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_INTEREST_CARD_LIST)
    Call<ArrayList<InterestModel>> getInterestCardList(@Header("Authorization") String authorizationValue);

    @POST(EndPoints.LN_API_SET_CUSTOMER_INTEREST)
    Call<Boolean> setCustomerInterest(@Header("Authorization") String authorizationValue,
                                      @Body HashMap<String, Object> params);

    /**
     * Returns the customer's chosen interests as CustomerInterestModel entries, while
     * getInterestCardList above lists InterestModel entries from a separate common path.
     */
    @POST(EndPoints.LN_API_GET_CUSTOMER_INTEREST_LIST)
    Call<ArrayList<CustomerInterestModel>> getCustomerInterestList(@Header("Authorization") String authorizationValue);

    @POST(EndPoints.LN_API_GET_FAVOURITE_LIST)
    Call<ArrayList<FavoriteModel>> getFavouriteList(@Header("Authorization") String authorizationValue);

    @POST(EndPoints.LN_API_SET_FAVORITE)
    Call<Boolean> setFavorite(@Header("Authorization") String authorizationValue,
                              @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_CAROUSEL)
    Call<ArrayList<OffersCarouselModel>> getCarousel(@Header("Authorization") String authorizationValue,
                                                     @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_PRODUCT_CATEGORY_DETAIL)
    Call<ProductCategoryModel> getProductCategoryDetail(@Header("Authorization") String authorizationValue,
                                                        @Body HashMap<String, Object> params);

    /**
     * Despite the get prefix, this posts to the CreateOrder path and reads the reply as a plain
     * String, so, as with getQrReward below, a converter for String bodies is needed.
     */
    @POST(EndPoints.LN_API_CREATE_ORDER)
    Call<String> getCreateOrder(@Header("Authorization") String authorizationValue,
                              @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_QR_REWARD)
    Call<String> getQrReward(@Header("Authorization") String authorizationValue,
                                @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_COUPON_LIST)
    Call<ArrayList<CouponModel>> getCouponList(@Header("Authorization") String authorizationValue,
                                               @Body HashMap<String, Object> params);

    /**
     * This path differs from customerValidation's path both in letter case and in its ending
     * (Validate versus Validation), so the two methods must not be swapped.
     */
    @POST(EndPoints.LN_API_VALIDATE_PHONE_NUMBER)
    Call<Boolean> validatePhoneNumber(@Header("Authorization") String authorizationValue,
                                      @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_UPDATE_PHONE_NUMBER)
    Call<Boolean> updatePhoneNumber(@Header("Authorization") String authorizationValue,
                                    @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_NOTIFICATIONS)
    Call<ArrayList<NotificationModel>> getNotifications(@Header("Authorization") String authorizationValue);

    @POST(EndPoints.LN_API_FORGOT_PASSWORD)
    Call<Boolean> forgotPassword(@Header("Authorization") String authorizationValue,
                                 @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_CHANGE_FORGOTTON_PASSWORD)
    Call<Boolean> changeForgottonPassword(@Header("Authorization") String authorizationValue,
                                  @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_REWARD_DETAILS)
    Call<RewardModel> getRewardDetails(@Header("Authorization") String authorizationValue,
                                       @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_CONTENT_DETAILS)
    Call<ContentModel> getContentDetails(@Header("Authorization") String authorizationValue,
                                               @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_QUIZ_QUESTION_LIST)
    Call<ArrayList<QuizModel>> getQuizList(@Header("Authorization") String authorizationValue,
                                               @Body HashMap<String, Object> params);

    /**
     * Posts to the survey path that sendSurvey also uses, but maps the reply to
     * QuizAnswerResponseModel; the two methods differ only in how the response is parsed.
     */
    @POST(EndPoints.LN_API_SEND_SURVEY)
    Call<QuizAnswerResponseModel> saveQuizAnswer(@Header("Authorization") String authorizationValue,
                                       @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_SAVE_PRODUCT)
    Call<Boolean> saveProduct(@Header("Authorization") String authorizationValue,
                                 @Body HashMap<String, Object> params);

    /**
     * Same request shape and path as saveQuizAnswer; here the reply has to parse as a Boolean, so
     * a body holding an object fails conversion and reaches the failure path.
     */
    @POST(EndPoints.LN_API_SEND_SURVEY)
    Call<Boolean> sendSurvey(@Header("Authorization") String authorizationValue,
                                 @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_HISTORY_LIST)
    Call<ArrayList<HistoryModel>> getHistoryList(@Header("Authorization") String authorizationValue);

    @POST(EndPoints.LN_API_GET_REGISTERED_DEVICE_LIST)
    Call<ArrayList<RegisteredDeviceModel>> getDeviceList(@Header("Authorization") String authorizationValue);

    @POST(EndPoints.LN_API_SEND_FRIEND_INVITE_LIST)
    Call<Boolean> sendFriendInviteList(@Header("Authorization") String authorizationValue,
                                       @Body HashMap<String, Object> params);

    /* Content Services */
    @POST(EndPoints.LN_API_GET_ELIT_CONTENT_LIST)
    Call<ArrayList<EliteContentListModel>> getEliteContent(@Header("Authorization") String authorizationValue);

    /**
     * Returns a single EliteModel, unlike getEliteContent above, which yields a list; both send
     * only the header.
     */
    @POST(EndPoints.LN_API_GET_ELIT_BANNER)
    Call<EliteModel> getEliteBanner(@Header("Authorization") String authorizationValue);

    @POST(EndPoints.LN_API_GET_FOOTER_CONTENT_LIST)
    Call<ArrayList<FooterContentModel>> getFooterContentList(@Header("Authorization") String authorizationValue);

    @POST(EndPoints.LN_API_FAQ_DETAIL)
    Call<FaqDetailModel> getFaqDetail(@Header("Authorization") String authorizationValue,
                                               @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_FAQ_LIST)
    Call<ArrayList<FaqListModel>> getFaqList(@Header("Authorization") String authorizationValue);

    /* Offer Services */
    @POST(EndPoints.LN_API_GET_ALL_OFFERS)
    Call<ArrayList<OfferModel>> getAllOffers(@Header("Authorization") String authorizationValue);

    /**
     * Header-only list fetches like this one still go out as POSTs with an empty body.
     */
    @POST(EndPoints.LN_API_GET_PRODUCT_CATEGORY_LIST)
    Call<ArrayList<ProductCategoryModel>> getProductCategoryList(@Header("Authorization") String authorizationValue);

    @POST(EndPoints.LN_API_GET_ACTIVE_OFFER_CATEGORY_LIST)
    Call<ArrayList<OfferCategoryModel>> getActiveOfferCategoryList(@Header("Authorization") String authorizationValue);

    /**
     * This method and getStoreLocationList both return StoreModel lists, from the GetNearby and
     * GetStoreLocationList paths, so callers can handle either result with the same model type.
     */
    @POST(EndPoints.LN_API_GET_NEARBY_PARTNERS)
    Call<ArrayList<StoreModel>> getNearbyPartners(@Header("Authorization") String authorizationValue,
                                                 @Body HashMap<String, Object> params);

    @POST(EndPoints.LN_API_GET_STORE_LOCATION_LIST)
    Call<ArrayList<StoreModel>> getStoreLocationList(@Header("Authorization") String authorizationValue,
                                                     @Body HashMap<String, Object> params);


    @POST(EndPoints.LN_API_GET_USER_AGREEMENT)
    Call<UserAgreementModel> getUserAgreement(@Header("Authorization") String authorizationValue);

    @POST(EndPoints.LN_API_GET_KVKK)
    Call<KvkkModel> getKvkk(@Header("Authorization") String authorizationValue);

}
