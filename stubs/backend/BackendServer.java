/*
 * Backend stand-in: the app's real backend can't be reached from here, so this small server answers
 * every path of EndPoints that ApiInterface calls, doing the real work on state kept in memory and
 * seeded from /backend/data.json. Test code: tests start it in-process; main runs it alone.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class BackendServer {

    private static final String ITEM_TYPE_REWARD = "33dc3779-71b5-4340-84bd-db09b2e2e9b9";
    private static final String ITEM_TYPE_CONTENT = "33dc3779-71b5-4340-84bd-db05b2e2e9b9";
    private static final String FOOTER_SURVEY = "478dcdc6-f85e-4e67-bbb5-b3a0d93ee7cf";
    private static final String FOOTER_QUIZ = "c522685d-4b0e-48b6-b04b-8153e16d1202";
    private static final int TOKEN_SECONDS = 30 * 24 * 60 * 60;
    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private enum Auth { NONE, ANY, CUSTOMER }

    private interface Handler {
        Object handle(Request request);
    }

    private static class Route {
        final Auth auth;
        final Handler handler;

        Route(Auth auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static class Request {
        JsonObject body = new JsonObject();
        Map<String, String> form = new HashMap<>();
        byte[] raw;
        String contentType;
        String base;
        Customer customer;
    }

    /** A refused call: answered with its status and the error body. */
    private static class Refusal extends RuntimeException {
        final int status;
        final String error;

        Refusal(int status, String error, String message) {
            super(message);
            this.status = status;
            this.error = error;
        }
    }

    private static class Token {
        final String customerId;    // null for a system token
        final long expiresAt;

        Token(String customerId, long expiresAt) {
            this.customerId = customerId;
            this.expiresAt = expiresAt;
        }
    }

    private static class Customer {
        final String id;
        final JsonObject profile;   // the User keys GetCustomerProfile answers with
        String password;
        String phoneCode;           // the code that confirms the phone, while pending
        JsonObject permissions = new JsonObject();
        final Map<String, Boolean> interests = new HashMap<>();
        final Set<String> favourites = new LinkedHashSet<>();
        final Map<String, List<String>> coupons = new HashMap<>();
        final List<JsonObject> history = new ArrayList<>();
        final List<JsonObject> products = new ArrayList<>();
        final Map<String, Boolean> productConfirmations = new HashMap<>();
        final Set<String> completedSurveys = new HashSet<>();
        final Map<String, Integer> surveyRatings = new HashMap<>();
        final Set<String> usedQrIds = new HashSet<>();
        final List<String> invites = new ArrayList<>();
        byte[] image;
        int imageVersion;

        Customer(String id, JsonObject profile) {
            this.id = id;
            this.profile = profile;
            for (String key : new String[]{"IsPushAccept", "IsEmailAccept", "IsSmsAccept", "Kvkk", "IsCallAccept"}) {
                permissions.addProperty(key, false);
            }
        }

        String phone() {
            return text(profile, "MobilePhone");
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final int port;
    private HttpServer server;

    private final JsonObject data;
    private final Map<String, JsonObject> categories;
    private final Map<String, JsonObject> rewards;
    private final Map<String, JsonObject> contents;
    private final Map<String, JsonObject> stores;
    private final Map<String, JsonObject> quizzes;
    private final Map<String, JsonObject> surveys;
    private final Map<String, JsonObject> faqs;
    private final Map<String, JsonObject> interests;
    private final Map<String, JsonObject> productCategories;
    private final Map<String, JsonObject> cities;
    private final Map<String, JsonObject> qrRewards;

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();   // refresh token -> customer id
    private final Map<String, String> lastCodes = new HashMap<>();       // phone -> last code texted to it
    private final Map<String, String> resetCodes = new HashMap<>();      // phone -> password reset code
    private final Map<String, String> serialOwners = new HashMap<>();    // serial number -> customer id
    private final Map<String, JsonObject> devices = new HashMap<>();     // DeviceId -> last check-in
    private final Map<String, Integer> stock = new HashMap<>();          // reward id -> codes left
    private final Set<String> couponCodes = new HashSet<>();

    public BackendServer() {
        this(0);
    }

    /** A server for the given port, 0 for a free one. */
    public BackendServer(int port) {
        this.port = port;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) {
                throw new IllegalStateException("/backend/data.json is not on the class path");
            }
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        categories = index("categories");
        rewards = index("rewards");
        contents = index("contents");
        stores = index("stores");
        quizzes = index("quizzes");
        surveys = index("surveys");
        faqs = index("faq");
        interests = index("interests");
        productCategories = index("productCategories");
        cities = index("cities");
        qrRewards = index("qrRewards");
        for (JsonObject reward : rewards.values()) {
            stock.put(key(text(reward, "Id")), number(reward, "Stock", 0));
        }
        for (JsonElement element : data.getAsJsonArray("customers")) {
            seedCustomer(element.getAsJsonObject());
        }
        addRoutes();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println(server.url());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base URL, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last code (phone confirmation or password reset) texted to the phone, or null. */
    public synchronized String lastCodeFor(String phone) {
        return lastCodes.get(phone);
    }

    /** Sets the lowest app version code GetVersion accepts, data.json's minVersion until then. */
    public synchronized void setMinVersion(int minVersion) {
        data.addProperty("minVersion", minVersion);
    }

    // Routing

    private void addRoutes() {
        on("Token", Auth.NONE, this::token);
        // Common
        on("Api/Customer/SetDevice", Auth.ANY, this::setDevice);
        on("api/common/CityList", Auth.CUSTOMER, this::cityList);
        on("api/common/CountyList", Auth.CUSTOMER, this::countyList);
        on("api/common/GetTypeList", Auth.CUSTOMER, this::typeList);
        on("Api/Common/GetVersion", Auth.ANY, this::version);
        // Customer
        on("api/Customer/CustomerValidation", Auth.ANY, this::customerValidation);
        on("api/Customer/Register", Auth.ANY, this::register);
        on("api/Customer/ResendOtp", Auth.CUSTOMER, this::resendOtp);
        on("api/customer/CustomerValidate", Auth.CUSTOMER, this::confirmPhone);
        on("Api/Customer/UpdatePhone", Auth.CUSTOMER, this::updatePhone);
        on("api/customer/ForgotPassword", Auth.ANY, this::forgotPassword);
        on("Api/Customer/ChangeForgottonPassword", Auth.ANY, this::changeForgottenPassword);
        on("api/Customer/GetCustomerProfile", Auth.CUSTOMER, this::profile);
        on("api/Customer/SetCustomerProfile", Auth.CUSTOMER, this::setProfile);
        on("api/Customer/SetCustomerImage", Auth.CUSTOMER, this::setImage);
        on("api/Customer/GetCustomerPermission", Auth.CUSTOMER, r -> r.customer.permissions);
        on("api/Customer/SetCustomerPermission", Auth.CUSTOMER, this::setPermissions);
        on("api/Common/GetInterestList", Auth.CUSTOMER, this::interestList);
        on("api/Customer/GetCustomerInterestList", Auth.CUSTOMER, this::customerInterestList);
        on("api/Customer/SetCustomerInterestList", Auth.CUSTOMER, this::setCustomerInterests);
        on("api/Customer/GetRegisteredDeviceList", Auth.CUSTOMER, this::registeredDeviceList);
        on("api/Customer/SetFriendInviteList", Auth.CUSTOMER, this::inviteFriends);
        // Offers and rewards
        on("api/Common/GetCategoryList", Auth.ANY, this::categoryList);
        on("api/Content/GetCarousel", Auth.ANY, this::carousel);
        on("api/Reward/GetOfferList", Auth.ANY, this::offerList);
        on("api/Reward/GetRewardDetail", Auth.ANY, this::rewardDetail);
        on("api/Reward/GetFavouriteList", Auth.CUSTOMER, this::favouriteList);
        on("api/Reward/SetFavourite", Auth.CUSTOMER, this::setFavourite);
        on("api/Reward/GetUsedCouponList", Auth.CUSTOMER, this::couponList);
        on("api/Reward/CreateOrder", Auth.CUSTOMER, this::createOrder);
        on("api/Reward/GetQrReward", Auth.CUSTOMER, this::qrReward);
        on("api/Reward/GetHistoryList", Auth.CUSTOMER, this::historyList);
        on("api/Channel/GetStoreLocationList", Auth.ANY, this::storeLocationList);
        on("api/Channel/GetNearby", Auth.ANY, r -> storesByDistance(new ArrayList<>(stores.values()), r.body));
        // Products
        on("api/Common/GetProductCategoryList", Auth.CUSTOMER, this::productCategoryList);
        on("api/Common/GetProductCategoryDetail", Auth.CUSTOMER, this::productCategoryDetail);
        on("api/Common/CheckProduct", Auth.CUSTOMER, this::checkProduct);
        on("api/common/SerialNumberConfirm", Auth.CUSTOMER, this::confirmSerialNumber);
        // Content, surveys and quizzes
        on("api/Content/GetContentDetail", Auth.ANY, this::contentDetail);
        on("api/Content/GetFooterContentlist", Auth.ANY, this::footerContentList);
        on("api/Content/GetElite", Auth.ANY, r -> object("Id", text(data.getAsJsonObject("elite"), "Id")));
        on("api/Content/GetElitContentsList", Auth.ANY, this::eliteContentList);
        on("Api/Content/GetFaqList", Auth.ANY, this::faqList);
        on("api/content/GetFaqDetail", Auth.ANY, this::faqDetail);
        on("api/content/GetAgreement", Auth.ANY, r -> object("LongDescription", text(data, "agreement")));
        on("api/content/GetKvkk", Auth.ANY, r -> object("LongDescription", text(data, "kvkk")));
        on("api/common/GetNotificationList", Auth.CUSTOMER, r -> data.getAsJsonArray("notifications"));
        on("api/Survey/GetQuizQuestionList", Auth.CUSTOMER, this::quizQuestionList);
        on("api/Survey/SetSurvey", Auth.CUSTOMER, this::setSurvey);
    }

    private void on(String path, Auth auth, Handler handler) {
        routes.put(key(path), new Route(auth, handler));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("images/customer/")) {
                serveImage(exchange, path);
                return;
            }
            Route route = routes.get(key(path));
            if (route == null) {
                throw new Refusal(404, "not_found", "İstenen adres bulunamadı.");
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new Refusal(405, "method_not_allowed", "Bu adres yalnızca POST isteği kabul eder.");
            }
            Request request = read(exchange);
            request.customer = authorize(exchange, route.auth);
            Object result = route.handler.handle(request);
            send(exchange, 200, result == null ? new byte[0] : gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        } catch (Refusal refusal) {
            JsonObject error = object("Message", refusal.getMessage(), "error", refusal.error,
                    "error_description", refusal.getMessage());
            send(exchange, refusal.status, gson.toJson(error).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject error = object("Message", "Beklenmeyen bir hata oluştu.", "error", "server_error",
                    "error_description", String.valueOf(e));
            send(exchange, 500, gson.toJson(error).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.raw = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        request.contentType = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        String host = exchange.getRequestHeaders().getFirst("Host");
        request.base = host == null ? url() : "http://" + host + "/";
        String text = new String(request.raw, StandardCharsets.UTF_8);
        if (request.contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    request.form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        } else if (!request.contentType.startsWith("multipart/") && !text.trim().isEmpty()) {
            try {
                request.body = new JsonParser().parse(text).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                throw new Refusal(400, "invalid_request", "İstek okunamadı.");
            }
        }
        return request;
    }

    /** The customer behind the bearer token, or null for a guest or the system token. */
    private Customer authorize(HttpExchange exchange, Auth auth) {
        if (auth == Auth.NONE) {
            return null;
        }
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String value = header == null ? "" : header.trim();
        if (value.regionMatches(true, 0, "bearer", 0, 6)) {
            value = value.substring(6).trim();
        }
        Token token = accessTokens.get(value);
        if (value.isEmpty() && auth == Auth.ANY) {
            return null;
        }
        if (token == null || token.expiresAt < System.currentTimeMillis()
                || (token.customerId == null && auth == Auth.CUSTOMER)) {
            throw new Refusal(401, "invalid_token", "Bu işlem için giriş yapmanız gerekiyor.");
        }
        return token.customerId == null ? null : customers.get(token.customerId);
    }

    private void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void serveImage(HttpExchange exchange, String path) throws IOException {
        String id = path.substring("images/customer/".length()).replace(".jpg", "");
        Customer customer = customers.get(id);
        if (customer == null || customer.image == null) {
            throw new Refusal(404, "not_found", "Fotoğraf bulunamadı.");
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, customer.image.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(customer.image);
        }
    }

    // Tokens

    private Object token(Request r) {
        String clientId = r.form.getOrDefault("client_id", "");
        JsonObject clients = data.getAsJsonObject("clients");
        if (!clients.has(clientId) || !text(clients, clientId).equals(r.form.get("client_secret"))) {
            throw tokenError("invalid_client", "Uygulama tanınmadı.");
        }
        String grantType = r.form.getOrDefault("grant_type", "");
        switch (grantType) {
            case "client_credentials":
                return issueTokens(null);
            case "password":
                Customer customer = customerByPhone(r.form.getOrDefault("username", "").trim());
                if (customer == null || !customer.password.equals(r.form.get("password"))) {
                    throw tokenError("invalid_grant", "Telefon numarası veya şifre hatalı.");
                }
                return issueTokens(customer);
            case "refresh_token":
                String customerId = refreshTokens.remove(r.form.getOrDefault("refresh_token", ""));
                if (customerId == null) {
                    throw tokenError("invalid_grant", "Oturumunuz yenilenemedi, lütfen tekrar giriş yapın.");
                }
                return issueTokens(customers.get(customerId));
            default:
                throw tokenError("unsupported_grant_type", "Desteklenmeyen giriş türü.");
        }
    }

    private JsonObject issueTokens(Customer customer) {
        String accessToken = newToken();
        accessTokens.put(accessToken, new Token(customer == null ? null : customer.id,
                System.currentTimeMillis() + TOKEN_SECONDS * 1000L));
        JsonObject reply = object("access_token", accessToken, "token_type", "bearer", "expires_in", TOKEN_SECONDS);
        if (customer != null) {
            String refreshToken = newToken();
            refreshTokens.put(refreshToken, customer.id);
            reply.addProperty("refresh_token", refreshToken);
        }
        return reply;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static Refusal tokenError(String error, String message) {
        return new Refusal(400, error, message);
    }

    // Common

    private Object setDevice(Request r) {
        JsonObject device = object("DeviceToken", text(r.body, "DeviceToken"), "DeviceTypeId", text(r.body, "DeviceTypeId"),
                "CustomerId", r.customer == null ? "" : r.customer.id);
        devices.put(text(r.body, "DeviceId"), device);
        return true;
    }

    private Object cityList(Request r) {
        JsonArray list = new JsonArray();
        if (text(r.body, "Id").equalsIgnoreCase(text(data, "countryId"))) {
            for (JsonObject city : cities.values()) {
                list.add(object("Id", text(city, "Id"), "Name", text(city, "Name")));
            }
        }
        return list;
    }

    private Object countyList(Request r) {
        JsonObject city = cities.get(key(text(r.body, "Id")));
        return city == null ? new JsonArray() : city.getAsJsonArray("Counties");
    }

    private Object typeList(Request r) {
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("types").entrySet()) {
            if (entry.getKey().equalsIgnoreCase(text(r.body, "Id"))) {
                return entry.getValue();
            }
        }
        return new JsonArray();
    }

    private Object version(Request r) {
        return number(r.body, "Version", 0) >= number(data, "minVersion", 0);
    }

    // Customers: registration, codes and passwords

    private void seedCustomer(JsonObject entry) {
        JsonObject profile = entry.deepCopy();
        for (String key : new String[]{"Id", "Password", "Permissions", "Interests"}) {
            profile.remove(key);
        }
        Customer customer = new Customer(text(entry, "Id"), profile);
        customer.password = text(entry, "Password");
        if (entry.has("Permissions")) {
            customer.permissions = entry.getAsJsonObject("Permissions").deepCopy();
        }
        if (entry.has("Interests")) {
            for (JsonElement id : entry.getAsJsonArray("Interests")) {
                customer.interests.put(key(id.getAsString()), true);
            }
        }
        customers.put(customer.id, customer);
    }

    private Object customerValidation(Request r) {
        checkNewCustomer(text(r.body, "MobilePhone").trim(), text(r.body, "Email").trim(), text(r.body, "Password"));
        return true;
    }

    private Object register(Request r) {
        String phone = text(r.body, "Phone").trim();
        String email = text(r.body, "Email").trim();
        checkNewCustomer(phone, email, text(r.body, "Password"));
        if (text(r.body, "FirstName").trim().isEmpty() || text(r.body, "LastName").trim().isEmpty()) {
            throw badRequest("Ad ve soyad boş bırakılamaz.");
        }
        JsonObject segment = data.getAsJsonObject("newCustomerSegment");
        JsonObject profile = object("FirstName", text(r.body, "FirstName").trim(), "LastName", text(r.body, "LastName").trim(),
                "Email", email, "MobilePhone", phone, "GenderTypeId", text(r.body, "GenderTypeId"),
                "Birthday", birthday(text(r.body, "Birthday")), "Address", "", "ImagePath", "",
                "SegmentId", text(segment, "SegmentId"), "SegmentName", text(segment, "SegmentName"),
                "IsPhoneConfirmed", false);
        Customer customer = new Customer(UUID.randomUUID().toString(), profile);
        customer.password = text(r.body, "Password");
        customer.phoneCode = sendCode(phone);
        customers.put(customer.id, customer);
        return null;
    }

    private void checkNewCustomer(String phone, String email, String password) {
        checkPhone(phone);
        if (customerByPhone(phone) != null) {
            throw badRequest("Bu telefon numarasıyla kayıtlı bir üyelik var.");
        }
        checkEmail(email, null);
        checkPassword(password);
    }

    private Object resendOtp(Request r) {
        r.customer.phoneCode = sendCode(r.customer.phone());
        return "Doğrulama kodu tekrar gönderildi.";
    }

    private Object confirmPhone(Request r) {
        String code = text(r.body, "ConfirmCode").trim();
        if (r.customer.phoneCode == null || !r.customer.phoneCode.equals(code)) {
            throw badRequest("Doğrulama kodu hatalı.");
        }
        r.customer.phoneCode = null;
        r.customer.profile.addProperty("IsPhoneConfirmed", true);
        return true;
    }

    private Object updatePhone(Request r) {
        String phone = text(r.body, "Phone").trim();
        checkPhone(phone);
        Customer owner = customerByPhone(phone);
        if (owner != null && owner != r.customer) {
            throw badRequest("Bu telefon numarası başka bir üyelikte kayıtlı.");
        }
        r.customer.profile.addProperty("MobilePhone", phone);
        r.customer.profile.addProperty("IsPhoneConfirmed", false);
        r.customer.phoneCode = sendCode(phone);
        return true;
    }

    private Object forgotPassword(Request r) {
        String phone = text(r.body, "UserName").trim();
        if (customerByPhone(phone) == null) {
            return false;
        }
        resetCodes.put(phone, sendCode(phone));
        return true;
    }

    private Object changeForgottenPassword(Request r) {
        String phone = text(r.body, "UserName").trim();
        Customer customer = customerByPhone(phone);
        if (customer == null) {
            throw badRequest("Bu telefon numarasıyla kayıtlı üyelik bulunamadı.");
        }
        String code = resetCodes.get(phone);
        if (code == null || !code.equals(text(r.body, "OtpCode").trim())) {
            throw badRequest("Doğrulama kodu hatalı.");
        }
        String password = text(r.body, "Password");
        if (!password.equals(text(r.body, "PasswordAgain"))) {
            throw badRequest("Şifreler birbiriyle aynı değil.");
        }
        checkPassword(password);
        customer.password = password;
        resetCodes.remove(phone);
        return true;
    }

    /** Texts a new 6-digit code to the phone: printed, and kept for lastCodeFor. */
    private String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        lastCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": code " + code);
        return code;
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("5\\d{9}")) {
            throw badRequest("Geçerli bir cep telefonu numarası girin (5XXXXXXXXX).");
        }
    }

    private void checkEmail(String email, Customer self) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw badRequest("Geçerli bir e-posta adresi girin.");
        }
        for (Customer customer : customers.values()) {
            if (customer != self && text(customer.profile, "Email").equalsIgnoreCase(email)) {
                throw badRequest("Bu e-posta adresiyle kayıtlı bir üyelik var.");
            }
        }
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) {
            throw badRequest("Şifreniz en az 6 karakter olmalı.");
        }
    }

    /** "yyyy-MM-dd" as the profile keeps it, "yyyy-MM-ddT00:00:00"; empty stays empty. */
    private static String birthday(String date) {
        if (date.trim().isEmpty()) {
            return "";
        }
        try {
            return LocalDate.parse(date.trim(), DateTimeFormatter.ofPattern("uuuu-M-d")) + "T00:00:00";
        } catch (DateTimeParseException e) {
            throw badRequest("Doğum tarihi geçersiz.");
        }
    }

    private Customer customerByPhone(String phone) {
        for (Customer customer : customers.values()) {
            if (customer.phone().equals(phone)) {
                return customer;
            }
        }
        return null;
    }

    // Customers: profile, permissions, interests, devices, invites

    private Object profile(Request r) {
        JsonObject profile = r.customer.profile.deepCopy();
        profile.addProperty("ImagePath", link(r, text(profile, "ImagePath")));
        return profile;
    }

    private Object setProfile(Request r) {
        JsonObject profile = r.customer.profile;
        for (String key : new String[]{"FirstName", "LastName"}) {
            if (r.body.has(key) && text(r.body, key).trim().isEmpty()) {
                throw badRequest("Ad ve soyad boş bırakılamaz.");
            }
        }
        if (r.body.has("Email")) {
            checkEmail(text(r.body, "Email").trim(), r.customer);
        }
        String phone = text(r.body, "MobilePhone").trim();
        if (!phone.isEmpty() && !phone.equals(r.customer.phone())) {
            throw badRequest("Telefon numarası bu ekrandan değiştirilemez.");
        }
        String cityId = text(r.body, "CityId");
        String countyId = text(r.body, "CountyId");
        if (!cityId.isEmpty() && !cities.containsKey(key(cityId))) {
            throw badRequest("Şehir bulunamadı.");
        }
        if (!countyId.isEmpty() && !hasId(cities.get(key(cityId)), "Counties", countyId)) {
            throw badRequest("İlçe seçilen şehirde bulunamadı.");
        }
        String birthday = r.body.has("Birthday") ? birthday(text(r.body, "Birthday")) : null;
        for (String key : new String[]{"FirstName", "LastName", "Email", "GenderTypeId", "Address"}) {
            if (r.body.has(key)) {
                profile.addProperty(key, text(r.body, key).trim());
            }
        }
        for (String key : new String[]{"MarriedTypeId", "CityId", "CountyId"}) {
            if (text(r.body, key).isEmpty()) {
                profile.remove(key);
            } else {
                profile.addProperty(key, text(r.body, key));
            }
        }
        if (birthday != null) {
            profile.addProperty("Birthday", birthday);
        }
        return true;
    }

    private Object setImage(Request r) {
        byte[] image = filePart(r, "file");
        if (image == null || image.length == 0) {
            throw badRequest("Fotoğraf yüklenemedi.");
        }
        Customer customer = r.customer;
        customer.image = image;
        customer.imageVersion++;
        // A new query each time, so an image loaded without cache is fetched again.
        customer.profile.addProperty("ImagePath", "/images/customer/" + customer.id + ".jpg?v=" + customer.imageVersion);
        return true;
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    private static byte[] filePart(Request r, String name) {
        int at = r.contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + r.contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char and back, so binary parts survive the split.
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0 && part.substring(0, headersEnd).contains("name=\"" + name + "\"")) {
                String content = part.substring(headersEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private Object setPermissions(Request r) {
        for (String key : new String[]{"IsPushAccept", "IsEmailAccept", "IsSmsAccept", "Kvkk", "IsCallAccept"}) {
            if (r.body.has(key) && !r.body.get(key).isJsonNull()) {
                r.customer.permissions.addProperty(key, flag(r.body, key));
            }
        }
        return true;
    }

    private Object interestList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject interest : interests.values()) {
            JsonObject item = pick(r, interest, "Id", "Title", "ShortDescription", "ImagePath");
            item.addProperty("Value", r.customer.interests.getOrDefault(key(text(interest, "Id")), false));
            list.add(item);
        }
        return list;
    }

    private Object customerInterestList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject interest : interests.values()) {
            list.add(object("AttributeTypeId", text(interest, "Id"), "Name", text(interest, "Title"),
                    "Value", r.customer.interests.getOrDefault(key(text(interest, "Id")), false),
                    "Code", text(interest, "Code"), "Attribute", "İlgi Alanı"));
        }
        return list;
    }

    /** Takes InterestModel items (Id, Value) and CustomerInterestModel items (AttributeTypeId, Value). */
    private Object setCustomerInterests(Request r) {
        Map<String, Boolean> changes = new HashMap<>();
        for (JsonElement element : array(r.body, "Data")) {
            JsonObject item = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            String id = text(item, "AttributeTypeId").isEmpty() ? text(item, "Id") : text(item, "AttributeTypeId");
            if (!interests.containsKey(key(id))) {
                throw badRequest("İlgi alanı bulunamadı.");
            }
            changes.put(key(id), flag(item, "Value"));
        }
        r.customer.interests.putAll(changes);
        return true;
    }

    /** The products the customer registered (CheckProduct). */
    private Object registeredDeviceList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject product : r.customer.products) {
            list.add(pick(r, product, "DeviceName", "DeviceIconPath"));
        }
        return list;
    }

    private Object inviteFriends(Request r) {
        if (!r.body.has("MobilePhone") || !r.body.get("MobilePhone").isJsonArray()) {
            throw badRequest("Davet edilecek numaralar okunamadı.");
        }
        for (JsonElement phone : r.body.getAsJsonArray("MobilePhone")) {
            r.customer.invites.add(phone.getAsString());
        }
        return true;
    }

    // Offers and rewards

    private Object categoryList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject category : categories.values()) {
            int count = 0;
            for (JsonObject item : catalogue()) {
                if (text(item, "CategoryId").equalsIgnoreCase(text(category, "Id"))) {
                    count++;
                }
            }
            JsonObject item = pick(r, category, "Id", "Title", "IconPath");
            item.addProperty("Count", count);
            list.add(item);
        }
        return list;
    }

    /**
     * Slider items when IsSlider is true; else the hot-and-fresh items when Data is empty, or every
     * reward and content item otherwise. Then only those in Data's categories, cut to Count.
     */
    private Object carousel(Request r) {
        Set<String> categoryIds = new HashSet<>();
        for (JsonElement element : array(r.body, "Data")) {
            if (element.isJsonObject()) {
                categoryIds.add(key(text(element.getAsJsonObject(), "AttributeTypeId")));
            }
        }
        List<JsonObject> items = new ArrayList<>();
        if (flag(r.body, "IsSlider") || categoryIds.isEmpty()) {
            for (JsonElement id : data.getAsJsonArray(flag(r.body, "IsSlider") ? "slider" : "hotAndFresh")) {
                items.add(rewards.containsKey(key(id.getAsString())) ? rewards.get(key(id.getAsString()))
                        : contents.get(key(id.getAsString())));
            }
        } else {
            items.addAll(catalogue());
        }
        int count = number(r.body, "Count", Integer.MAX_VALUE);
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            if (list.size() < count && (categoryIds.isEmpty() || categoryIds.contains(key(text(item, "CategoryId"))))) {
                boolean reward = rewards.containsKey(key(text(item, "Id")));
                list.add(object("Id", text(item, "Id"), "ImageName", link(r, text(item, reward ? "ImageName" : "ImagePath")),
                        "ItemTypeId", reward ? ITEM_TYPE_REWARD : ITEM_TYPE_CONTENT, "CategoryName", categoryName(item),
                        "IsFavourite", reward && isFavourite(r.customer, item)));
            }
        }
        return list;
    }

    private Object offerList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject reward : rewards.values()) {
            list.add(object("Id", text(reward, "Id"), "Title", text(reward, "Title"),
                    "ShortDescription", text(reward, "Description"), "ImagePath", link(r, text(reward, "ImageName")),
                    "CategoryName", categoryName(reward), "IsFavourite", isFavourite(r.customer, reward)));
        }
        return list;
    }

    private Object rewardDetail(Request r) {
        JsonObject reward = reward(text(r.body, "Id"));
        JsonObject reply = pick(r, reward, "Id", "Title", "Description", "Information", "ImageName", "EndDateTime",
                "CustomParam", "RewardTypeId", "WiningTypeId", "InterestTypeName", "VideoPath", "VideoUrl", "ExternalUrl");
        reply.addProperty("Stock", stock.get(key(text(reward, "Id"))));
        reply.addProperty("IsFavourite", isFavourite(r.customer, reward));
        reply.addProperty("IsOnline", flag(reward, "IsOnline"));
        return reply;
    }

    private Object favouriteList(Request r) {
        JsonArray list = new JsonArray();
        for (String id : r.customer.favourites) {
            JsonObject reward = rewards.get(id);
            list.add(object("Id", text(reward, "Id"), "RewardName", text(reward, "Title"),
                    "Description", text(reward, "Description"), "ImageName", link(r, text(reward, "ImageName")),
                    "CategoryId", text(reward, "CategoryId"), "CategoryName", categoryName(reward),
                    "StartDateTime", text(reward, "StartDateTime"), "EndDateTime", text(reward, "EndDateTime"),
                    "IsFavourite", true, "UserIsLike", true));
        }
        return list;
    }

    private Object setFavourite(Request r) {
        String id = key(text(reward(text(r.body, "Id")), "Id"));
        if (!r.customer.favourites.remove(id)) {
            r.customer.favourites.add(id);
        }
        return r.customer.favourites.contains(id);
    }

    private Object couponList(Request r) {
        JsonObject reward = reward(text(r.body, "RewardId"));
        JsonArray list = new JsonArray();
        for (String code : r.customer.coupons.getOrDefault(key(text(reward, "Id")), new ArrayList<>())) {
            list.add(object("MobileCouponCode", code));
        }
        return list;
    }

    private Object createOrder(Request r) {
        JsonObject reward = reward(text(r.body, "RewardId"));
        String id = key(text(reward, "Id"));
        if (stock.get(id) <= 0) {
            throw badRequest("Bu kampanyanın kodları tükendi.");
        }
        String code;
        do {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                builder.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
            }
            code = builder.toString();
        } while (!couponCodes.add(code));
        stock.put(id, stock.get(id) - 1);
        r.customer.coupons.computeIfAbsent(id, k -> new ArrayList<>()).add(code);
        addHistory(r.customer, text(reward, "Title") + " için kampanya kodu aldınız: " + code, text(reward, "ImageName"));
        return code;
    }

    private Object qrReward(Request r) {
        JsonObject qr = qrRewards.get(key(text(r.body, "Id").trim()));
        if (qr == null) {
            throw new Refusal(404, "not_found", "Bu karekod geçerli değil.");
        }
        if (!r.customer.usedQrIds.add(key(text(qr, "Id")))) {
            throw badRequest("Bu karekodu daha önce kullandınız.");
        }
        addHistory(r.customer, "Karekod ödülü: " + text(qr, "Message"), "");
        return text(qr, "Message");
    }

    private Object historyList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject entry : r.customer.history) {
            list.add(object("Description", text(entry, "Description"), "ImageName", link(r, text(entry, "ImageName"))));
        }
        return list;
    }

    private static void addHistory(Customer customer, String description, String imageName) {
        // Newest first.
        customer.history.add(0, object("Description", description, "ImageName", imageName));
    }

    private Object storeLocationList(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : reward(text(r.body, "RewardId")).getAsJsonArray("StoreIds")) {
            list.add(stores.get(key(id.getAsString())));
        }
        return storesByDistance(list, r.body);
    }

    /** The stores as StoreModel objects, nearest to the body's Latitude and Longitude first. */
    private JsonArray storesByDistance(List<JsonObject> list, JsonObject body) {
        double latitude = coordinate(body, "Latitude");
        double longitude = coordinate(body, "Longitude");
        list.sort(Comparator.comparingDouble(store -> kilometres(latitude, longitude, store)));
        JsonArray reply = new JsonArray();
        for (JsonObject store : list) {
            double km = kilometres(latitude, longitude, store);
            reply.add(object("Name", text(store, "Name"), "StoreName", text(store, "Name"), "Title", text(store, "Title"),
                    "Description", text(store, "Description"), "Phone", text(store, "Phone"), "Hours", text(store, "Hours"),
                    "Latitude", text(store, "Latitude"), "Longitude", text(store, "Longitude"),
                    "distance", String.format(Locale.ROOT, "%.2f", km),
                    "Kilometer", String.format(Locale.forLanguageTag("tr-TR"), "%.1f km", km)));
        }
        return reply;
    }

    private static double coordinate(JsonObject body, String key) {
        try {
            return Double.parseDouble(text(body, key).trim());
        } catch (NumberFormatException e) {
            throw badRequest("Konum bilgisi okunamadı.");
        }
    }

    /** Great-circle (haversine) distance from the point to the store. */
    private static double kilometres(double latitude, double longitude, JsonObject store) {
        double storeLatitude = Double.parseDouble(text(store, "Latitude"));
        double dLat = Math.toRadians(storeLatitude - latitude);
        double dLon = Math.toRadians(Double.parseDouble(text(store, "Longitude")) - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(storeLatitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // Products

    private Object productCategoryList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject category : productCategories.values()) {
            list.add(pick(r, category, "Id", "Name", "IconPath", "Description"));
        }
        return list;
    }

    private Object productCategoryDetail(Request r) {
        return pick(r, find(productCategories, text(r.body, "Id"), "Ürün kategorisi bulunamadı."),
                "Id", "Name", "IconPath", "Description");
    }

    /** True when the serial is registered to the customer; false when it was registered already. */
    private Object checkProduct(Request r) {
        JsonObject category = find(productCategories, text(r.body, "DeviceCategoryId"), "Ürün kategorisi bulunamadı.");
        String serial = text(r.body, "SerialNumber").trim();
        if (serial.isEmpty()) {
            throw badRequest("Seri numarası boş olamaz.");
        }
        if (serialOwners.containsKey(serial.toUpperCase(Locale.ROOT))) {
            return false;
        }
        serialOwners.put(serial.toUpperCase(Locale.ROOT), r.customer.id);
        r.customer.products.add(object("DeviceName", text(category, "Name"), "DeviceIconPath", text(category, "IconPath")));
        addHistory(r.customer, text(category, "Name") + " ürününüzü eklediniz (" + serial + ").", text(category, "IconPath"));
        return true;
    }

    /** Keeps the customer's answer about a serial number that was registered already. */
    private Object confirmSerialNumber(Request r) {
        String serial = text(r.body, "SerialNumber").trim().toUpperCase(Locale.ROOT);
        if (!serialOwners.containsKey(serial)) {
            throw new Refusal(404, "not_found", "Seri numarası bulunamadı.");
        }
        r.customer.productConfirmations.put(serial, flag(r.body, "CustomerConfirm"));
        return new JsonObject();
    }

    // Content, surveys and quizzes

    private Object contentDetail(Request r) {
        String id = text(r.body, "ContentId").isEmpty() ? text(r.body, "Id") : text(r.body, "ContentId");
        return content(r, find(contents, id, "İçerik bulunamadı."));
    }

    /** A ContentModel object; every string "" rather than null. */
    private JsonObject content(Request r, JsonObject content) {
        JsonObject reply = pick(r, content, "Id", "Title", "ShortDescription", "LongDescription", "ImagePath",
                "InterestTypeName", "RedirectUrl", "VideoUrl", "VideoPath");
        reply.addProperty("CategoryName", categoryName(content));
        return reply;
    }

    private Object footerContentList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("footer")) {
            JsonObject item = element.getAsJsonObject();
            String type = text(item, "ContentTypeId");
            boolean answerable = type.equalsIgnoreCase(FOOTER_SURVEY) || type.equalsIgnoreCase(FOOTER_QUIZ);
            if (!(answerable && r.customer != null && r.customer.completedSurveys.contains(key(text(item, "RedirectUrl"))))) {
                list.add(pick(r, item, "Id", "Title", "ShortDescription", "ContentIcon", "ContentTypeId", "RedirectUrl"));
            }
        }
        return list;
    }

    private Object eliteContentList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement id : data.getAsJsonObject("elite").getAsJsonArray("ContentIds")) {
            list.add(pick(r, contents.get(key(id.getAsString())), "Id", "Title", "ShortDescription", "ImagePath",
                    "VideoUrl", "VideoPath"));
        }
        return list;
    }

    private Object faqList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject faq : faqs.values()) {
            list.add(pick(r, faq, "Id", "Title"));
        }
        return list;
    }

    private Object faqDetail(Request r) {
        return pick(r, find(faqs, text(r.body, "ContentId"), "Soru bulunamadı."), "Title", "LongDesc");
    }

    /** The quiz's questions and options, without the right answers. */
    private Object quizQuestionList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement element : quiz(text(r.body, "SurveyId")).getAsJsonArray("Questions")) {
            JsonObject question = element.getAsJsonObject();
            JsonArray options = new JsonArray();
            for (JsonElement option : question.getAsJsonArray("OptionModel")) {
                options.add(pick(r, option.getAsJsonObject(), "Id", "Name"));
            }
            JsonObject item = pick(r, question, "Id", "Name", "TypeId");
            item.addProperty("Time", number(question, "Time", 0));
            item.add("OptionModel", options);
            list.add(item);
        }
        return list;
    }

    /** A body with Answer is a quiz, scored; a body with SurveyRating rates a survey. */
    private Object setSurvey(Request r) {
        String surveyId = text(r.body, "SurveyId");
        if (r.body.has("Answer")) {
            return answerQuiz(r, surveyId);
        }
        if (!r.body.has("SurveyRating")) {
            throw badRequest("Anket cevabı okunamadı.");
        }
        JsonObject survey = find(surveys, surveyId, "Anket bulunamadı.");
        int rating;
        try {
            rating = (int) Double.parseDouble(text(r.body, "SurveyRating"));
        } catch (NumberFormatException e) {
            rating = -1;
        }
        if (rating < 0 || rating > 5) {
            throw badRequest("Puan 0 ile 5 arasında olmalı.");
        }
        r.customer.surveyRatings.put(key(text(survey, "Id")), rating);
        r.customer.completedSurveys.add(key(text(survey, "Id")));
        return true;
    }

    private Object answerQuiz(Request r, String surveyId) {
        JsonObject quiz = quiz(surveyId);
        if (r.customer.completedSurveys.contains(key(text(quiz, "Id")))) {
            throw badRequest("Bu yarışmaya daha önce katıldınız.");
        }
        Map<String, Set<String>> answers = new HashMap<>();
        for (JsonElement element : array(r.body, "Answer")) {
            JsonObject answer = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            Set<String> chosen = new HashSet<>();
            for (JsonElement value : array(answer, "Value")) {
                chosen.add(key(value.getAsString()));
            }
            answers.put(key(text(answer, "QueestionId")), chosen);
        }
        JsonArray questions = quiz.getAsJsonArray("Questions");
        int trueCount = 0;
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            Set<String> chosen = answers.get(key(text(question, "Id")));
            if (chosen != null && chosen.size() == 1 && chosen.contains(key(text(question, "TrueOption")))) {
                trueCount++;
            }
        }
        r.customer.completedSurveys.add(key(text(quiz, "Id")));
        addHistory(r.customer, text(quiz, "Title") + ": " + trueCount + "/" + questions.size() + " doğru cevap.", "");
        JsonObject linked = contents.get(key(text(quiz, "ContentId")));
        return object("IsSuccess", trueCount == questions.size(), "Content", linked == null ? null : content(r, linked),
                "SurveyId", surveyId, "QuestionCount", questions.size(), "TrueCount", trueCount,
                "FalseCount", questions.size() - trueCount);
    }

    private JsonObject quiz(String id) {
        return find(quizzes, id, "Yarışma bulunamadı.");
    }

    // Data helpers

    private Map<String, JsonObject> index(String member) {
        Map<String, JsonObject> index = new LinkedHashMap<>();
        for (JsonElement element : data.getAsJsonArray(member)) {
            index.put(key(text(element.getAsJsonObject(), "Id")), element.getAsJsonObject());
        }
        return index;
    }

    private static JsonObject find(Map<String, JsonObject> index, String id, String message) {
        JsonObject item = index.get(key(id.trim()));
        if (item == null) {
            throw new Refusal(404, "not_found", message);
        }
        return item;
    }

    private JsonObject reward(String id) {
        return find(rewards, id, "Kampanya bulunamadı.");
    }

    /** Every reward and content item, the list a category shows. */
    private List<JsonObject> catalogue() {
        List<JsonObject> items = new ArrayList<>(rewards.values());
        items.addAll(contents.values());
        return items;
    }

    private String categoryName(JsonObject item) {
        JsonObject category = categories.get(key(text(item, "CategoryId")));
        return category == null ? "" : text(category, "Title");
    }

    private static boolean isFavourite(Customer customer, JsonObject reward) {
        return customer != null && customer.favourites.contains(key(text(reward, "Id")));
    }

    private static boolean hasId(JsonObject item, String member, String id) {
        if (item != null) {
            for (JsonElement element : item.getAsJsonArray(member)) {
                if (text(element.getAsJsonObject(), "Id").equalsIgnoreCase(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A path starting with "/" points at this server; other texts are kept. */
    private static String link(Request r, String path) {
        return path.startsWith("/") ? r.base + path.substring(1) : path;
    }

    /** The given keys of the item, strings "" when absent, paths made links. */
    private static JsonObject pick(Request r, JsonObject item, String... keys) {
        JsonObject reply = new JsonObject();
        for (String key : keys) {
            JsonElement value = item.get(key);
            if (value == null || value.isJsonNull()) {
                reply.addProperty(key, "");
            } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                reply.addProperty(key, key.endsWith("Path") || key.endsWith("Url") || key.endsWith("Icon")
                        || key.equals("ImageName") ? link(r, value.getAsString()) : value.getAsString());
            } else {
                reply.add(key, value.deepCopy());
            }
        }
        return reply;
    }

    private static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof JsonElement) {
                object.add((String) keysAndValues[i], (JsonElement) value);
            } else if (value instanceof Boolean) {
                object.addProperty((String) keysAndValues[i], (Boolean) value);
            } else if (value instanceof Number) {
                object.addProperty((String) keysAndValues[i], (Number) value);
            } else if (value != null) {
                object.addProperty((String) keysAndValues[i], value.toString());
            }
        }
        return object;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static boolean flag(JsonObject object, String key) {
        return "true".equalsIgnoreCase(text(object, key));
    }

    private static int number(JsonObject object, String key, int fallback) {
        try {
            return (int) Double.parseDouble(text(object, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static String key(String id) {
        return id.toLowerCase(Locale.ROOT);
    }

    private static Refusal badRequest(String message) {
        return new Refusal(400, "invalid_request", message);
    }
}
