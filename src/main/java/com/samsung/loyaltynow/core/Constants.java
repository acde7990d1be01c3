/*
 * Holds String and double constants: a service base address, an authorization scheme prefix, and
 * fixed GUID strings for countries, type lists, gender, segments, product and offer categories,
 * campaigns and footer contents. Because they are static final and initialized with literals, they
 * are compile-time constants inlined into the classes that use them, so changing a value means
 * recompiling those classes too. The base address ends in '/', which lets relative paths without a
 * leading slash, such as those in EndPoints, resolve beneath it rather than replacing its last
 * segment.
 */
package com.samsung.loyaltynow.core;

public class Constants {
    //SW_APP
    public static final String LN_API_PATH = "https://api.app-backend.example/";
    /**
     * The trailing space is part of the value, so appending a token yields "bearer <token>";
     * trimming it would run the scheme and the token together.
     */
    public static final String LN_AUTHORIZATION_TYPE_BEARER = "bearer ";
    //Country Types
    public static final String LN_PARENT_COUNTRY_ID_TURKEY = "60B9F92D-BA1E-4F53-B13A-7451CDF57D02";
    //Type Lists
    public static final String LN_LANGUAGE_ID = "D4FF115D-1AB5-4141-8719-A102C3CF9F1E";
    /**
     * These IDs mix upper- and lower-case hex digits, and String.equals is case-sensitive, so
     * matching them against another string needs identical casing or equalsIgnoreCase.
     */
    public static final String LN_PARENT_TYPE_ID_MARITAL_STATUS = "55d2ed99-aaf8-41b8-a489-e7baed3b63de";
    public static final String LN_DEVICE_TYPE_ID_ANDROID = "153E1C2E-534D-4355-90AD-B148C0AD6C28";
    public static final String LN_GENDER_TYPE_ID_FEMALE = "0FED14CD-3F33-4599-8FF6-34C81A421610";
    public static final String LN_GENDER_TYPE_ID_MALE = "E37F6765-BB45-47D1-990B-C478F1AC7EA0";
    //Segment Types
    public static final String LN_BASE_SEGMENT_ID = "F3584FF0-2DC6-4417-AA4F-F37A9E7071D5";
    public static final String LN_GOLD_SEGMENT_ID = "6C4EF0E2-AF69-4313-8A2A-9F4A922BD702";
    public static final String LN_PREMIUM_SEGMENT_ID = "1C3058B6-2A35-451F-8313-2A49B320DEF2";
    public static final String LN_PREMIUM_POTENTIAL_SEGMENT_ID = "C354B58D-35DF-4957-B462-7C407E94D738";
    public static final String LN_SILVER_SEGMENT_ID = "4475D249-F209-46B4-81AE-B5F9A3C51ED3";
    //Product Category Types
    public static final String LN_PRODUCT_CATEGORY_ID_MOBILE_PHONE = "08d2a74e-ffb1-40ef-a371-a836c84f3f29";
    //Campaign Types
    public static final String LN_CAMPAIGN_TYPE_ID_CONTENT = "33dc3779-71b5-4340-84bd-db05b2e2e9b9";
    /**
     * This ID differs from the content campaign ID above in a single character, so the two must be
     * compared as whole strings, never by prefix.
     */
    public static final String LN_CAMPAIGN_TYPE_ID_REWARD = "33dc3779-71b5-4340-84bd-db09b2e2e9b9";
    public static final double OFFERS_SLIDER_IMAGE_RATIO = 1.033;
    public static final String LN_ACCOUNT_ID = "YOUR_ACCOUNT_ID";
    //Offer Categories
    public static final String LN_OFFER_CATEGORY_ID_COMMERCE = "3176b944-2619-493a-a030-8fe6a637c128";
    /**
     * The offer category IDs are all lower-case, unlike the segment IDs, which matters under the
     * case-sensitive comparison noted above.
     */
    public static final String LN_OFFER_CATEGORY_ID_FASHION = "63330b7e-5b5d-4035-bab6-fd3f47bb4a8c";
    public static final String LN_OFFER_CATEGORY_ID_HOME = "2640ecce-0850-40da-957c-6fcceb1084ed";
    public static final String LN_OFFER_CATEGORY_ID_FINANCE = "2aa0629f-f6e8-46e2-acb4-2bc925f3180a";
    public static final String LN_OFFER_CATEGORY_ID_FOOD = "0a04f93d-8b08-413b-89d6-5d201fd705b4";
    public static final String LN_OFFER_CATEGORY_ID_SPORTS = "1328ebdb-c01e-4d01-ab04-7b7263740e15";
    public static final String LN_OFFER_CATEGORY_ID_DIGITAL = "ef3f0812-9a00-4f1a-8fa8-cfcce588ef31";
    public static final String LN_OFFER_CATEGORY_ID_CULTURE_ART = "ce70b476-ea03-48a6-b445-11b4fa85a42c";
    public static final String LN_OFFER_CATEGORY_ID_TECHNOLOGY = "0959bb19-3ac9-4297-bbf8-464a6080bfd6";
    public static final String LN_OFFER_CATEGORY_ID_TRANSPORTATION = "96de2b18-bc13-4cdb-8874-17a4560e216c";
    public static final String LN_OFFER_CATEGORY_ID_TRAVEL = "e1a34e16-89b4-4320-aae6-2327f060c905";

    //Content IDs
    public static final String LN_FOOTER_CONTENT_ID_HINT= "bbf14595-3465-4ee3-91cb-90e805fe5a01";
    /**
     * Footer content IDs, like the hint ID just above, are plain String literals rather than an
     * enum, so the compiler accepts any String where one of them is expected.
     */
    public static final String LN_FOOTER_CONTENT_ID_SURVEY= "478dcdc6-f85e-4e67-bbb5-b3a0d93ee7cf";
    public static final String LN_FOOTER_CONTENT_ID_QUIZ= "c522685d-4b0e-48b6-b04b-8153e16d1202";
    public static final String LN_FOOTER_CONTENT_ID_REWARD= "820d4d24-b271-4eff-b965-754ab68ccca5";
    public static final String LN_FOOTER_CONTENT_ID_CONTENT= "e3b8c071-5e0b-43e2-be67-3ad49315baec";
    public static final String LN_FOOTER_CONTENT_ID_THANKS= "245a7fda-0829-41ff-8eb6-c265219308d5";
    public static final String LN_FOOTER_CONTENT_ID_INVITE_FRIENDS = "d2f2b098-2ffd-4e20-85b5-b3ece904c6e6";

}
