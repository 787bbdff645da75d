/*
 * Fetches a URL with a plain GET and reads the whole body as one UTF-8 string.
 */
package com.zenranex.sdk.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class HttpUtils {
	/**
	 * Returns the response body, or "" when the request fails.
	 */
	public static String doGet(String url) {
		try {
			InputStream in = new URL(url).openConnection().getInputStream();
			try {
				// The \A delimiter makes next() return the rest of the stream as one token.
				return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
