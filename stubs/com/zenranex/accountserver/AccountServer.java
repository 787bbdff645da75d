package com.zenranex.accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zenranex.sdk.common.LJConstant;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the account server: an in-memory HTTP server on a free loopback port. It takes the
 * request JSON in the "param" query value and answers {"code", "uid", "token", "message"} for
 * quick login by device id, token check, third-party login, bind and unbind.
 */
public class AccountServer {
	private final HttpServer server;
	private final Map<String, String> deviceAccounts = new HashMap<String, String>();
	private final Map<String, String> thirdAccounts = new HashMap<String, String>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private int lastUid = 10000;

	public AccountServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String answer;
				try {
					answer = answer(new JSONObject(exchange.getRequestURI().getQuery().substring("param=".length())));
				} catch (JSONException e) {
					answer = "{\"code\":0,\"message\":\"bad request\"}";
				}
				System.out.println("AccountServer " + exchange.getRequestURI().getQuery() + " -> " + answer);
				byte[] body = answer.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	/** The address that the host sets as the GlobalData URL. */
	public String getURL() {
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized String answer(JSONObject req) throws JSONException {
		String method = req.optString("method");
		String thirdKey = req.optString("thirdtype") + ":" + req.optString("thirdid");
		String uid = req.optString("uid");
		boolean loggedIn = uid.length() > 0 && req.optString("token").equals(tokens.get(uid));
		boolean ok = false;
		if (LJConstant.NORegisterMethod.equals(method)) {
			return login(accountOf(deviceAccounts, req.getString("deviceid")), true);
		} else if (LJConstant.ThirdLogin.equals(method)) {
			return login(accountOf(thirdAccounts, thirdKey), true);
		} else if (LJConstant.VerifyTokenMethod.equals(method) && loggedIn) {
			return login(uid, false);
		} else if (LJConstant.BindMethod.equals(method)) {
			ok = loggedIn && thirdAccounts.putIfAbsent(thirdKey, uid) == null;
		} else if (LJConstant.UnBindMethod.equals(method)) {
			ok = loggedIn && thirdAccounts.remove(thirdKey, uid);
		}
		return new JSONObject().put("code", ok ? LJConstant.SUCCESS : 0).put("message", ok ? "ok" : "refused").toString();
	}

	/** Answers the account with its token, a new one when newToken is set. */
	private String login(String uid, boolean newToken) throws JSONException {
		if (newToken) {
			tokens.put(uid, UUID.randomUUID().toString());
		}
		return new JSONObject().put("code", LJConstant.SUCCESS).put("uid", uid).put("token", tokens.get(uid))
				.put("message", "ok").toString();
	}

	/** The account that key belongs to, opened on first use. */
	private String accountOf(Map<String, String> accounts, String key) {
		if (!accounts.containsKey(key)) {
			accounts.put(key, String.valueOf(++lastUid));
		}
		return accounts.get(key);
	}
}
