/*
 * Static websocket address and HTTP API base used by the plugin.
 */
package com.dalretec.ysplugin_ordervoice;

public class Config {
    static String socketUrl="wss://app.service.example/wss_connect";
    static String apiDomain="https://app.service.example";

}
