package com.tordenix.rum.capture.webview.model;

import java.util.ArrayList;
import java.util.Map;

/**
 * One bridge message of a web page's RUM script (read with fastjson): the page's view and its
 * events.
 */
public class JsBridgeRequestDataBean {

    private Map<String, String> view;
    private ArrayList<Map<String, Object>> events;

    public Map<String, String> getView() {
        return view;
    }

    public void setView(Map<String, String> view) {
        this.view = view;
    }

    public ArrayList<Map<String, Object>> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Map<String, Object>> events) {
        this.events = events;
    }
}
