// Stand-in for BGA QRCode: which kinds of code the scanner looks for.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /** Every format the decoder knows, narrowed only by the hints given with it */
    ALL
}
