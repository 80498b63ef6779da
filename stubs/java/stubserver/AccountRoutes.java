/*
 * Stand-in for the app's server: accounts. Captchas (SMS codes) are logged by the server
 * and readable through StubServer.lastCaptcha; image codes are generated PNGs. Users live in table
 * "users" (seed users have plain passwords in seed.json, hashed on load).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

final class AccountRoutes implements Routes {

    /** verifyType of /common/sms/send/verify (SendMsgTypeConst). */
    static final int SMS_REGISTER = 5, SMS_PASSWORD = 10, SMS_VERIFY = 15, SMS_LOGIN = 20;

    @Override
    public void register(Router r) {
        r.add("/common/sms/send/verify", this::sendSms);
        r.add("/common/sms/send/verify/{phone}/{type}", this::sendSms);
        r.add("/common/captcha", this::imageCode);
        r.add("/app/user/login", this::login);
        r.add("/app/user/login/sms", this::loginSms);
        r.add("/app/user/login/phone", q -> {
            throw Api.fail("本机号码一键登录不可用，请使用其他手机号登录");
        });
        r.add("/app/user/register", this::register);
        r.add("/app/user/logout", q -> {
            q.st.dropToken(q.token);
            return null;
        });
        r.add(new String[]{"/app/user/info", "/app/user/detail"}, q -> profile(q.st, q.user()));
        r.add(new String[]{"/app/user/info/submit", "/app/user/update/profile"}, this::submitProfile);
        r.add("/app/user/update/avatar", this::updateAvatar);
        r.add("/app/user/update/pwd", this::updatePassword);
        r.add("/app/user/checkPassword", q -> {
            Api.require(State.hash(q.str("password") == null ? "" : q.str("password")).equals(Json.s(q.user(), "password")), "密码错误");
            return true;
        });
        r.add("/app/user/reset/password/info", this::resetPassword);
        r.add("/app/user/update/phone", this::updatePhone);
        r.add("/app/user/major/update", this::updateMajors);
        r.add("/app/user/update/school/{schoolId}", this::updateSchool);
        r.add("/app/user/profile/perfect", q -> perfect(q.user()));
        r.add("/app/user/profile/perfect/new", q -> perfect(q.user()));
        r.add("/app/user/third/login", this::thirdLogin);
        r.add("/app/user/third/register", this::thirdRegister);
        r.add("/app/user/third/bind", this::thirdBind);
        r.add("/app/user/third/bind/status", this::thirdStatus);
        r.add("/app/user/third/unbind/{thirdType}", q -> {
            JsonObject u = q.user();
            JsonObject binds = binds(u);
            Api.require(binds.has(q.var("thirdType")), "未绑定该账号");
            binds.remove(q.var("thirdType"));
            return null;
        });
    }

    // ---- captchas ----

    static boolean isPhone(String p) {
        return p != null && p.matches("1\\d{10}");
    }

    private Object sendSms(Req q) {
        String phone = q.var("phone") != null ? q.var("phone") : q.str("phone");
        int type = q.var("type") != null ? q.ivar("type") : q.num("verifyType", 0);
        Api.require(isPhone(phone), "手机号不合法");
        JsonObject u = q.st.userByPhone(phone);
        if (type == SMS_REGISTER) Api.require(u == null, "该手机号已注册，请直接登录");
        if (type == SMS_PASSWORD) Api.require(u != null, "该手机号未注册");
        if (type == SMS_VERIFY && u != null && q.params.has("checkData") && q.params.get("checkData").isJsonObject()) {
            String third = Json.s(q.params.getAsJsonObject("checkData"), "thirdType");
            if (third != null && binds(u).has(third)) throw Api.fail(14029, "该手机号已绑定其他第三方账号");
        }
        q.st.sendCaptcha(phone, type);
        return null;
    }

    private Object imageCode(Req q) throws Exception {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) text.append(chars.charAt(q.st.randomInt(chars.length())));
        String id = UUID.randomUUID().toString().replace("-", "");
        q.st.imageCodes.put(id, text.toString());
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF3FF));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1E3A8A));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        g.drawString(text.toString(), 14, 29);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return Json.obj("codeId", id, "code", Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    // ---- login and register ----

    /** What the login/register answers carry (LoginResponseEntity.DataBean, UserResponseBean.DataBean). */
    static JsonObject loginData(State st, JsonObject u, String token) {
        JsonObject d = publicUser(u);
        d.addProperty("token", token);
        return d;
    }

    /** The user without secrets. */
    static JsonObject publicUser(JsonObject u) {
        JsonObject d = Json.copy(u, "password", "thirdBinds", "playValidKey", "stsKeyId", "stsSecret");
        d.addProperty("bindSchoolFlag", Json.has(u, "schoolId"));
        return d;
    }

    private static JsonObject startSession(Req q, JsonObject u) {
        Api.require(!Json.b(u, "disabledFlag"), "账号已被禁用");
        u.addProperty("lastLoginTime", State.now());
        u.addProperty("lastLoginIp", "127.0.0.1");
        return loginData(q.st, u, q.st.issueToken(u));
    }

    private Object login(Req q) {
        String account = q.str("account", "phone", "userName");
        String password = q.str("password");
        Api.require(account != null && !account.isEmpty(), "请先填写用户名");
        Api.require(password != null && !password.isEmpty(), "请输入密码");
        JsonObject u = q.st.userByPhone(account);
        Api.require(u != null && State.hash(password).equals(Json.s(u, "password")), "用户名或密码错误");
        return startSession(q, u);
    }

    private Object loginSms(Req q) {
        String phone = q.str("phone");
        Api.require(isPhone(phone), "手机号不合法");
        Api.require(q.st.useCaptcha(phone, q.str("smsCode"), SMS_LOGIN), "验证码错误或已失效");
        JsonObject u = q.st.userByPhone(phone);
        if (u == null) u = newUser(q.st, phone, null);
        return startSession(q, u);
    }

    static JsonObject newUser(State st, String phone, String password) {
        int id = st.nextId("users", "userId");
        JsonObject u = Json.obj("userId", id, "phone", phone, "userName", phone,
                "nickName", "学员" + phone.substring(phone.length() - 4), "fullName", "",
                "gender", 0, "userType", 0, "levelName", "普通学员", "disabledFlag", false,
                "avatarKey", "", "avatarUrl", "", "balance", 0, "registerTime", State.now());
        if (password != null) u.addProperty("password", State.hash(password));
        u.add("userMajor", new JsonArray());
        st.table("users").add(u);
        for (JsonObject c : st.table("coupons")) {
            if (Json.b(c, "grantOnRegister")) {
                st.table("userCoupons").add(Json.obj("userCouponId", st.nextId("userCoupons", "userCouponId"),
                        "userId", id, "couponId", Json.i(c, "couponId"), "status", 0));
            }
        }
        return u;
    }

    private Object register(Req q) {
        String phone = q.str("phone");
        String password = q.str("password");
        Api.require(isPhone(phone), "手机号码格式不正确");
        Api.require(q.st.userByPhone(phone) == null, "该手机号已注册，请直接登录");
        Api.require(password != null && password.length() >= 6, "密码至少六位");
        String repeat = q.str("repeatPassword");
        Api.require(repeat == null || repeat.equals(password), "两次密码输入不一致");
        String codeId = q.str("verifyCodeId");
        Api.require(codeId == null || q.st.imageCodes.remove(codeId) != null, "图形验证码已失效，请刷新");
        Api.require(q.st.useCaptcha(phone, q.str("verifyCode", "smsCode"), SMS_REGISTER), "短信验证码错误或已失效");
        JsonObject u = newUser(q.st, phone, password);
        for (String k : new String[]{"fullName", "idCardNumber", "certificateNo", "userName", "name"}) {
            String v = q.str(k);
            if (v != null && !v.isEmpty()) u.addProperty(k.equals("name") ? "fullName" : k, v);
        }
        if (q.has("userType")) u.addProperty("userType", q.num("userType", 0));
        return startSession(q, u);
    }

    // ---- profile ----

    /** UserCenterResponseEntity.DataBean: the profile with avatar as [{fileKey,fileUrl}]. */
    static JsonObject profile(State st, JsonObject u) {
        JsonObject d = publicUser(u);
        JsonArray avatar = new JsonArray();
        if (!Json.s(u, "avatarKey", "").isEmpty()) {
            avatar.add(Json.obj("fileKey", Json.s(u, "avatarKey"), "fileUrl", Json.s(u, "avatarUrl")));
        }
        d.add("avatar", avatar);
        JsonObject school = Json.has(u, "schoolId") ? st.find("schools", "schoolId", Json.i(u, "schoolId")) : null;
        d.addProperty("schoolName", school == null ? "" : Json.s(school, "schoolName"));
        if (!d.has("auditStatus")) d.addProperty("auditStatus", 0);
        return d;
    }

    private static final String[] PROFILE_FIELDS = {"fullName", "idCardNumber", "companyAddressCode",
            "companyAddress", "remark", "job", "email", "certificateNo", "certificateNoTwo", "companyType",
            "companyName", "userType", "certificateType", "educationType", "nickName", "birthday", "gender",
            "address", "areaCode", "province", "provinceName", "city", "cityName", "district", "districtName"};

    private Object submitProfile(Req q) {
        JsonObject u = q.user();
        String phone = q.str("phone");
        Api.require(phone == null || phone.isEmpty() || phone.equals(Json.s(u, "phone")), "手机号请通过更换手机号修改");
        String email = q.str("email");
        Api.require(email == null || email.isEmpty() || email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "邮箱格式不正确");
        for (String k : PROFILE_FIELDS) {
            if (q.params.has(k)) u.add(k, q.params.get(k).deepCopy());
        }
        if (q.params.has("certificateType") && Json.s(q.params, "certificateType") != null) {
            u.addProperty("certificateType", Json.i(q.params, "certificateType"));
        }
        return null;
    }

    private Object updateAvatar(Req q) {
        JsonObject u = q.user();
        String key = q.str("avatar", "avatarKey");
        Api.require(key != null && q.st.uploads.containsKey(key), "请先上传头像");
        u.addProperty("avatarKey", key);
        u.addProperty("avatarUrl", FileRoutes.url(key));
        return null;
    }

    private Object updatePassword(Req q) {
        JsonObject u = q.user();
        String origin = q.str("originPwd", "oldPassword");
        String pwd = q.str("newPwd", "password");
        Api.require(origin != null && State.hash(origin).equals(Json.s(u, "password")), "原密码错误");
        Api.require(pwd != null && pwd.length() >= 6, "新密码至少六位");
        u.addProperty("password", State.hash(pwd));
        return null;
    }

    private Object resetPassword(Req q) {
        String phone = q.str("phone");
        if (phone != null && !phone.isEmpty()) {
            JsonObject u = q.st.userByPhone(phone);
            Api.require(u != null, "该手机号未注册");
            Api.require(q.st.useCaptcha(phone, q.str("smsCode"), SMS_PASSWORD), "验证码错误或已失效");
            String pwd = q.str("password");
            Api.require(pwd != null && pwd.length() >= 6, "密码至少六位");
            u.addProperty("password", State.hash(pwd));
            q.st.dropTokensOf(Json.i(u, "userId"));
            return null;
        }
        // by identity: the password becomes the last six characters of the ID number
        String name = q.str("fullName");
        String idCard = q.str("idCardNumber");
        String cert = q.str("certificateNo");
        JsonObject u = Json.first(q.st.table("users"), x -> name != null && name.equals(Json.s(x, "fullName"))
                && idCard != null && idCard.length() >= 6 && idCard.equalsIgnoreCase(Json.s(x, "idCardNumber"))
                && (cert == null || cert.isEmpty() || cert.equals(Json.s(x, "certificateNo"))));
        Api.require(u != null, "未找到匹配的学员信息");
        u.addProperty("password", State.hash(idCard.substring(idCard.length() - 6)));
        q.st.dropTokensOf(Json.i(u, "userId"));
        return null;
    }

    private Object updatePhone(Req q) {
        JsonObject u = q.user();
        String phone = q.str("phone");
        Api.require(isPhone(phone), "手机号不合法");
        JsonObject other = q.st.userByPhone(phone);
        Api.require(other == null || other == u, "该手机号已被其他账号使用");
        String pwd = q.str("password");
        Api.require(pwd == null || State.hash(pwd).equals(Json.s(u, "password")), "密码错误");
        Api.require(q.st.useCaptcha(phone, q.str("smsCode"), SMS_VERIFY), "验证码错误或已失效");
        if (Json.s(u, "phone").equals(Json.s(u, "userName"))) u.addProperty("userName", phone);
        u.addProperty("phone", phone);
        return phone;
    }

    private Object updateMajors(Req q) {
        JsonObject u = q.user();
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.a(q.params, "majorIdList")) {
            JsonObject m = HomeRoutes.major(q.st, e.getAsInt());
            Api.require(m != null, "专业不存在");
            list.add(Json.pick(m, "majorId", "majorName", "majorAlias"));
        }
        u.add("userMajor", list);
        return null;
    }

    private Object updateSchool(Req q) {
        JsonObject u = q.user();
        int id = q.ivar("schoolId");
        if (id != 0) q.st.get("schools", "schoolId", id, "校区不存在");
        // 0: no school near the user; the choice is made (bindSchoolFlag) without a school
        u.addProperty("schoolId", id);
        return null;
    }

    /** Whether the profile that courses need is complete (name, ID number, user type). */
    private static Object perfect(JsonObject u) {
        return !Json.s(u, "fullName", "").isEmpty() && !Json.s(u, "idCardNumber", "").isEmpty()
                && Json.i(u, "userType") > 0;
    }

    // ---- third-party accounts (the sign-in SDK is a stand-in: its accessToken/unionId are taken as given) ----

    static JsonObject binds(JsonObject u) {
        if (!u.has("thirdBinds") || !u.get("thirdBinds").isJsonObject()) u.add("thirdBinds", new JsonObject());
        return u.getAsJsonObject("thirdBinds");
    }

    private static String thirdKey(Req q) {
        String k = q.str("unionId", "accessToken");
        Api.require(k != null && !k.isEmpty(), "授权信息缺失");
        return k;
    }

    private static JsonObject userByThird(State st, int type, String key) {
        return Json.first(st.table("users"), u -> key.equals(Json.s(binds(u), String.valueOf(type))));
    }

    private Object thirdLogin(Req q) {
        JsonObject u = userByThird(q.st, q.num("thirdType", 0), thirdKey(q));
        if (u == null) throw Api.fail(14018, "请绑定手机号");
        return startSession(q, u);
    }

    private Object thirdRegister(Req q) {
        String phone = q.str("phone");
        Api.require(isPhone(phone), "手机号不合法");
        Api.require(q.st.useCaptcha(phone, q.str("smsCode"), SMS_VERIFY), "验证码错误或已失效");
        int type = q.num("thirdType", 0);
        String key = thirdKey(q);
        JsonObject u = q.st.userByPhone(phone);
        if (u == null) {
            u = newUser(q.st, phone, q.str("password"));
            if (q.str("nickName") != null) u.addProperty("nickName", q.str("nickName"));
            u.addProperty("gender", q.num("gender", 0));
        }
        Api.require(!binds(u).has(String.valueOf(type)), "该手机号已绑定其他第三方账号");
        binds(u).addProperty(String.valueOf(type), key);
        return startSession(q, u);
    }

    private Object thirdBind(Req q) {
        JsonObject u = q.user();
        int type = q.num("thirdType", 0);
        String key = thirdKey(q);
        JsonObject other = userByThird(q.st, type, key);
        Api.require(other == null || other == u, "该第三方账号已绑定其他手机号");
        binds(u).addProperty(String.valueOf(type), key);
        return null;
    }

    /** The bound kinds (BindStatusRespEntity: a list of thirdType, 1 QQ, 2 WeChat). */
    private Object thirdStatus(Req q) {
        JsonArray out = new JsonArray();
        for (String k : binds(q.user()).keySet()) out.add(Integer.parseInt(k));
        return out;
    }
}
