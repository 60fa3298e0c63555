package com.tordenix.rum.core.model.network;

/**
 * The device's network at one moment: the connection type (wifi, cellular, ...) and its local
 * IP address.
 */
public class NetworkData {

    private final String connectionType;
    private final String localAddress;

    public NetworkData(String connectionType, String localAddress) {
        this.connectionType = connectionType;
        this.localAddress = localAddress;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getLocalAddress() {
        return localAddress;
    }
}
