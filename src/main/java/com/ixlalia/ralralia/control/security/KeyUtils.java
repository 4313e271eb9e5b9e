/*
 * Holds one Base64 text constant exposed as public_key. Nothing in this class reads or parses it.
 */
package com.ixlalia.ralralia.control.security;

@SuppressWarnings({"ALL", "SpellCheckingInspection"})
public class KeyUtils
{
    public final static String public_key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCAeSvkYwnBag5X6w+B+VWSw2o0O79iasgYYXdcqnU8KMc+/lHQxAY+sEzbLqh3W3trJjN9/R4jVyxz4remFC2HcBZE1aAeXI4Gi31qz0AGsVoH8I4gBQ8d1yTIGNP5N9LOtrCYlyXwOvU12zscUHzOMxkGy9BtvXvOZ+UCUpLM8wIDAQAB";
}
