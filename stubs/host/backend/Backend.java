/*
 * Stand-in for the app's backend server, which cannot be had here.
 *
 * It listens on http://127.0.0.1:8765/ (the app's Base_url) and answers the form POSTs that the
 * screens send to Base_url + "<endpoint>" with one JSON object, HTTP 200, every value a string.
 * All answers are computed from its own in-memory state and the request: users (found or made by
 * e-mail at register), balances, daily check-in and per-network video counters (they start again
 * on a new day), the one-time surprise offer and parent code, the SuperRewards total credited so
 * far, credit and redeem history rows and support messages. The settings, credit tags, FAQ, redeem
 * criteria and quick pay offers come from the data file beside it (backend/data.json on the class
 * path); a path ending in .png answers the image file of that name beside it. Blocking a user,
 * maintenance, moving to the next day, answering late and refusing every call (HTTP 401) happen
 * only through the methods below that a test calls.
 *
 * Started once per run by Backend.start(): by the phone glue (the start command) before the app,
 * and by the tests.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil;

public class Backend {

	public static final String HOST = "127.0.0.1";
	public static final int PORT = 8765;

	/** The 41 keys of user_details, in the order Splash and LogIn read them. */
	private static final String[] USER_KEYS = { "user_id", "device_id", "UserInvitationCode",
			"UserParentCode", "UserStatus", "UserStatusMsg", "UserMode", "UserName", "UserLastName",
			"UserEmail", "UserCountry", "UserTotalBalance", "UserReedemBalance", "UserNetBalance",
			"DailyCheckIn", "DaillyBannerAd", "Appnext", "Unity", "Voungle", "AppLovin", "AdColony",
			"NativeX", "RevMob", "StartApp", "ChartBoost", "AdMob", "surpriseOffer", "ProfileUpdate",
			"FbShare", "TwtShare", "MailShare", "WhatsAppShare", "RatingDone", "token", "last_update",
			"parentCodeReturnFlag", "Android_ID", "manufacturer", "Model_Name", "Android_version",
			"release_info" };

	/** The per-network daily video counters; a video tag's tp_tag is its counter's name. */
	private static final List<String> COUNTERS = Arrays.asList("Appnext", "Unity", "Voungle",
			"AppLovin", "AdColony", "NativeX", "RevMob", "StartApp", "ChartBoost", "AdMob");

	/** Endpoints that act for the user named by user_id. */
	private static final List<String> USER_ENDPOINTS = Arrays.asList(
			"getSpecificUserCommonDetails", "addCreditForUser", "addInterstitialCredit",
			"addBannerCredit", "addSurpriseCreditForUser", "addSuperReewardCredit",
			"parentCodeVerification", "getInvitedFriendList", "paypalReedemRequest",
			"paytmReedemRequest", "getReedemHistory", "getCreditHistory", "userReportForSupport");

	private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private static Backend running;

	private static class User {
		JSONObject d; // exactly the user_details keys
		String day; // the day DailyCheckIn and the counters belong to
		int superRewards; // the user's SuperRewards total credited so far
	}

	private final JSONObject data;
	private JSONObject settings; // common_details
	private final List<User> users = new ArrayList<User>();
	private final List<JSONObject> credits = new ArrayList<JSONObject>();
	private final List<JSONObject> redeems = new ArrayList<JSONObject>();
	private final List<JSONObject> reports = new ArrayList<JSONObject>();
	private final Random random = new Random();
	private int dayOffset;
	private int delayMillis; // how long each answer waits
	private boolean refusing; // every endpoint answers HTTP 401

	/** Starts the server once (per class loader) and returns it; later calls return the same one. */
	public static synchronized Backend start() {
		if (running == null) {
			Backend backend = new Backend();
			HttpServer server;
			try {
				server = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
			} catch (IOException e) {
				throw new IllegalStateException("Backend stand-in: cannot listen on " + HOST + ":" + PORT
						+ " (already in use by another process or class loader?)", e);
			}
			server.createContext("/", backend.handler());
			ExecutorService threads = Executors.newFixedThreadPool(2, new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, "backend-stand-in");
					t.setDaemon(true);
					return t;
				}
			});
			server.setExecutor(threads);
			server.start();
			running = backend;
		}
		return running;
	}

	private Backend() {
		InputStream in = Backend.class.getResourceAsStream("data.json");
		if (in == null) {
			throw new IllegalStateException("Backend stand-in: backend/data.json is not on the class path");
		}
		try {
			data = new JSONObject(read(in));
			settings = copy(data.getJSONObject("common_details"));
		} catch (Exception e) {
			throw new IllegalStateException("Backend stand-in: cannot read backend/data.json", e);
		}
	}

	// ---- What a test calls to set states and to check results ----

	/** Blocks the user: UserStatus "1" with the message the app shows. */
	public synchronized void blockUser(String email, String msg) throws JSONException {
		User u = byEmail(email);
		if (u == null) {
			throw new IllegalArgumentException("No user " + email);
		}
		u.d.put("UserStatus", "1");
		u.d.put("UserStatusMsg", msg);
	}

	public synchronized void setMaintenance(String msg) throws JSONException {
		settings.put("AppMaintenance", "0");
		settings.put("MaintenanceMsg", msg);
	}

	public synchronized void endMaintenance() throws JSONException {
		JSONObject given = data.getJSONObject("common_details");
		settings.put("AppMaintenance", given.getString("AppMaintenance"));
		settings.put("MaintenanceMsg", given.getString("MaintenanceMsg"));
	}

	/** Moves the server's clock one day on, so check-in and video counters start again. */
	public synchronized void nextDay() {
		dayOffset++;
	}

	/** From now on each answer comes only after the given time. */
	public synchronized void delay(int millis) {
		delayMillis = millis;
	}

	/** While on, every endpoint answers HTTP 401, which Volley takes for an auth failure. */
	public synchronized void refuse(boolean on) {
		refusing = on;
	}

	/** Forgets all users, rows and set states, as on a fresh start. */
	public synchronized void reset() throws JSONException {
		users.clear();
		credits.clear();
		redeems.clear();
		reports.clear();
		dayOffset = 0;
		delayMillis = 0;
		refusing = false;
		settings = copy(data.getJSONObject("common_details"));
	}

	/** A copy of the user's user_details as the app would get them now, or null. */
	public synchronized JSONObject user(String email) throws JSONException {
		User u = byEmail(email);
		return u == null ? null : copy(u.d);
	}

	/** The credit_tag labels of the user's credit history, oldest first. */
	public synchronized List<String> creditTags(String email) throws JSONException {
		return column(credits, email, "credit_tag");
	}

	/** The messages the user sent to support, oldest first. */
	public synchronized List<String> supportMessages(String email) throws JSONException {
		return column(reports, email, "message");
	}

	// ---- HTTP ----

	private HttpHandler handler() {
		return new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String endpoint = exchange.getRequestURI().getPath().substring(1);
				// Images that data.json links to (the quick pay icons) are files beside it.
				InputStream image = endpoint.endsWith(".png") ? Backend.class.getResourceAsStream(endpoint) : null;
				if (image != null) {
					send(exchange, 200, "image/png", readBytes(image));
					return;
				}
				int delay;
				boolean refused;
				synchronized (Backend.this) {
					delay = delayMillis;
					refused = refusing;
				}
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				if (refused) {
					read(exchange.getRequestBody());
					send(exchange, 401, "text/plain", "Unauthorized".getBytes("UTF-8"));
					return;
				}
				String reply;
				try {
					Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
					params.putAll(form(read(exchange.getRequestBody())));
					synchronized (Backend.this) {
						reply = answer(endpoint, params).toString();
					}
				} catch (Exception e) {
					reply = "{\"status\":\"0\",\"message\":" + JSONObject.quote("Server error: " + e) + "}";
				}
				send(exchange, 200, "application/json; charset=utf-8", reply.getBytes("UTF-8"));
			}
		};
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> form(String body) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		if (body == null || body.isEmpty()) {
			return params;
		}
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		return params;
	}

	private static String read(InputStream in) throws IOException {
		return new String(readBytes(in), "UTF-8");
	}

	private static byte[] readBytes(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toByteArray();
	}

	// ---- Endpoints ----

	private JSONObject answer(String endpoint, Map<String, String> p) throws JSONException {
		if (!PreferenceUtil.Apikey.equals(p.get("api_key"))) {
			return fail("Invalid api key");
		}
		if (endpoint.equals("register")) {
			return register(p);
		} else if (endpoint.equals("getFaq")) {
			return list("faq_questions", data.getJSONArray("faq"));
		} else if (endpoint.equals("getReedemCriteria")) {
			return list("criteriaList", data.getJSONArray("criteria"));
		} else if (endpoint.equals("getCustomOfferWallList")) {
			return list("offerWallDetails", data.getJSONArray("quick_pay"));
		} else if (!USER_ENDPOINTS.contains(endpoint)) {
			return fail("Unknown endpoint: " + endpoint);
		}
		User u = byId(param(p, "user_id"));
		if (u == null) {
			return fail("Unknown user");
		}
		if (endpoint.equals("getSpecificUserCommonDetails")) {
			return details(u);
		} else if (endpoint.equals("addCreditForUser") || endpoint.equals("addInterstitialCredit")
				|| endpoint.equals("addBannerCredit")) {
			return tagCredit(u, endpoint, param(p, "credit_tag").trim());
		} else if (endpoint.equals("addSurpriseCreditForUser")) {
			if (!u.d.getString("surpriseOffer").equals("0")) {
				return fail("You already used this offer.");
			}
			u.d.put("surpriseOffer", "1");
			return credit(u, tag(endpoint, ""));
		} else if (endpoint.equals("addSuperReewardCredit")) {
			String points = param(p, "points").trim();
			if (!points.matches("[0-9]{1,6}") || Integer.parseInt(points) == 0) {
				return fail("Invalid points");
			}
			// The app sends the user's SuperRewards total: only what is new since the last credit counts.
			int fresh = Integer.parseInt(points) - u.superRewards;
			if (fresh <= 0) {
				return block(u).put("CreditedPoints", "0");
			}
			u.superRewards += fresh;
			return credit(u, "Super Rewards", fresh);
		} else if (endpoint.equals("parentCodeVerification")) {
			return parentCode(u, param(p, "parent_code").trim().toUpperCase(Locale.ROOT));
		} else if (endpoint.equals("getInvitedFriendList")) {
			JSONArray invited = new JSONArray();
			for (User other : users) {
				if (other.d.getString("UserParentCode").equals(u.d.getString("UserInvitationCode"))) {
					invited.put(new JSONObject().put("user_id", other.d.getString("user_id"))
							.put("UserName", other.d.getString("UserName")));
				}
			}
			return list("InvitedList", invited);
		} else if (endpoint.equals("paypalReedemRequest")) {
			return redeem(u, p, "2", "1", param(p, "pp_email").trim(), "");
		} else if (endpoint.equals("paytmReedemRequest")) {
			return redeem(u, p, "1", "2", "", param(p, "pt_mobile").trim());
		} else if (endpoint.equals("getReedemHistory")) {
			return list("reedemHistory", newestFirst(redeems, u));
		} else if (endpoint.equals("getCreditHistory")) {
			return list("creditHistory", newestFirst(credits, u));
		} else { // userReportForSupport
			String message = param(p, "message").trim();
			if (message.isEmpty()) {
				return fail("Please write a message.");
			}
			reports.add(new JSONObject().put("user_id", u.d.getString("user_id"))
					.put("subject", param(p, "subject").trim()).put("message", message).put("time", now()));
			return ok().put("message", "Message sent.");
		}
	}

	private JSONObject register(Map<String, String> p) throws JSONException {
		String email = param(p, "email").trim();
		if (email.isEmpty()) {
			return fail("E-mail is required");
		}
		User u = byEmail(email);
		if (u == null) {
			u = new User();
			u.day = today();
			u.d = new JSONObject();
			for (String key : USER_KEYS) {
				u.d.put(key, "0");
			}
			u.d.put("user_id", String.valueOf(users.size() + 1));
			u.d.put("UserInvitationCode", newCode());
			u.d.put("UserParentCode", "");
			u.d.put("UserStatusMsg", "");
			u.d.put("UserEmail", email);
			u.d.put("UserCountry", "");
			u.d.put("token", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
			users.add(u);
		}
		u.d.put("UserName", param(p, "name"));
		u.d.put("UserLastName", param(p, "last_name"));
		u.d.put("device_id", param(p, "device_id"));
		u.d.put("Android_ID", param(p, "android_id"));
		u.d.put("manufacturer", param(p, "manufacturer"));
		u.d.put("Model_Name", param(p, "model_name"));
		u.d.put("Android_version", param(p, "android_version"));
		u.d.put("release_info", param(p, "release_info"));
		u.d.put("last_update", now());
		return details(u);
	}

	/** The register / getSpecificUserCommonDetails envelope. */
	private JSONObject details(User u) throws JSONException {
		JSONArray tags = new JSONArray();
		JSONArray given = data.getJSONArray("tags");
		for (int i = 0; i < given.length(); i++) {
			JSONObject tag = given.getJSONObject(i);
			tags.put(new JSONObject().put("tp_tag", tag.getString("tp_tag"))
					.put("tp_points", tag.getString("tp_points")));
		}
		return ok().put("user_details", new JSONArray().put(copy(u.d)))
				.put("common_details", new JSONArray().put(copy(settings)))
				.put("tag_details", tags);
	}

	private JSONObject tagCredit(User u, String endpoint, String number) throws JSONException {
		JSONObject tag = number.isEmpty() ? null : tag(endpoint, number);
		if (tag == null) {
			return fail(endpoint + " does not take credit_tag " + number);
		}
		String name = tag.getString("tp_tag");
		if (name.equals("DailyCheckIn")) {
			if (!u.d.getString("DailyCheckIn").equals("0")) {
				return fail("DailyCheckIn already done today.");
			}
			u.d.put("DailyCheckIn", "1");
		} else if (COUNTERS.contains(name)) {
			int seen = Integer.parseInt(u.d.getString(name));
			if (seen >= Integer.parseInt(settings.getString(name + "_Limit"))) {
				return fail("Today's " + name + " video limit is reached.");
			}
			u.d.put(name, String.valueOf(seen + 1));
		}
		return credit(u, tag);
	}

	private JSONObject parentCode(User u, String code) throws JSONException {
		if (!u.d.getString("UserParentCode").isEmpty()) {
			return fail("You have already applied a code.");
		}
		if (code.equals(u.d.getString("UserInvitationCode"))) {
			return fail("You can't apply your own code.");
		}
		boolean found = false;
		for (User other : users) {
			found |= !code.isEmpty() && other.d.getString("UserInvitationCode").equals(code);
		}
		if (!found) {
			return fail("Invalid Code.");
		}
		u.d.put("UserParentCode", code);
		u.d.put("parentCodeReturnFlag", "1");
		return credit(u, tag("parentCodeVerification", ""));
	}

	/** paypalReedemRequest (criteria type "2", history type "1") and paytmReedemRequest ("1", "2"). */
	private JSONObject redeem(User u, Map<String, String> p, String type, String historyType,
			String email, String mobile) throws JSONException {
		JSONObject criterion = null;
		JSONArray criteria = data.getJSONArray("criteria");
		for (int i = 0; i < criteria.length(); i++) {
			JSONObject c = criteria.getJSONObject(i);
			if (c.getString("ptm_id").equals(param(p, "ptm_id")) && c.getString("ptm_reedem_type").equals(type)) {
				criterion = c;
			}
		}
		if (criterion == null) {
			return fail("Unknown redeem option.");
		}
		int points = Integer.parseInt(criterion.getString("ptm_points"));
		if (number(u, "UserNetBalance") < points) {
			return fail("Insufficient balance.");
		}
		balances(u, 0, points);
		redeems.add(new JSONObject().put("reedem_id", String.valueOf(redeems.size() + 1))
				.put("user_id", u.d.getString("user_id"))
				.put("first_name", param(p, "fisrtName").trim()).put("last_name", param(p, "lastName").trim())
				.put("user_pp_email", email).put("user_pt_mobile", mobile)
				.put("reedem_type", historyType).put("reedem_points", String.valueOf(points))
				.put("reedem_money", criterion.getString("ptm_money"))
				.put("reedem_status", "0").put("reedem_status_message", "").put("reedem_time", now()));
		return block(u);
	}

	// ---- State helpers ----

	private JSONObject credit(User u, JSONObject tag) throws JSONException {
		return credit(u, tag.getString("tp_tag"), Integer.parseInt(tag.getString("tp_points")));
	}

	/** Adds points to the balances and a credit history row; answers the credit block. */
	private JSONObject credit(User u, String label, int points) throws JSONException {
		balances(u, points, 0);
		credits.add(new JSONObject().put("credit_id", String.valueOf(credits.size() + 1))
				.put("user_id", u.d.getString("user_id")).put("credit_tag", label)
				.put("credit_points", String.valueOf(points)).put("credit_time", now()));
		return block(u).put("CreditedPoints", String.valueOf(points));
	}

	/** total = sum of credits, reedem = sum of redeemed points, net = total - reedem. */
	private void balances(User u, int credited, int redeemed) throws JSONException {
		int total = number(u, "UserTotalBalance") + credited;
		int reedem = number(u, "UserReedemBalance") + redeemed;
		u.d.put("UserTotalBalance", String.valueOf(total));
		u.d.put("UserReedemBalance", String.valueOf(reedem));
		u.d.put("UserNetBalance", String.valueOf(total - reedem));
		u.d.put("last_update", now());
	}

	/** The balances, DailyCheckIn, the video counters, surpriseOffer and UserParentCode. */
	private JSONObject block(User u) throws JSONException {
		JSONObject r = ok();
		for (String key : new String[] { "UserTotalBalance", "UserReedemBalance", "UserNetBalance",
				"DailyCheckIn", "surpriseOffer", "UserParentCode" }) {
			r.put(key, u.d.getString(key));
		}
		for (String key : COUNTERS) {
			r.put(key, u.d.getString(key));
		}
		return r;
	}

	private JSONObject tag(String endpoint, String number) throws JSONException {
		JSONArray tags = data.getJSONArray("tags");
		for (int i = 0; i < tags.length(); i++) {
			JSONObject tag = tags.getJSONObject(i);
			if (tag.getString("endpoint").equals(endpoint) && tag.getString("number").equals(number)) {
				return tag;
			}
		}
		return null;
	}

	/** Starts DailyCheckIn and the video counters again when the user's day is over. */
	private User fresh(User u) throws JSONException {
		if (u != null && !u.day.equals(today())) {
			u.day = today();
			u.d.put("DailyCheckIn", "0");
			u.d.put("DaillyBannerAd", "0");
			for (String key : COUNTERS) {
				u.d.put(key, "0");
			}
		}
		return u;
	}

	private User byId(String id) throws JSONException {
		for (User u : users) {
			if (u.d.getString("user_id").equals(id)) {
				return fresh(u);
			}
		}
		return null;
	}

	private User byEmail(String email) throws JSONException {
		for (User u : users) {
			if (u.d.getString("UserEmail").equalsIgnoreCase(email.trim())) {
				return fresh(u);
			}
		}
		return null;
	}

	private String newCode() throws JSONException {
		while (true) {
			StringBuilder code = new StringBuilder();
			for (int i = 0; i < 6; i++) {
				code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
			}
			boolean taken = false;
			for (User u : users) {
				taken |= u.d.getString("UserInvitationCode").equals(code.toString());
			}
			if (!taken) {
				return code.toString();
			}
		}
	}

	private JSONArray newestFirst(List<JSONObject> rows, User u) throws JSONException {
		JSONArray mine = new JSONArray();
		for (int i = rows.size() - 1; i >= 0; i--) {
			if (rows.get(i).getString("user_id").equals(u.d.getString("user_id"))) {
				mine.put(rows.get(i));
			}
		}
		return mine;
	}

	private List<String> column(List<JSONObject> rows, String email, String key) throws JSONException {
		List<String> values = new ArrayList<String>();
		User u = byEmail(email);
		for (JSONObject row : rows) {
			if (u != null && row.getString("user_id").equals(u.d.getString("user_id"))) {
				values.add(row.getString(key));
			}
		}
		return values;
	}

	private String today() {
		return LocalDate.now().plusDays(dayOffset).toString();
	}

	private String now() {
		return LocalDateTime.now().plusDays(dayOffset).format(TIME);
	}

	private static int number(User u, String key) throws JSONException {
		return Integer.parseInt(u.d.getString(key));
	}

	private static String param(Map<String, String> p, String key) {
		String value = p.get(key);
		return value == null ? "" : value;
	}

	private static JSONObject copy(JSONObject o) throws JSONException {
		return new JSONObject(o.toString());
	}

	private static JSONObject ok() throws JSONException {
		return new JSONObject().put("status", "1");
	}

	private static JSONObject fail(String message) throws JSONException {
		return new JSONObject().put("status", "0").put("message", message);
	}

	private static JSONObject list(String key, JSONArray rows) throws JSONException {
		return ok().put(key, rows);
	}
}
