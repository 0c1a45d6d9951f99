/*
 * Sends one form POST and reads the whole reply as text. The parameters are encoded into a body,
 * which is written before the status is read. Only a 200 reply is returned; any other status or
 * any exception ends in the same failure text.
 */
package com.example.bao_an_baoan;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpObject {

	/**
	 * POSTs params (none when null), form-encoded in encoding, to path and returns the answer read
	 * in encoding, or "连接失败" when the request fails.
	 */
	public static String sendPostRequest(String path, Map<String, String> params, String encoding) {
		try {
			StringBuilder body = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					// Puts '&' only between pairs, so {a=1, b=2} gives a=1&b=2. With null or empty
					// params the body is empty, but the request still goes out as a POST.
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(entry.getKey(), encoding)).append('=')
							.append(URLEncoder.encode(entry.getValue(), encoding));
				}
			}
			byte[] data = body.toString().getBytes(encoding);
			HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			// Reading the status sends the request. A non-200 status, such as 404, skips the body
			// and falls through to the failure text.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream answer = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					answer.write(buffer, 0, n);
				}
				in.close();
				// All bytes are collected first and decoded once, so a multibyte character split
				// across two 4096-byte reads still decodes whole.
				return answer.toString(encoding);
			}
		} catch (Exception e) {
			Log.e("HttpObject", e.toString());
		}
		return "连接失败";
	}
}
