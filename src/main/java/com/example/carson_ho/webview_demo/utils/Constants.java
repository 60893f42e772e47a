package com.example.carson_ho.webview_demo.utils;

/**
 * Company name, contact email and update date shown in the privacy policy text of Yssm.
 */
public class Constants {
    public static String Company = "星游网络科技有限公司";
    public static String Email = "service@example.com";
    public static String Date = "2026-08-01";
}
