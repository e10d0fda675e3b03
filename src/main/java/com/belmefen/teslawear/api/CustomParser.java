package com.belmefen.teslawear.api;

/**
 * An Interface used for converting a String response to a custom return type.
 */
public interface CustomParser {
	/**
	 * The result is an Object, so callers cast it to the type they expect.
	 */
	public Object parse(String response);
}
