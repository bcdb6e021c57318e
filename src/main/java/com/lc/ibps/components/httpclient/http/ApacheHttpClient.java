/*
 * Sends a POST without a body, using the given headers, and returns the response body decoded as
 * UTF-8 text.
 */
package com.lc.ibps.components.httpclient.http;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * HTTP请求工具
 */
public class ApacheHttpClient {
	public static String doPost(String url, Header[] headers) throws Exception {
		HttpPost post = new HttpPost(url);
		post.setHeaders(headers);
		// A new client is created for each call and closed by try-with-resources once the body has
		// been read.
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			return EntityUtils.toString(client.execute(post).getEntity(), "UTF-8");
		}
	}
}
