/*
 * Converts objects to and from JSON text through one shared Jackson ObjectMapper.
 */
package com.lc.ibps.base.core.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.base.core.util.string.StringUtil;

/**
 * JSON工具
 */
public class JacksonUtil {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static String toJsonString(Object obj) throws Exception {
		return MAPPER.writeValueAsString(obj);
	}

	public static <T> T getDTO(String json, Class<T> cls) throws Exception {
		// A null, empty or whitespace-only string yields null instead of a parse error, so callers
		// must handle a null result.
		return StringUtil.isBlank(json) ? null : MAPPER.readValue(json, cls);
	}
}
