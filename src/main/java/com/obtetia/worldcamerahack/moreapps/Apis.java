/*
 * Holds static settings for a more-apps link service: its host, app id, API key, device id,
 * privacy-policy and more-apps links, and a shared list of MoreHolder entries.
 */
package com.obtetia.worldcamerahack.moreapps;

import java.util.ArrayList;

public class Apis
{
    public static String Host = "http://service.example/diversity/service/app_link/";
    public static String GLOB_ID = "YOUR_APP_ID";
    public static String DEVICE_ID = "";
    public static String APIKEY = "YOUR_API_KEY";
    public static ArrayList<MoreHolder> apps_list = new ArrayList<MoreHolder>();
    public static String PRIVACY_POLICY = "";
    public static String MORE_APPS = "";

}
