/*
 * Holds one Wi-Fi network reported over BLE and fills it by decoding a device response. The 16-bit
 * type at the start selects between a scan result, a connect result and a status report. Equality
 * and hashing use the BSSID alone, so two scan results for the same access point compare equal.
 */
package com.calrovia.android.ble.core.application.model.wifi.res;

import com.calrovia.android.ble.core.a6.BleWifiCommand;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WifiInfo {

    private int apConnected;
    private int authMode;
    private byte[] bssid;
    private int rssi;
    private String ssid;
    private WifiConnectState status;

    /**
     * Lets a subclass refuse equality with a plain WifiInfo; equals asks the other object, not
     * this one.
     */
    protected boolean canEqual( final Object other ) {
        return other instanceof WifiInfo;
    }

    /**
     * 仅按 bssid 判断是否相同
     */
    @Override
    public boolean equals( final Object other ) {
        if ( other == this ) {
            return true;
        }
        if ( !( other instanceof WifiInfo ) ) {
            return false;
        }
        final WifiInfo that = (WifiInfo) other;
        if ( !that.canEqual( this ) ) {
            return false;
        }
        return Arrays.equals( getBssid(), that.getBssid() );
    }

    @Override
    public int hashCode() {
        // Depends only on the BSSID contents, consistent with equals; a null BSSID hashes as 0,
        // giving 59.
        return 59 + Arrays.hashCode( getBssid() );
    }


    public void decode( byte[] values ) {
        final ByteBuffer byteBuffer = ByteBuffer.wrap( values ).order( ByteOrder.LITTLE_ENDIAN );

        // Read as unsigned, little-endian. Every get here takes an absolute offset and leaves the
        // position alone, so each type check sees the same bytes and only the matching branch's
        // fields change.
        int type = ( byteBuffer.getShort( 0 ) & 0xffff );
        if ( BleWifiCommand.PDU_TYPE_EVT_SCAN_RSP.getCommandValue() == type ) {
            // With an SSID of length L from offset 5, the BSSID fills 5+L to 10+L, then auth mode,
            // RSSI and connected flag sit at 11+L, 12+L and 13+L; for L = 4 the RSSI is at 16.
            // Bytes are read signed, so an RSSI of 0xC4 becomes -60.
            int ssidLength = ( byteBuffer.get( 4 ) );
            byte[] ssid = new byte[ssidLength];
            for ( int i = 0; i < ssidLength; i++ ) {
                ssid[i] = byteBuffer.get( 5 + i );
            }
            this.ssid = new String( ssid );

            byte[] bssid = new byte[6];
            for ( int i = 0; i < 6; i++ ) {
                bssid[i] = byteBuffer.get( 5 + ssidLength + i );
            }
            this.bssid = bssid;
            this.authMode = byteBuffer.get( 11 + ssidLength );
            this.rssi = byteBuffer.get( 12 + ssidLength );
            this.apConnected = byteBuffer.get( 13 + ssidLength );
        }

        // A zero state byte means connected; any other value means disconnected.
        if ( BleWifiCommand.PDU_TYPE_EVT_CONNECT_RSP.getCommandValue() == type ) {
            final byte connectState = byteBuffer.get( 4 );
            status = connectState == 0 ?
                    WifiConnectState.CONNECTED :
                    WifiConnectState.DISCONNECTED;
        }

        if ( BleWifiCommand.PDU_TYPE_BLEWIFI_RSP_WIFI_STATUS.getCommandValue() == type ) {
            byte connected = byteBuffer.get( 2 + 2 );
            status = connected == 0 ?
                    WifiConnectState.CONNECTED :
                    WifiConnectState.DISCONNECTED;
            // Status layout: state at offset 4, SSID length at 5, SSID bytes from 6.
            byte len = byteBuffer.get( 2 + 2 + 1 );
            final byte[] name = new byte[len];

            for ( int i = 0; i < len; i++ ) {
                name[i] = byteBuffer.get( 2 + 3 + 1 + i );
            }

            this.ssid = new String( name );
        }
    }

}
