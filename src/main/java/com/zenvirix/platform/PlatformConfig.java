package com.zenvirix.platform;

/**
 * Compile-time constants for the game id, product key and product code.
 */
public class PlatformConfig {

    public static final String jwGameId = "YOUR_GAME_ID";

    /**
     * 平台整合的配置信息
     */
    public static final String productKey = "YOUR_PRODUCT_KEY";
    public static final String productCode = "YOUR_PRODUCT_CODE";
}
